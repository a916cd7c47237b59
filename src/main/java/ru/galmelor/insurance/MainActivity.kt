/*
 * Builds the start list straight from the InsuranceData enum, with no list of its own. The row
 * count is the number of entries, and position n binds entry n, so declaration order is screen
 * order. A tap starts the category form, passing the entry's id, not its position, under
 * CustomizationActivity.CUSTOMIZATION_PARAM.
 */
package ru.galmelor.insurance

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.galmelor.insurance.data.InsuranceData
import ru.galmelor.insurance.holder.CategoryHolder

/**
 * Start screen: one row per InsuranceData entry. A tap opens that entry's form.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = object : RecyclerView.Adapter<CategoryHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
                return CategoryHolder(LayoutInflater.from(this@MainActivity).inflate(R.layout.item_category, parent, false))
            }

            override fun getItemCount(): Int {
                return InsuranceData.values().size
            }

            override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
                val customizable = InsuranceData.values()[position]
                // Every row shares one icon, and only the label, read from the entry's string
                // resource, differs.
                holder.bind(getString(customizable.localization), R.drawable.ic_category)
                // The listener is set anew on each bind, so a recycled row opens the entry it now
                // shows.
                holder.itemView.setOnClickListener {
                    val intent = Intent(this@MainActivity, CustomizationActivity::class.java)
                    intent.putExtra(CustomizationActivity.CUSTOMIZATION_PARAM, customizable.id)
                    startActivity(intent)
                }
            }

        }
    }
}

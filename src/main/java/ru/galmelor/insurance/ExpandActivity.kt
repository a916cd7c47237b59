/*
 * Opens from a results row with one ResultData, titles itself with the insurer's name and lists
 * rows built by a controller for the insurer's category. The category is found by matching
 * ResultData.id against InsuranceData ids. The controller is created by reflection with this
 * activity and the insurer's uuid. It then serves as both the list adapter and the source of the
 * site link.
 */
package ru.galmelor.insurance

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.galmelor.insurance.data.InsuranceData
import ru.galmelor.insurance.insurance.expand.ExpandController

/**
 * Details of one picked insurer, drawn by its category's expander, with a button to its site.
 */
class ExpandActivity : AppCompatActivity() {

    companion object {

        private const val PARAM_DATA = ":param:data"

        /**
         * Packs the whole ResultData as one Serializable extra, which onCreate reads back under
         * the same key.
         */
        fun create(context: AppCompatActivity, data: ResultData): Intent {
            val intent = Intent(context, ExpandActivity::class.java)
            intent.putExtra(PARAM_DATA, data)
            return intent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expand)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // If the extra is missing or of another type, the cast fails here, before any view is
        // filled.
        val data = intent.getSerializableExtra(PARAM_DATA) as ResultData
        title = data.name

        // As CustomizationActivity does with creator: the first public constructor of expander,
        // called with (activity, uuid).
        val expander = InsuranceData.values().first { it.id == data.id }.expander
        // The lookup above throws NoSuchElementException when no InsuranceData entry has this id.
        // The created object must be a RecyclerView adapter, since it is set as one below.
        val controller = expander.constructors.first().newInstance(this, data.uuid) as ExpandController

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = controller

        findViewById<AppCompatButton>(R.id.buttonSite).setOnClickListener {
            // The url is asked of the controller on each tap, not once at creation.
            startActivity(Intent(Intent.ACTION_VIEW, controller.getUrl()))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // Up finishes the activity, yet the result is still whatever the base class returns.
        return super.onOptionsItemSelected(item)
    }

}

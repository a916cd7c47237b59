/*
 * Receives the category's short type and the picked insurers from create, titles itself with the
 * matching category and shows one list. That list joins the insurers with the ad views held by a
 * NativeController. The controller is started once the adapter is in place and calls didAdd as ads
 * arrive, which redraws the whole list. The row count is the insurer count plus the controller's
 * current ad count. An insurer tap starts ExpandActivity with that insurer's ResultData.
 */
package ru.galmelor.insurance

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.galmelor.insurance.controller.NativeController
import ru.galmelor.insurance.controller.NativeControllerDelegate
import ru.galmelor.insurance.data.InsuranceData
import ru.galmelor.insurance.holder.CategoryHolder

/**
 * Lists the insurers a form picked, then the loaded native ads. A tap on an insurer opens its
 * details.
 */
class ResultActivity : AppCompatActivity(), NativeControllerDelegate {

    companion object {

        private const val PARAM_TYPE = ":param:type"
        private const val PARAM_DATA = ":param:data"

        /**
         * type is the category's InsuranceData.shortType. The list travels as one Serializable
         * extra.
         */
        fun create(context: AppCompatActivity, type: String, data: List<ResultData>): Intent {
            val intent = Intent(context, ResultActivity::class.java)
            intent.putExtra(PARAM_TYPE, type)
            // The list is copied into an ArrayList, which is Serializable, so putExtra can carry
            // it as one Serializable.
            intent.putExtra(PARAM_DATA, ArrayList(data))
            return intent
        }

    }

    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val type = intent.getStringExtra(PARAM_TYPE)
        // Throws NoSuchElementException if no category has this short type.
        title = getString(InsuranceData.values().first { it.shortType == type }.localization)

        @Suppress("UNCHECKED_CAST")
        val results = intent.getSerializableExtra(PARAM_DATA) as List<ResultData>
        // This activity is both the context and the delegate that receives didAdd.
        val nativeController = NativeController(this, this)

        recyclerView = findViewById(R.id.recyclerView)
        // With no item animator, the full redraw on each didAdd changes rows in place without
        // change animations.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            // Results have view type -1. Each ad row has its own type, the index of its view, so
            // one ad view is never put in two holders.
            override fun getItemViewType(position: Int): Int {
                // With 2 insurers, positions 0 and 1 get type -1, and position 3 gets type 1,
                // which is the second ad view.
                return if (position < results.size) -1 else position - results.size
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return if (viewType < 0)
                    CategoryHolder(LayoutInflater.from(this@ResultActivity).inflate(R.layout.item_category, parent, false))
                else
                    object : RecyclerView.ViewHolder(nativeController.moPubView[viewType]) {}.also {
                        // Fresh RecyclerView layout params make the ad span the list's width and
                        // take its own height.
                        it.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
            }

            override fun getItemCount(): Int {
                return results.size + nativeController.moPubView.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Ad holders need no binding, since their view is the ad.
                if (holder is CategoryHolder) {
                    val data = results[position]
                    holder.categoryName.text = data.name
                    holder.imageReceiver.loadImage(Uri.parse(data.image))
                    // Set on each bind, so a recycled row opens the insurer it now shows.
                    holder.itemView.setOnClickListener {
                        startActivity(ExpandActivity.create(this@ResultActivity, data))
                    }
                }
            }

        }

        // Started only after the adapter is set, so the first didAdd has a list to refresh.
        nativeController.reload()
    }

    override fun didAdd(count: Int) {
        // count is not used. Ads are appended after the insurers, and a full refresh rebuilds
        // every row and its view type.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}

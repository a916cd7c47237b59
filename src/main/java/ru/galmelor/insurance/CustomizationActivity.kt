/*
 * Opens a configuration screen for the InsuranceData entry whose id arrives in the Intent. That
 * entry's creator class is instantiated by reflection as an AdapterController, which then serves
 * as the list's adapter. Its life is bracketed by attach in onCreate and detach in onDestroy. The
 * Pick button asks the controller for an Intent and starts it, and the controller's class name is
 * logged as an event to Flurry and Firebase Analytics.
 */
package ru.galmelor.insurance

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics
import ru.galmelor.insurance.data.InsuranceData
import ru.galmelor.insurance.insurance.controllers.AdapterController
import ru.galmelor.insurance.utilities.DefaultDividerDecoration

class CustomizationActivity : AppCompatActivity() {

    companion object {
        const val CUSTOMIZATION_PARAM = ":id:custom:data"
    }

    private lateinit var controller: AdapterController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customization)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // first throws NoSuchElementException when no entry has the id; a missing extra gives 0,
        // which matches only an entry whose id is 0.
        InsuranceData.values().first { it.id == intent.getIntExtra(CUSTOMIZATION_PARAM, 0) }.also { customizable ->
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = object : LinearLayoutManager(this, RecyclerView.VERTICAL, false) {}
            recyclerView.itemAnimator = null
            recyclerView.addItemDecoration(DefaultDividerDecoration(this))
            // The first constructor returned by reflection must accept (activity, RecyclerView),
            // otherwise newInstance throws; the cast also throws if the creator is not an
            // AdapterController.
            controller = customizable.creator.constructors.first().newInstance(this, recyclerView) as AdapterController
            recyclerView.adapter = controller
            controller.attach()

            // Using the simple class name gives both analytics services one event name per
            // controller type.
            val eventName = controller::class.java.simpleName
            FlurryAgent.logEvent(eventName)
            FirebaseAnalytics.getInstance(this).logEvent(eventName, Bundle())

            title = getString(customizable.localization)
            findViewById<AppCompatButton>(R.id.buttonPick).setOnClickListener(object : View.OnClickListener {

                override fun onClick(view: View) {
                    val intent = controller.pick()
                    startActivity(intent)
                }

            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Pairs with attach() in onCreate so the controller can release whatever it registered
        // there.
        controller.detach()

        super.onDestroy()
    }

}

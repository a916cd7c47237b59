/*
 * Shows a list of checkable options passed in through an Intent, lets the user toggle them, and on
 * Apply broadcasts the resulting list through NotificationCenter, tagged with the caller's
 * qualifier, before closing. create builds the launching Intent by wrapping the options in a
 * CheckerSerializable. onCreate reads the options back from the Intent on first launch, or from
 * the saved state after recreation, so toggles survive rotation. The adapter writes each toggle
 * straight into serializedData, and onSaveInstanceState and the Apply button both copy from that
 * list.
 */
package ru.galmelor.insurance

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.galmelor.insurance.utilities.NotificationCenter

class CheckerActivity : AppCompatActivity() {

    companion object {

        private const val PARAM_QUALIFIER = ":param:qualifier"
        private const val PARAM_DATA = ":param:data"

        /**
         * The options are added to a fresh wrapper so the caller's list object is not the one
         * placed in the extra; the CheckingData items inside are the same objects.
         */
        fun create(context: AppCompatActivity, qualifier: Int, data: List<CheckingData>): Intent {
            val intent = Intent(context, CheckerActivity::class.java)
            val array = CheckerSerializable()
            array.data.addAll(data)

            intent.putExtra(PARAM_QUALIFIER, qualifier)
            intent.putExtra(PARAM_DATA, array)
            return intent
        }

    }

    private var serializedData = mutableListOf<CheckingData>()

    private var qualifier: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checker)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = object : LinearLayoutManager(this, RecyclerView.VERTICAL, false) {

            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }

        }

        // After recreation the saved copy is used instead of the Intent, so earlier toggles are
        // kept; a missing extra makes the non-null cast throw.
        if (savedInstanceState == null) {
            serializedData = (intent.getSerializableExtra(PARAM_DATA) as CheckerSerializable).data
        } else {
            serializedData = (savedInstanceState.getSerializable(PARAM_DATA) as CheckerSerializable).data
        }

        // Defaults to 0 when absent; it is only echoed back in the notification so receivers can
        // tell which checker answered.
        qualifier = intent.getIntExtra(PARAM_QUALIFIER, 0)

        recyclerView.adapter = object: RecyclerView.Adapter<CheckingViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckingViewHolder {
                return CheckingViewHolder(LayoutInflater.from(this@CheckerActivity).inflate(
                        R.layout.item_checking,
                        parent, false))
            }

            override fun getItemCount(): Int {
                return serializedData.size
            }

            override fun onBindViewHolder(holder: CheckingViewHolder, position: Int) {
                holder.checkBox.text = getString(serializedData[position].localizable)
                // Clearing the listener first stops a recycled holder's old listener from firing
                // on the next line and writing this row's state into its previously bound
                // position.
                holder.checkBox.setOnCheckedChangeListener(null)
                holder.checkBox.isChecked = serializedData[position].isChecked
                holder.checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {

                    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
                        // The captured position stays valid because this screen never adds,
                        // removes or reorders options.
                        serializedData[position].isChecked = checked
                    }

                })
            }

        }

        findViewById<AppCompatButton>(R.id.buttonApply).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The receiver gets a new wrapper list, but the CheckingData items inside are the
                // ones edited here.
                val array = CheckerSerializable()
                array.data.addAll(serializedData)

                // For example, launched with qualifier 3, observers receive didCheckingChange with
                // arguments 3 and the wrapper.
                NotificationCenter.getInstance().postNotificationName(
                    NotificationCenter.didCheckingChange,
                    qualifier,
                    array
                )
                finish()
            }
        })
    }

    /**
     * Stores the current toggles so the else branch in onCreate restores them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val array = CheckerSerializable()
        array.data.addAll(serializedData)
        outState.putSerializable(PARAM_DATA, array)

        super.onSaveInstanceState(outState)
    }

    /**
     * The Up arrow closes the screen without posting anything, so unapplied toggles are dropped.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}

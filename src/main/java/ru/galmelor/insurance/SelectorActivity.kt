/*
 * Shows a list of string resource ids as a single-choice list and reports which index the user
 * picked. The caller builds the launch Intent with create. onCreate restores the list and the
 * selection from that Intent, or from the saved Bundle after recreation, and the adapter draws a
 * check mark on the selected row. Apply posts the list, the selection and the qualifier through
 * NotificationCenter and then closes the screen.
 */
package ru.galmelor.insurance

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.activity_selector.*

import ru.galmelor.insurance.utilities.NotificationCenter

class SelectorActivity : AppCompatActivity() {
    /**
     * Sent back with the result so a listener can tell which selector answered; it is always read
     * from the Intent, even after recreation.
     */
    private var qualifier: Int = 0
    var currentSelection = 0
    /**
     * Entries are string resource ids that getString resolves when a row is bound.
     */
    var serializedData: MutableList<Int> = mutableListOf()

    companion object {
        private const val PARAM_QUALIFIER = ":param:qualifier"
        private const val PARAM_DATA = ":param:data"

        // Packs the list, the starting index and the qualifier into an Intent; for example, three
        // ids with selection 1 open with the second row checked.
        fun create(context: AppCompatActivity, qualifier: Int, selection: Int, data: List<Int>): Intent {
            val intent = Intent(context, SelectorActivity::class.java)

            val serializedData = SelectingSerializable()
            serializedData.data.addAll(data)
            serializedData.currentSelecting = selection

            intent.putExtra(PARAM_QUALIFIER, qualifier)
            intent.putExtra(PARAM_DATA, serializedData)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selector)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // With no item animator and no predictive animations, the full rebind after each tap
        // updates the rows without change animations.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = object : LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }

        // A fresh launch reads the Intent; after recreation the Bundle written by
        // onSaveInstanceState is used instead, so a selection made before rotation is kept.
        if (savedInstanceState == null) {
            val serialized = intent.getSerializableExtra(PARAM_DATA) as SelectingSerializable
            serializedData = serialized.data
            currentSelection = serialized.currentSelecting
        } else {
            val serialized = savedInstanceState.getSerializable(PARAM_DATA) as SelectingSerializable
            currentSelection = serialized.currentSelecting
            serializedData = serialized.data
        }

        qualifier = intent.getIntExtra(PARAM_QUALIFIER, 0)

        recyclerView.adapter = object : RecyclerView.Adapter<SelectingViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectingViewHolder {
                return SelectingViewHolder(LayoutInflater.from(this@SelectorActivity).inflate(R.layout.item_selecting, parent, false))
            }

            override fun getItemCount(): Int {
                return serializedData.size
            }

            override fun onBindViewHolder(holder: SelectingViewHolder, position: Int) {
                holder.textView.text = getString(serializedData[position])
                // Resource id 0 clears the image, so only the selected row shows the check.
                holder.imageView.setImageResource(if(currentSelection == position) R.drawable.ic_done_black_24dp else 0)

                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Tapping the row that is already selected does nothing; otherwise
                        // notifyDataSetChanged rebinds every row, so the old check disappears and
                        // the new one appears.
                        if(currentSelection == position) return
                        currentSelection = position
                        notifyDataSetChanged()
                    }
                })
            }
        }

        buttonApply.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Copies the entries into a new holder, so the posted list is separate from the
                // activity's own list.
                val selecting = SelectingSerializable()
                selecting.data.addAll(serializedData)
                selecting.currentSelecting = currentSelection
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.didSelectingChange, qualifier, selecting)
                this@SelectorActivity.finish()
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val serialized = SelectingSerializable()
        serialized.data.addAll(serializedData)
        serialized.currentSelecting = currentSelection
        // Stored under the same key the Intent uses, so onCreate reads both sources the same way.
        outState.putSerializable(PARAM_DATA, serialized)
        super.onSaveInstanceState(outState)
    }

    /**
     * The Up arrow enabled in onCreate arrives as android.R.id.home and closes the screen without
     * posting any result.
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

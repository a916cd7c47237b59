/*
 * Base adapter for insurance factor rows: subclasses fill dataSet, and each entry's id is the view
 * type that picks a layout and holder. install wires the list to this adapter, and attach and
 * detach register it for selection and checking notifications. Binding and pick are left to
 * subclasses.
 */
package ru.galmelor.insurance.insurance.controllers

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.R
import ru.galmelor.insurance.data.InsuranceFactors
import ru.galmelor.insurance.holder.CheckerHolder
import ru.galmelor.insurance.holder.ExpandHolder
import ru.galmelor.insurance.holder.SelectorHolder
import ru.galmelor.insurance.holder.SliderHolder
import ru.galmelor.insurance.holder.SliderPeriodHolder
import ru.galmelor.insurance.utilities.NotificationCenter

abstract class AdapterController(val activity: AppCompatActivity, private val recyclerView: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder?>(), NotificationCenter.NotificationCenterDelegate {

    private val layoutInflater = LayoutInflater.from(this.activity)

    /**
     * Rows in display order. getItemCount and getItemViewType read it directly, so after changing
     * it, subclasses must call the matching notify method.
     */
    internal val dataSet: MutableList<InsuranceFactors> = ArrayList()

    abstract fun pick(): Intent

    /**
     * For example, a SLIDER entry returns InsuranceFactors.SLIDER.id, which onCreateViewHolder
     * maps to item_slider and a SliderHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return this.dataSet[position].id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == InsuranceFactors.SELECTOR.id) {

            val itemView = this.layoutInflater.inflate(R.layout.item_selector, parent, false)
            SelectorHolder(itemView)

        } else if (viewType == InsuranceFactors.SLIDER.id) {

            val itemView = this.layoutInflater.inflate(R.layout.item_slider, parent, false)
            SliderHolder(itemView)

        } else if (viewType == InsuranceFactors.CHECKER.id) {

            val itemView = this.layoutInflater.inflate(R.layout.item_checker, parent, false)
            CheckerHolder(itemView)

        } else if (viewType == InsuranceFactors.SLIDER_PERIOD.id) {

            val itemView =
                    this.layoutInflater.inflate(R.layout.item_slider_period, parent, false)
            SliderPeriodHolder(itemView)

        } else if (viewType == InsuranceFactors.TOGGLE.id) {

            val itemView = this.layoutInflater.inflate(R.layout.item_expand, parent, false)
            ExpandHolder(itemView)

        } else {

            // Any other id fails when a row of that type is first created, so a new row kind needs
            // its own branch here.
            throw NotImplementedError()

        }
    }


    override fun getItemCount(): Int {

        return dataSet.size

    }

    /**
     * Turns off predictive animations and the item animator, so data changes redraw without
     * animation. The adapter is set last, after the layout manager is in place.
     */
    fun install() {

        recyclerView.layoutManager = object : LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        }

        this.recyclerView.itemAnimator = null
        this.recyclerView.adapter = this

    }

    /**
     * Each attach should be matched by a detach, because the notification center keeps this
     * adapter registered until it is removed.
     */
    fun attach() {

        NotificationCenter.getInstance().addObserver(this, NotificationCenter.didSelectingChange)
        NotificationCenter.getInstance().addObserver(this, NotificationCenter.didCheckingChange)

    }

    fun detach() {

        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.didCheckingChange)
        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.didSelectingChange)

    }

}

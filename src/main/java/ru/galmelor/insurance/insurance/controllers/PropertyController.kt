/*
 * Drives a five-row property-insurance search form in a RecyclerView and turns its choices into a
 * list of matching products. Tapping a row opens a multi-choice CheckerActivity or single-choice
 * SelectorActivity, tagged with a small integer. The result comes back through
 * didReceivedNotification, which uses that tag to update one of five selection fields and then
 * redraws the list. Binding, notification handling and pick() all read these fields. pick() loads
 * stored products for the chosen period, narrows them by the other choices, and returns an intent
 * for ResultActivity.
 */
package ru.galmelor.insurance.insurance.controllers

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.CheckerActivity
import ru.galmelor.insurance.CheckerSerializable
import ru.galmelor.insurance.CheckingData
import ru.galmelor.insurance.R
import ru.galmelor.insurance.ResultActivity
import ru.galmelor.insurance.ResultData
import ru.galmelor.insurance.SelectingSerializable
import ru.galmelor.insurance.SelectorActivity
import ru.galmelor.insurance.data.InsuranceData
import ru.galmelor.insurance.data.InsuranceFactors
import ru.galmelor.insurance.data.PropertyInsurancePeriod
import ru.galmelor.insurance.data.PropertyRisks
import ru.galmelor.insurance.data.PropertyTargets
import ru.galmelor.insurance.data.PropertyType
import ru.galmelor.insurance.data.PropertyZone
import ru.galmelor.insurance.holder.CheckerHolder
import ru.galmelor.insurance.holder.InstanceHelper
import ru.galmelor.insurance.holder.SelectorHolder
import ru.galmelor.insurance.models.PropertyObject
import ru.galmelor.insurance.utilities.NotificationCenter

class PropertyController(activity: AppCompatActivity, recyclerView: RecyclerView) : AdapterController(activity, recyclerView) {
    /**
     * The form starts with one zone selected, so pick() filters by geography even before the user
     * changes anything. Risks and targets start empty, which means no filtering by them.
     */
    private var selectedZones = mutableListOf(PropertyZone.MOSCOW)
    private var selectedProperty = PropertyType.FLAT
    private var selectedPeriod = PropertyInsurancePeriod.ONEYEAR
    private var selectedRisks = mutableListOf<PropertyRisks>()
    private var selectedTarget = mutableListOf<PropertyTargets>()

    /**
     * The row order here must match the positions in onBindViewHolder. Position 0 is zones, 1 is
     * property type, 2 is period, 3 is risks and 4 is targets, so each entry's kind matches the
     * holder class that position expects.
     */
    init {
        dataSet.add(InsuranceFactors.CHECKER)
        dataSet.add(InsuranceFactors.SELECTOR)
        dataSet.add(InsuranceFactors.SELECTOR)
        dataSet.add(InsuranceFactors.CHECKER)
        dataSet.add(InsuranceFactors.CHECKER)
    }

    /**
     * Each case binds only when the holder has the expected class, so a position whose holder kind
     * differs is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> if (holder is CheckerHolder) {
                holder.headerLabel.text = activity.getString(R.string.Label_Geography)
                holder.counterView.text = selectedZones.size.toString()
                holder.itemView.setOnClickListener {
                    // The tag 0 comes back as args[0] in didReceivedNotification: checker tags are
                    // 0 for zones, 1 for risks and 2 for targets. An entry is marked checked when
                    // its id is in the current selection. With only MOSCOW selected, only MOSCOW's
                    // entry starts checked.
                    val intent = CheckerActivity.create(activity, 0, PropertyZone.values().map { zone ->
                        val state = selectedZones.find { it.id == zone.id } != null
                        CheckingData(zone.id, state, zone.localizable) })
                    activity.startActivity(intent)
                }
            }
            1 -> if (holder is SelectorHolder) {
                holder.headerLabel.text = activity.getString(R.string.Label_Type_Belonging)
                holder.bodyLabel.text = activity.getString(selectedProperty.localizable)
                holder.itemView.setOnClickListener {
                    // Selector tags are 0 for property type and 1 for period. The starting index
                    // and the label list both follow values() order, so the index returned later
                    // points back into the same enum order.
                    val intent = SelectorActivity.create(activity, 0, PropertyType.values().indexOfFirst { it.id == selectedProperty.id }, PropertyType.values().map {
                        it.localizable
                    })
                    activity.startActivity(intent)
                }
            }
            2 -> if (holder is SelectorHolder) {
                holder.headerLabel.text = activity.getString(R.string.Period_Insurance)
                holder.bodyLabel.text = activity.getString(selectedPeriod.localizable)
                holder.itemView.setOnClickListener {
                    val intent = SelectorActivity.create(activity, 1, PropertyInsurancePeriod.values().indexOfFirst { it.id == selectedPeriod.id }, PropertyInsurancePeriod.values().map {
                        it.localizable
                    })
                    activity.startActivity(intent)
                }
            }
            3 -> if (holder is CheckerHolder) {
                holder.headerLabel.text = activity.getString(R.string.Label_Risks)
                holder.counterView.text = selectedRisks.size.toString()
                holder.itemView.setOnClickListener {
                    // Risks start empty, so on first open every risk entry is unchecked.
                    val intent = CheckerActivity.create(activity, 1, PropertyRisks.values().map { risk ->
                        val state = selectedRisks.find { it.id == risk.id } != null
                        CheckingData(risk.id, state, risk.localizable) })
                    activity.startActivity(intent)
                }
            }
            4 -> if (holder is CheckerHolder) {
                holder.headerLabel.text = activity.getString(R.string.Label_Target_Insurance)
                holder.counterView.text = selectedTarget.size.toString()
                holder.itemView.setOnClickListener {
                    val intent = CheckerActivity.create(activity, 2, PropertyTargets.values().map { target ->
                        val state = selectedTarget.find { it.id == target.id } != null
                        CheckingData(target.id, state, target.localizable) })
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * Dispatches first on the notification id and then on the tag in args[0]. args[1] must be the
     * matching serializable type, or nothing changes.
     */
    override fun didReceivedNotification(id: Int, vararg args: Any) {
        if (id == NotificationCenter.didCheckingChange) {
            when {
                args[0] == 0 && args[1] is CheckerSerializable -> {
                    val data = (args[1] as CheckerSerializable).data
                    selectedZones.clear()
                    // Rebuilds the selection in enum order, keeping an item only if its id appears
                    // in the returned data with isChecked true. Ids that are missing or unchecked
                    // are dropped. If zones 1 and 3 come back checked, selectedZones becomes those
                    // two enum values.
                    selectedZones.addAll(PropertyZone.values().mapNotNull { item -> if (data.find { it.id == item.id }?.isChecked == true) item else null })
                    notifyDataSetChanged()
                }
                args[0] == 1 && args[1] is CheckerSerializable -> {
                    val data = (args[1] as CheckerSerializable).data
                    selectedRisks.clear()
                    selectedRisks.addAll(PropertyRisks.values().mapNotNull { item -> if (data.find { it.id == item.id }?.isChecked == true) item else null })
                    notifyDataSetChanged()
                }
                args[0] == 1 && args[1] is CheckerSerializable -> {
                    val data = (args[1] as CheckerSerializable).data
                    selectedRisks.clear()
                    selectedRisks.addAll(PropertyRisks.values().mapNotNull { item -> if (data.find { it.id == item.id }?.isChecked == true) item else null })
                    notifyDataSetChanged()
                }
                args[0] == 2 && args[1] is CheckerSerializable -> {
                    val data = (args[1] as CheckerSerializable).data
                    selectedTarget.clear()
                    selectedTarget.addAll(PropertyTargets.values().mapNotNull { item -> if (data.find { it.id == item.id }?.isChecked == true) item else null })
                    notifyDataSetChanged()
                }
            }
        } else if (id == NotificationCenter.didSelectingChange) {
            when {
                args[0] == 0 && args[1] is SelectingSerializable -> {
                    val data = (args[1] as SelectingSerializable)
                    // currentSelecting is used as an index into values(). This depends on the
                    // label list sent from onBindViewHolder having the same order.
                    selectedProperty = PropertyType.values()[data.currentSelecting]
                    notifyDataSetChanged()
                }
                args[0] == 1 && args[1] is SelectingSerializable -> {
                    val data = (args[1] as SelectingSerializable)
                    selectedPeriod = PropertyInsurancePeriod.values()[data.currentSelecting]
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The period filter runs in the database query. The zone, risk, target and type filters run in
     * memory on the copied objects.
     */
    override fun pick(): Intent {
        var products = mutableListOf<PropertyObject>()
        // use closes the Realm instance when the block ends. copyFromRealm detaches the results,
        // so the products stay readable after the close.
        InstanceHelper.assetInstance.use {
            products.addAll(it.copyFromRealm(it.where(PropertyObject::class.java).equalTo("period", selectedPeriod.id).findAll()))
        }
        // An empty list or -1 in a product's list means it accepts any value
        if (selectedZones.size > 0) {
            // containsAll means a product must cover every selected zone, not just one. If zones 1
            // and 3 are selected, a product listing [1, 2, 3] passes and one listing [1, 2] is
            // removed. Ids become Long to match the element type of the product lists.
            products = products.filter { it.geography.isEmpty() || it.geography.contains(-1) || it.geography.containsAll(selectedZones.map { it.id.toLong() }) }.toMutableList()
        }
        if (selectedRisks.size > 0) {
            products = products.filter { it.risks.isEmpty() || it.risks.contains(-1) || it.risks.containsAll(selectedRisks.map { it.id.toLong() }) }.toMutableList()
        }
        if (selectedTarget.size > 0) {
            products = products.filter { it.insuranceTargets.isEmpty() || it.insuranceTargets.contains(-1) || it.insuranceTargets.containsAll(selectedTarget.map { it.id.toLong() }) }.toMutableList()
        }
        // Only one property type is selected at any time, so this filter always runs and checks a
        // single id.
        products = products.filter { it.type.isEmpty() || it.type.contains(-1) || it.type.contains(selectedProperty.id.toLong()) }.toMutableList()
        // Each remaining product becomes a ResultData tagged with the property insurance id, in
        // the order the filtered list keeps from the query.
        return ResultActivity.create(activity, InsuranceData.PROPERTY.shortType, products.map { ResultData(InsuranceData.PROPERTY.id, it.uuid, it.image, it.name) })
    }
}

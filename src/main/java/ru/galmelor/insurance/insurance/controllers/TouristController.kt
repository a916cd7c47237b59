/*
 * Drives a three-row form for tourist insurance, then turns the choices into a filtered list of
 * products. The rows are a geography selector, an insured-amount slider and a checklist of extra
 * risks. Each row binds from the controller's fields. Tapping a row opens SelectorActivity or
 * CheckerActivity, whose results come back through didReceivedNotification; that method updates
 * the fields and rebinds the rows. pick reads every TouristObject from the Realm asset instance,
 * keeps those matching the current zone, amount and risks, and builds the ResultActivity intent.
 */
package ru.galmelor.insurance.insurance.controllers

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import java.text.NumberFormat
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
import ru.galmelor.insurance.data.TouristRisks
import ru.galmelor.insurance.data.TouristZone
import ru.galmelor.insurance.holder.CheckerHolder
import ru.galmelor.insurance.holder.InstanceHelper
import ru.galmelor.insurance.holder.SelectorHolder
import ru.galmelor.insurance.holder.SliderHolder
import ru.galmelor.insurance.models.TouristObject
import ru.galmelor.insurance.utilities.NotificationCenter

class TouristController(activity: AppCompatActivity, recyclerView: RecyclerView) : AdapterController(activity, recyclerView) {

    private var touristZone = TouristZone.RUSSIA
    /**
     * Counted in slider steps of 100 000, so the default 2 stands for 200 000.
     */
    private var totalAmount = 2
    private var risks = mutableListOf<TouristRisks>()

    init {
        // The order of these rows must match the position cases in onBindViewHolder: 0 is the
        // selector, 1 the slider, 2 the checker.
        dataSet.add(InsuranceFactors.SELECTOR)
        dataSet.add(InsuranceFactors.SLIDER)
        dataSet.add(InsuranceFactors.CHECKER)
    }

    override fun pick(): Intent {
        var touristObjects = mutableListOf<TouristObject>()

        // Objects are copied out of Realm before use closes the instance, so the filtering below
        // works on detached copies.
        InstanceHelper.assetInstance.use {
            touristObjects.addAll(it.copyFromRealm(it.where(TouristObject::class.java).findAll()))
        }

        // A value of -1 (or an empty list) means the product has no restriction on that factor
        touristObjects = touristObjects.filter { it.totalValue == -1L || it.totalValue >= totalAmount * 100000 }.toMutableList()
        // The amount filter above compares totalValue with slider steps times 100 000. With the
        // default 2, only products covering at least 200 000 or marked -1 remain. This line
        // applies the same open-ended rule to the zone id.
        touristObjects = touristObjects.filter { it.geography.contains(touristZone.id.toLong()) || it.geography.contains(-1L) || it.geography.isEmpty() }.toMutableList()

        // With no risks chosen, this filter is skipped. Otherwise a product must list every chosen
        // risk id, unless its list is empty or holds -1.
        if (risks.size > 0) {
            touristObjects = touristObjects.filter { it.additional.isEmpty() || it.additional.contains(-1L) || it.additional.containsAll(risks.map { risk -> risk.id.toLong() }) }.toMutableList()
        }

        return ResultActivity.create(activity, InsuranceData.TOURIST.shortType, touristObjects.map { ResultData(InsuranceData.TOURIST.id, it.uuid, it.image, it.name) })
    }

    override fun didReceivedNotification(id: Int, vararg args: Any?) {
        if (id == NotificationCenter.didSelectingChange) {
            // args[0] is the request code given to SelectorActivity.create, which is 0 here.
            // currentSelecting is an index into TouristZone.values(), matching the index sent from
            // onBindViewHolder.
            if (args[0] == 0 && args[1] is SelectingSerializable) {
                val ser = args[1] as SelectingSerializable
                touristZone = TouristZone.values()[ser.currentSelecting]
                notifyDataSetChanged()
            }
        } else if (id == NotificationCenter.didCheckingChange) {
            if (args[1] is CheckerSerializable) {
                val ser = args[1] as CheckerSerializable
                // Unlike the selector branch, any Int request code is accepted here.
                if (args[0] is Int) {
                    val list = ser.data
                    risks.clear()
                    // Rebuilds risks in TouristRisks declaration order. Ids absent from the
                    // returned list count as unchecked.
                    risks.addAll(TouristRisks.values().filter { r -> list.firstOrNull { it.id == r.id }?.isChecked ?: false })
                    notifyDataSetChanged()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> when (holder) {
                is SelectorHolder -> {
                    holder.bodyLabel.setText(activity.getString(touristZone.localizable))
                    holder.headerLabel.setText(activity.getString(R.string.Label_Geography))
                    holder.itemView.setOnClickListener {
                        // The current zone is sent as its index among TouristZone.values(), found
                        // by id.
                        val intent = SelectorActivity.create(activity, 0, TouristZone.values().indexOfFirst { it.id == touristZone.id },
                                TouristZone.values().map { it.localizable })
                        this@TouristController.activity.startActivity(intent)
                    }
                }
            }
            1 -> when (holder) {
                is SliderHolder -> {
                    holder.leftLabel.setText("0 " + activity.getString(R.string.Suffix_Rub))
                    holder.rightLabel.setText("10 000 000 " + activity.getString(R.string.Suffix_Rub))
                    // Progress from 0 to 100, times 100 000, spans 0 to 10 000 000, matching the
                    // edge labels.
                    holder.seekBar.max = 100
                    holder.headerLabel.setText(activity.getString(R.string.Label_Amount_Insurace))
                    val formatter = NumberFormat.getInstance()
                    holder.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            // For example, progress 35 shows 3 500 000 formatted for the locale,
                            // followed by the first letter of the rub suffix and a period.
                            holder.progressLabel.text = "${formatter.format(progress * 100000)} ${activity.getString(R.string.Suffix_Rub).substring(0, 1)}."
                            totalAmount = progress
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                    })
                    holder.seekBar.progress = totalAmount
                    // The label is set directly because setting an unchanged progress does not
                    // call onProgressChanged.
                    holder.progressLabel.text = "${formatter.format(totalAmount * 100000)} ${activity.getString(R.string.Suffix_Rub).substring(0, 1)}."
                }
            }
            2 -> when (holder) {
                is CheckerHolder -> {
                    holder.headerLabel.setText(activity.getString(R.string.Label_Additional_Risks))
                    holder.counterView.text = risks.size.toString()
                    holder.itemView.setOnClickListener {
                        // Each risk is marked checked if it is already in risks, so the checker
                        // opens with the current selection.
                        val intent = CheckerActivity.create(activity, 0, TouristRisks.values().map { CheckingData(it.id, risks.any { r -> r.id == it.id }, it.localizable) })
                        this@TouristController.activity.startActivity(intent)
                    }
                }
            }
        }
    }
}

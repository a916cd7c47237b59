/*
 * Builds a five-row RecyclerView form for medical insurance (type, amount, geography, age, period)
 * and keeps the user's choices in the controller's fields. onBindViewHolder binds rows by
 * position. The sliders write their values straight into fields. Type and geography are edited in
 * separate activities, whose results come back through didReceivedNotification, which updates the
 * fields and rebinds. pick runs a Realm query on MedicalObject records bounded by amount, age and
 * period, filters the results in memory by geography and type, and wraps them in an Intent for
 * ResultActivity.
 */
package ru.galmelor.insurance.insurance.controllers

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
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
import ru.galmelor.insurance.data.MedicalGeography
import ru.galmelor.insurance.data.MedicalInsuranceTypes
import ru.galmelor.insurance.holder.CheckerHolder
import ru.galmelor.insurance.holder.InstanceHelper
import ru.galmelor.insurance.holder.SelectorHolder
import ru.galmelor.insurance.holder.SliderHolder
import ru.galmelor.insurance.holder.SliderPeriodHolder
import ru.galmelor.insurance.models.MedicalObject
import ru.galmelor.insurance.utilities.NotificationCenter

class MedicalController(activity: AppCompatActivity, recyclerView: RecyclerView) : AdapterController(activity, recyclerView) {
    private var selectedType = MedicalInsuranceTypes.REQUIRED
    /**
     * Holds slider progress, not roubles: the amount is (progress + 1) * 10000, so 17 means 180
     * 000.
     */
    private var currentAmountValue = 17
    private var selectedGeography = mutableListOf(MedicalGeography.RUSSIA)
    /**
     * Age in years, equal to the age slider's progress (0 to 99).
     */
    private var selectedYears = 25
    private var periodType = PeriodOfInsurance.DAYS
    /**
     * Zero-based period index; it is shown and queried as periodValue + 1.
     */
    private var periodValue = periodType.default

    init {
        // Rows must stay in this order because onBindViewHolder picks its branch by position and
        // binds only when the holder has that branch's type.
        dataSet.add(InsuranceFactors.SELECTOR)
        dataSet.add(InsuranceFactors.SLIDER)
        dataSet.add(InsuranceFactors.CHECKER)
        dataSet.add(InsuranceFactors.SLIDER)
        dataSet.add(InsuranceFactors.SLIDER_PERIOD)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> {
                if (holder is SelectorHolder) {
                    holder.headerLabel.text = activity.getString(R.string.Label_Type_Insurance)
                    holder.bodyLabel.text = activity.getString(selectedType.localizable)
                    // Sends request id 0 and the current index; the chosen index returns through
                    // the didSelectingChange notification.
                    holder.itemView.setOnClickListener {
                        val types = MedicalInsuranceTypes.values()
                        // Matches by id, giving -1 if selectedType is not among the values.
                        val currentSelecting = types.indexOfFirst { it.id == selectedType.id }
                        val list = types.map { it.localizable }

                        val intent = SelectorActivity.create(activity, 0, currentSelecting, list)
                        activity.startActivity(intent)
                    }
                }
            }
            1 -> {
                if (holder is SliderHolder) {
                    holder.headerLabel.text = activity.getString(R.string.Label_Amount)
                    holder.leftLabel.text = "10 000 ${activity.getString(R.string.Suffix_Rub)}"
                    holder.rightLabel.text = "1 000 000 ${activity.getString(R.string.Suffix_Rub)}"
                    // 100 steps of 10 000: progress 0 gives 10 000 and progress 99 gives 1 000
                    // 000.
                    holder.seekBar.max = 99
                    val formatter = NumberFormat.getInstance()

                    // A new listener is attached before progress is set, so a recycled holder's
                    // old listener cannot write this row's value into another field.
                    holder.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            // The unit is the first character of the rouble suffix followed by a
                            // dot.
                            holder.progressLabel.text = "${formatter.format((progress + 1) * 10000)} ${activity.getString(R.string.Suffix_Rub).substring(0, 1)}."
                            currentAmountValue = progress
                        }
                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}

                    })

                    holder.seekBar.progress = currentAmountValue
                    // Set explicitly because SeekBar only calls onProgressChanged when the
                    // progress actually changes.
                    holder.progressLabel.text = "${formatter.format((currentAmountValue + 1) * 10000)} ${activity.getString(R.string.Suffix_Rub).substring(0, 1)}."
                }
            }
            2 -> {
                if (holder is CheckerHolder) {
                    holder.headerLabel.text = activity.getString(R.string.Label_Geography)
                    holder.counterView.text = selectedGeography.size.toString()
                    holder.itemView.setOnClickListener {
                        // Builds one entry per geography, checked when an item with the same id is
                        // in selectedGeography.
                        val geographical = MedicalGeography.values().map { CheckingData(it.id, selectedGeography.any { item -> item.id == it.id }, it.localizable) }

                        // The edited checks come back through the didCheckingChange notification.
                        val intent = CheckerActivity.create(activity, 0, geographical)
                        activity.startActivity(intent)
                    }
                }
            }
            3 -> {
                if (holder is SliderHolder) {
                    holder.headerLabel.text = activity.getString(R.string.Label_Age)
                    holder.leftLabel.text = "0 ${activity.getString(R.string.Suffix_Year)}"
                    holder.rightLabel.text = "99 ${activity.getString(R.string.Suffix_Year)}"
                    // Progress maps one to one onto years of age.
                    holder.seekBar.max = 99

                    holder.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            holder.progressLabel.text = "$progress ${activity.getString(R.string.Suffix_Year).substring(0, 1)}."
                            selectedYears = progress
                        }
                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}

                    })

                    holder.seekBar.progress = selectedYears
                    holder.progressLabel.text = "$selectedYears ${activity.getString(R.string.Suffix_Year).substring(0, 1)}."
                }
            }
            4 -> {
                if (holder is SliderPeriodHolder) {
                    holder.headerLabel.text = activity.getString(R.string.Period_Insurance)
                    // The labels add 1 because period values are zero-based.
                    holder.leftLabel.text = "${periodType.min + 1} ${activity.getString(periodType.localized).substring(0, 1)}."
                    holder.rightLabel.text = "${periodType.max + 1} ${activity.getString(periodType.localized).substring(0, 1)}."
                    holder.seekBar.max = periodType.max

                    holder.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            holder.progressLabel.text = "${progress + 1} ${activity.getString(periodType.localized).substring(0, 1)}."
                            periodValue = progress
                        }
                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}

                    })

                    // Set directly because assigning an unchanged progress raises no callback.
                    holder.progressLabel.text = "${periodValue + 1} ${activity.getString(periodType.localized).substring(0, 1)}."
                    holder.seekBar.progress = periodValue
                    // Assigns a click handler that does nothing.
                    holder.itemView.setOnClickListener {}
                }

            }
        }
    }

    /**
     * Runs the query inside use so the instance is closed afterwards; copyFromRealm detaches the
     * results so they stay readable after the close.
     */
    override fun pick(): Intent {
        var datas = mutableListOf<MedicalObject>()
        InstanceHelper.assetInstance.use { instance ->

            var prepared = instance.where(MedicalObject::class.java)
                    .beginGroup()
                    .equalTo("lowestRange", -1)
                    .or()
                    .lessThanOrEqualTo("lowestRange", (currentAmountValue + 1) * 10000)
                    .endGroup()
                    .beginGroup()
                    .equalTo("lowestAgeRange", -1)
                    .or()
                    .lessThanOrEqualTo("lowestAgeRange", selectedYears)
                    .endGroup()



            // The period slider is zero-based: periodValue 0 stands for a period of 1.
            val yearsRange = when (periodType) {
                // Integer division gives whole years: periodValue 199 gives 200 / 365 = 0, and for
                // months periodValue 12 gives 13 / 12 = 1.
                PeriodOfInsurance.DAYS -> (periodValue + 1) / 365
                PeriodOfInsurance.MONTHS -> (periodValue + 1) / 12
                // With -1, the period condition below admits every record whose period is -1 or
                // greater.
                PeriodOfInsurance.UNLIMITED -> -1
                PeriodOfInsurance.YEAR -> periodValue + 1
            }

            // A record with period -1 always passes. Otherwise its period in years must be at
            // least the computed yearsRange.
            prepared = prepared.beginGroup().equalTo("period", -1).or().greaterThanOrEqualTo("period", yearsRange).endGroup()

            datas.addAll(instance.copyFromRealm(prepared.findAll()))
        }

        // Skipped when no geography is selected. Otherwise a record passes if it lists no
        // geography, contains the -1 wildcard, or covers every selected id.
        if (selectedGeography.size > 0)
            datas = datas.filter { it.geography.isEmpty() || it.geography.contains(-1L) || it.geography.containsAll(selectedGeography.map { item -> item.id.toLong()}) }.toMutableList()

        // Type is filtered in memory after the query, comparing against the enum id as Long.
        datas = datas.filter { it.type == selectedType.id.toLong() }.toMutableList()

        Log.d("TAG", datas.size.toString())
        // Every result is tagged with the medical insurance id so ResultActivity can find the
        // record again by uuid.
        val prepared = datas.map { ResultData(InsuranceData.MEDICAL.id, it.uuid, it.image, it.name) }
        return ResultActivity.create(activity, InsuranceData.MEDICAL.shortType, prepared)
    }

    override fun didReceivedNotification(id: Int, vararg args: Any?) {
        when(id) {
            NotificationCenter.didCheckingChange -> {
                // args[0] is the request id and args[1] is the payload; any other payload shape is
                // ignored.
                if (args[1] is CheckerSerializable && args[0] is Int) {
                    val data = args[1] as CheckerSerializable
                    // Rebuilt in enum order; ids missing from the payload count as unchecked.
                    selectedGeography.clear()
                    MedicalGeography.values().forEach { item ->
                        if (data.data.find { it.id == item.id }?.isChecked ?: false) {
                            selectedGeography.add(item)
                        }
                    }
                    // Rebinds every row so the geography counter shows the new size.
                    notifyDataSetChanged()
                }
            }
            NotificationCenter.didSelectingChange -> {
                if (args[1] is SelectingSerializable && args[0] is Int) {
                    val data = args[1] as SelectingSerializable
                    // currentSelecting indexes values() directly, so it must follow the same enum
                    // order that was sent to SelectorActivity.
                    selectedType = MedicalInsuranceTypes.values()[data.currentSelecting]
                    notifyDataSetChanged()
                }
            }
        }
    }
}

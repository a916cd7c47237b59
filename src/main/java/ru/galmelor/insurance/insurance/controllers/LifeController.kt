/*
 * Drives a six-row life insurance form: each row is bound by its position to a selector, slider or
 * checker holder. Tapping a selector or checker row opens SelectorActivity or CheckerActivity with
 * the current choice. The answer comes back through didReceivedNotification, which updates the
 * private fields and rebinds the list. pick() then queries matching LifeObject records from
 * assetInstance, narrows them in memory by currencies and risks, and returns an intent for
 * ResultActivity. The row kinds added in init must stay in the same order as the positions handled
 * in onBindViewHolder.
 */
package ru.galmelor.insurance.insurance.controllers

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.SeekBar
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
import ru.galmelor.insurance.data.LifeCurrency
import ru.galmelor.insurance.data.LifeInsurancePayingFrequency
import ru.galmelor.insurance.data.LifeInsuranceType
import ru.galmelor.insurance.data.LifeRisky
import ru.galmelor.insurance.holder.CheckerHolder
import ru.galmelor.insurance.holder.InstanceHelper
import ru.galmelor.insurance.holder.SelectorHolder
import ru.galmelor.insurance.holder.SliderHolder
import ru.galmelor.insurance.models.LifeObject
import ru.galmelor.insurance.utilities.NotificationCenter

class LifeController(activity: AppCompatActivity, recyclerView: RecyclerView): AdapterController(activity, recyclerView) {

    /**
     * Row kinds by position: 0 type selector, 1 age slider, 2 period slider, 3 frequency selector,
     * 4 currency checker, 5 risk checker. onBindViewHolder's when branches depend on exactly this
     * order.
     */
    init {
        dataSet.add(InsuranceFactors.SELECTOR)
        dataSet.add(InsuranceFactors.SLIDER)
        dataSet.add(InsuranceFactors.SLIDER)
        dataSet.add(InsuranceFactors.SELECTOR)
        dataSet.add(InsuranceFactors.CHECKER)
        dataSet.add(InsuranceFactors.CHECKER)
    }

    /**
     * The database query handles age, period and type. Currencies and risks are filtered
     * afterwards on the copied list, because each record holds them as lists.
     */
    override fun pick(): Intent {
        var result = mutableListOf<LifeObject>()

        // A bound stored as -1 means the range is open on that side
        InstanceHelper.assetInstance.use {
            // copyFromRealm detaches the records so they stay usable after use closes the
            // instance. Age is compared as is, since slider progress equals years. The period gets
            // +1 because selectedPeriod stores raw progress 0..59: progress 9 means 10 years and
            // matches records where lowestRange ≤ 10 ≤ highestRange.
            result.addAll(it.copyFromRealm(
                    it.where(LifeObject::class.java)
                            .beginGroup().equalTo("lowestAgeRange", -1).or()
                            .lessThanOrEqualTo("lowestAgeRange", selectedAge).endGroup()
                            .beginGroup().equalTo("hightestAgeRange", -1).or()
                            .greaterThanOrEqualTo("hightestAgeRange", selectedAge).endGroup()
                            .beginGroup().equalTo("lowestRange", -1).or()
                            .lessThanOrEqualTo("lowestRange", selectedPeriod + 1).endGroup()
                            .beginGroup().equalTo("highestRange", -1).or()
                            .greaterThanOrEqualTo("highestRange", selectedPeriod + 1).endGroup()
                            .equalTo("type", selectedType.id)
                            .findAll()))
        }

        // The currency filter applies only when something is checked. A record with no currencies,
        // or one containing -1, accepts any selection. Otherwise it must list every checked id: a
        // record with [1, 2] passes for {1} but fails for {1, 3}. Ids are converted to Long to
        // match the stored values.
        if (contractCurrency.size > 0) {
            result = result.filter { object_item ->
                if (object_item.currencies.isNotEmpty() && !object_item.currencies.contains(-1)) {
                    return@filter object_item.currencies.containsAll(contractCurrency.map { it.id.toLong() })
                } else {
                    return@filter true
                }
            }.toMutableList()
        }

        // Risks follow the same rule as currencies: an empty list or a -1 entry accepts
        // everything, otherwise every checked risk must be present.
        if (risks.size > 0) {
            result = result.filter { object_item ->
                if (object_item.risks.isNotEmpty() && !object_item.risks.contains(-1)) {
                    return@filter object_item.risks.containsAll(risks.map { it.id.toLong() })
                } else {
                    return@filter true
                }
            }.toMutableList()
        }

        // Each match becomes a ResultData tagged with the LIFE id. An empty match list still
        // produces an intent.
        return ResultActivity.create(activity, InsuranceData.LIFE.shortType, result.map {
            ResultData(InsuranceData.LIFE.id, it.uuid, it.image, it.name)
        })
    }

    /**
     * Lint is suppressed because the labels join a number with a localized suffix by string
     * concatenation.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the holder is not of the kind expected for a position, the row is simply left
        // unbound.
        when (position) {
            0 -> {
                if (holder is SelectorHolder) {
                    holder.headerLabel.text = activity.getString(R.string.Label_Type_Insurance)
                    holder.bodyLabel.text = activity.getString(selectedType.localizable)

                    // Request code 0 marks the type selector; didReceivedNotification uses the
                    // same 0 to route the answer. The current index is passed so the selector can
                    // show the existing choice.
                    holder.itemView.setOnClickListener {
                        val intent = SelectorActivity.create(activity, 0, LifeInsuranceType.values().indexOfFirst { selectedType.id == it.id},
                                LifeInsuranceType.values().map { it.localizable })
                        activity.startActivity(intent)
                    }
                }
            }
            1 -> {
                if (holder is SliderHolder) {
                    holder.headerLabel.text = activity.getString(R.string.Label_Age)
                    holder.leftLabel.text = "0 ${activity.getString(R.string.Suffix_Year)}"
                    holder.rightLabel.text = "99 ${activity.getString(R.string.Suffix_Year)}"
                    // With max 99 and a minimum of 0, progress equals the age in years, so no
                    // offset is applied anywhere.
                    holder.seekBar.max = 99
                    // The listener is attached before progress is set, so a recycled holder writes
                    // into this row's field. The label is also set explicitly below, because
                    // setting the same progress does not trigger onProgressChanged.
                    holder.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            holder.progressLabel.text = "$progress ${activity.getString(R.string.Suffix_Year)}"
                            selectedAge = progress
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                    })
                    holder.seekBar.progress = selectedAge
                    holder.progressLabel.text = "$selectedAge ${activity.getString(R.string.Suffix_Year)}"
                }
            }
            2 -> {
                if (holder is SliderHolder) {
                    holder.headerLabel.text = activity.getString(R.string.Period_Insurance)
                    holder.leftLabel.text = "1 ${activity.getString(R.string.Suffix_Year)}"
                    holder.rightLabel.text = "60 ${activity.getString(R.string.Suffix_Year)}"
                    // Progress 0..59 is shown as 1..60 years. selectedPeriod keeps the raw
                    // progress, and pick adds the same +1.
                    holder.seekBar.max = 59
                    holder.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            holder.progressLabel.text = "${progress + 1} ${activity.getString(R.string.Suffix_Year)}"
                            selectedPeriod = progress
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                    })
                    holder.seekBar.progress = selectedPeriod
                    holder.progressLabel.text = "${selectedPeriod + 1} ${activity.getString(R.string.Suffix_Year)}"
                }
            }
            3 -> {
                if (holder is SelectorHolder) {
                    holder.headerLabel.text = activity.getString(R.string.Label_Frequency)
                    holder.bodyLabel.text = activity.getString(payingFrequency.localizable)

                    // Request code 1 routes the reply to payingFrequency. It is the same code
                    // space as the type selector, but not the checker codes, since the
                    // notification ids differ.
                    holder.itemView.setOnClickListener {
                        val intent = SelectorActivity.create(activity, 1, LifeInsurancePayingFrequency.values().indexOfFirst { payingFrequency.id == it.id },
                                LifeInsurancePayingFrequency.values().map { it.localizable})
                        activity.startActivity(intent)
                    }
                }
            }
            4 -> {
                if (holder is CheckerHolder) {
                    holder.headerLabel.text = activity.getString(R.string.Label_Contract_Currency)
                    // The counter shows how many currencies are checked, not which ones.
                    holder.counterView.text = contractCurrency.size.toString()

                    holder.itemView.setOnClickListener {
                        // Every currency is offered, marked checked when its id is already in
                        // contractCurrency, so the checker opens with the current state. Request
                        // code 0 pairs with the currency branch in didReceivedNotification.
                        val intent = CheckerActivity.create(activity, 0, LifeCurrency.values().map { currency ->
                            CheckingData(currency.id, contractCurrency.firstOrNull { it.id == currency.id } != null, currency.localizable)
                        })
                        activity.startActivity(intent)
                    }
                }
            }
            5 -> {
                if (holder is CheckerHolder) {
                    holder.headerLabel.text = activity.getString(R.string.Label_Risks)
                    holder.counterView.text = risks.size.toString()

                    holder.itemView.setOnClickListener {
                        // Request code 1 routes the checker reply to risks. Every risk is sent,
                        // with its current checked state.
                        val intent = CheckerActivity.create(activity, 1, LifeRisky.values().map { risky ->
                            CheckingData(risky.id, risks.firstOrNull { it.id == risky.id } != null, risky.localizable)
                        })
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Holds slider progress rather than years; the value in years is selectedPeriod + 1.
     */
    private var selectedPeriod = 0;
    private var selectedType = LifeInsuranceType.ACCUMULATIVE;
    /**
     * The default age of 25 is what the age slider shows until the user moves it.
     */
    private var selectedAge = 25
    private var payingFrequency = LifeInsurancePayingFrequency.ANNUAL
    /**
     * Both lists start empty, which leaves the currency and risk filters in pick switched off.
     */
    private var contractCurrency = mutableListOf<LifeCurrency>()
    private var risks = mutableListOf<LifeRisky>()

    /**
     * args[0] is the request code given when the screen was launched, and args[1] is the payload.
     * Each branch also checks the payload type before casting.
     */
    override fun didReceivedNotification(id: Int, vararg args: Any) {
        if (id == NotificationCenter.didSelectingChange) {
            if (args[0] == 0 && args[1] is SelectingSerializable) {
                val serializable = args[1] as SelectingSerializable
                // currentSelecting is read as an index into values() in declaration order, the
                // same order as the list sent to SelectorActivity.
                selectedType = LifeInsuranceType.values()[serializable.currentSelecting]
                notifyDataSetChanged()
            } else if (args[0] == 1 && args[1] is SelectingSerializable) {
                val serializable = args[1] as SelectingSerializable
                payingFrequency = LifeInsurancePayingFrequency.values()[serializable.currentSelecting]
                notifyDataSetChanged()
            }
        } else if (id == NotificationCenter.didCheckingChange) {
            if (args[0] == 0 && args[1] is CheckerSerializable) {
                val data = (args[1] as CheckerSerializable).data

                contractCurrency.clear()
                // The list is rebuilt in enum declaration order from the checked entries. Ids
                // missing from data count as unchecked, so the old selection is fully replaced.
                contractCurrency.addAll(LifeCurrency.values().filter { currency -> data.firstOrNull { it.id == currency.id }?.isChecked == true })

                notifyDataSetChanged()
            } else if (args[0] == 1 && args[1] is CheckerSerializable) {
                val data = (args[1] as CheckerSerializable).data

                risks.clear()
                // Rebuilt the same way as contractCurrency, so unchecked or absent risks are
                // dropped. notifyDataSetChanged then refreshes the counter.
                risks.addAll(LifeRisky.values().filter { risk -> data.firstOrNull { it.id == risk.id }?.isChecked == true })

                notifyDataSetChanged()
            }
        }
    }
}

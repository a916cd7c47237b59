/*
 * Builds the auto-insurance filter form shown in a RecyclerView and turns the chosen filters into
 * an Intent listing matching companies. dataSet holds the row kinds in display order, and
 * onBindViewHolder maps each position to a row whose listener writes one private field. The
 * franchise toggle inserts or removes the slider row at index 1, which shifts every later position
 * by one. Choices made in SelectorActivity or CheckerActivity come back through
 * didReceivedNotification, keyed by the request code (0 or 1) passed when launching them. pick
 * then reads the fields, queries AutoObject records from Realm, narrows them in memory and hands
 * the result to ResultActivity.
 */
package ru.galmelor.insurance.insurance.controllers

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import io.realm.RealmQuery
import java.text.NumberFormat
import ru.galmelor.insurance.CheckerActivity
import ru.galmelor.insurance.CheckerSerializable
import ru.galmelor.insurance.CheckingData
import ru.galmelor.insurance.R
import ru.galmelor.insurance.ResultActivity
import ru.galmelor.insurance.ResultData
import ru.galmelor.insurance.SelectingSerializable
import ru.galmelor.insurance.SelectorActivity
import ru.galmelor.insurance.data.AutoAdditionalOptions
import ru.galmelor.insurance.data.CompensationElements
import ru.galmelor.insurance.data.InsuranceCase
import ru.galmelor.insurance.data.InsuranceData
import ru.galmelor.insurance.data.InsuranceFactors
import ru.galmelor.insurance.holder.CheckerHolder
import ru.galmelor.insurance.holder.ExpandHolder
import ru.galmelor.insurance.holder.InstanceHelper
import ru.galmelor.insurance.holder.SelectorHolder
import ru.galmelor.insurance.holder.SliderHolder
import ru.galmelor.insurance.models.AutoObject
import ru.galmelor.insurance.utilities.NotificationCenter

class AutoController(activity: AppCompatActivity, recyclerView: RecyclerView) :
    AdapterController(activity, recyclerView) {

    /**
     * When true, pick keeps only records whose continuationOnline is true; when false, no
     * constraint is applied on this column at all.
     */
    private var continuationOnline: Boolean = false
    /**
     * Same rule as continuationOnline, applied to the installment column.
     */
    private var installment: Boolean = false
    /**
     * Starts true, matching the slider row that init places at index 1.
     */
    private var isFranchise: Boolean = true
    /**
     * Holds the seek bar progress (0 to 19), not rubles; rubles are (franchiseAmount + 1) * 5000,
     * so the default 1 stands for 10 000.
     */
    private var franchiseAmount: Int = 1
    /**
     * THEFTANDDAMAGE is handled specially in pick: a company must list both the THEFT and DAMAGE
     * ids.
     */
    private var selectedCase: InsuranceCase = InsuranceCase.THEFTANDDAMAGE
    /**
     * Filled only from didReceivedNotification; while empty, pick skips the compensation filter
     * entirely.
     */
    private var elementsCompensation: MutableList<CompensationElements> = mutableListOf()
    /**
     * Filled only from didReceivedNotification; while empty, pick skips the additional-options
     * filter entirely.
     */
    private var additionalOptions: MutableList<AutoAdditionalOptions> = mutableListOf()
    /**
     * Defaults to true, so the creatingOnline constraint is active until the user unchecks it.
     */
    private var creatingOnline: Boolean = true

    /**
     * Eight rows for positions 0 to 7 as matched in onBindViewHolder while isFranchise is true;
     * the SLIDER at index 1 is the one the franchise toggle removes and re-adds.
     */
    init {
        dataSet.add(InsuranceFactors.TOGGLE)
        dataSet.add(InsuranceFactors.SLIDER)
        dataSet.add(InsuranceFactors.TOGGLE)
        dataSet.add(InsuranceFactors.SELECTOR)
        dataSet.add(InsuranceFactors.CHECKER)
        dataSet.add(InsuranceFactors.CHECKER)
        dataSet.add(InsuranceFactors.TOGGLE)
        dataSet.add(InsuranceFactors.TOGGLE)
    }

    /**
     * Database conditions come first, then the in-memory filters run in sequence, each one only
     * shrinking the list; the survivors are mapped to ResultData and wrapped in a ResultActivity
     * Intent.
     */
    override fun pick(): Intent {

        var autoCompanies: MutableList<AutoObject> = mutableListOf()

        // use closes the Realm instance at the end of the block, which is why records are copied
        // out with copyFromRealm; the unmanaged copies stay readable after the close.
        InstanceHelper.assetInstance.use { instance ->
            var query: RealmQuery<AutoObject> = instance.where(AutoObject::class.java)

            // Each flag narrows the query only when true; a false flag means either stored value
            // is accepted.
            if (creatingOnline)
                query = query.equalTo("creatingOnline", creatingOnline)

            if (continuationOnline)
                query = query.equalTo("continuationOnline", continuationOnline)

            if (installment)
                query = query.equalTo("installment", installment)

            autoCompanies.addAll(instance.copyFromRealm(query.findAll()))
        }

        // A franchise of -1 always passes. Otherwise the stored value must be strictly greater
        // than the slider amount: with franchiseAmount 3 the bound is (3 + 1) * 5000 = 20 000, so
        // 25 000 passes and 20 000 does not.
        if (isFranchise)
            autoCompanies = autoCompanies.filter {
                (it.franchise == -1L || it.franchise > ((franchiseAmount + 1) * 5000))
            }.toMutableList()

        // This filter runs for every selected case; a company whose insturanceCase list lacks the
        // needed ids is always dropped here.
        autoCompanies = if (selectedCase == InsuranceCase.THEFTANDDAMAGE)
            autoCompanies.filter {
                // Both ids must be present; a company listing only THEFT is dropped when
                // THEFTANDDAMAGE is selected.
                it.insturanceCase.containsAll(listOf(
                    InsuranceCase.THEFT.id,
                    InsuranceCase.DAMAGE.id
                ))
            }.toMutableList()
        else
            autoCompanies.filter {
                it.insturanceCase.contains(selectedCase.id)
            }.toMutableList()

        // Runs only when the user has ticked at least one compensation element.
        if (elementsCompensation.size > 0) {
            autoCompanies = autoCompanies.filter {

                // An empty list or one containing -1 keeps the company whatever was selected;
                // otherwise every selected id must appear, e.g. selections {1, 2} against [1, 2,
                // 3] pass, against [1] fail.
                if (it.clearCompensation.isEmpty() || it.clearCompensation.contains(-1))
                    true
                else
                    it.clearCompensation.containsAll(elementsCompensation.map { it.id })

            }.toMutableList()
        }

        if (additionalOptions.size > 0) {
            autoCompanies = autoCompanies.filter {

                // Same keep-all rule as clearCompensation: empty or -1 passes, otherwise all
                // selected option ids must be listed.
                if (it.addition.isEmpty() || it.addition.contains(-1))
                    true
                else
                    it.addition.containsAll(additionalOptions.map { it.id })

            }.toMutableList()
        }

        // Each result is tagged with the AUTO type id so the result screen can tell which kind of
        // policy it refers to.
        val companies = autoCompanies.map {
            ResultData(InsuranceData.AUTO.id, it.uuid, it.image, it.name) }

        return ResultActivity.create(activity, InsuranceData.AUTO.shortType, companies)
    }

    /**
     * Position 0 is always the franchise toggle; every other position is resolved against whether
     * the slider row currently exists.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (position) {
            0 -> {
                if (holder is ExpandHolder) {
                    holder.textView.text = activity.getString(R.string.Label_Franchise)
                    // Clearing the listener before assigning isChecked keeps a recycled holder's
                    // previous listener from firing and writing this row's state into another
                    // field.
                    holder.checkBox.setOnCheckedChangeListener(null)
                    holder.checkBox.isChecked = isFranchise

                    // Tapping anywhere on the row toggles the box, which runs the listener set
                    // below.
                    holder.itemView.setOnClickListener {
                        holder.checkBox.toggle()
                    }

                    holder.checkBox.setOnCheckedChangeListener { compoundButton, checked ->
                        isFranchise = checked

                        // Inserting or removing at index 1 keeps dataSet aligned with the two
                        // position branches below; notifyDataSetChanged rebinds every row so all
                        // positions are resolved again.
                        if (isFranchise) {
                            dataSet.add(1, InsuranceFactors.SLIDER)
                        } else
                            dataSet.removeAt(1)

                        notifyDataSetChanged()
                    }
                }
            }
        }

        // With the slider present, positions 1 to 7 map directly; without it, the else branch
        // shifts each position up by one.
        if (isFranchise) {
            when (position) {
                1 -> {
                    if (holder is SliderHolder) {
                        holder.headerLabel.text = activity.getString(R.string.Label_Franchise)
                        // substring(0, 1) keeps only the first character of the ruble suffix,
                        // which is then followed by a period.
                        holder.leftLabel.text = "5 000 ${activity.getString(R.string.Suffix_Rub).substring(0, 1)}."
                        holder.rightLabel.text = "100 000 ${activity.getString(R.string.Suffix_Rub).substring(0, 1)}."

                        // Progress runs from 0 to 19. Progress 0 is shown as 5 000, 19 as 100 000.
                        holder.seekBar.max = 19

                        val numberFormat = NumberFormat.getInstance()

                        // The listener is attached before progress is assigned, so a change of
                        // value on bind also runs it; the label is still set directly at the end
                        // because assigning the same progress triggers no callback.
                        holder.seekBar.setOnSeekBarChangeListener(
                            object : SeekBar.OnSeekBarChangeListener {
                                override fun onProgressChanged(
                                    seekBar: SeekBar?,
                                    progress: Int,
                                    fromUser: Boolean
                                ) {
                                    // Worked example: progress 3 gives (3 + 1) * 5000 = 20 000,
                                    // formatted with the default locale's grouping.
                                    holder.progressLabel.text =
                                        "${numberFormat.format((progress + 1) * 5000)} ${activity.getString(
                                            R.string.Suffix_Rub
                                        ).substring(0, 1)}."
                                    // Stores the raw progress; pick converts it to rubles using
                                    // the same (n + 1) * 5000 formula.
                                    franchiseAmount = progress
                                }

                                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                            })
                        // Restores the position stored from an earlier bind, since the holder may
                        // be fresh or recycled.
                        holder.seekBar.progress = franchiseAmount
                        holder.progressLabel.text = "${
                            numberFormat.format(
                                (franchiseAmount + 1) * 5000
                            )
                        } ${activity.getString(R.string.Suffix_Rub).substring(0, 1)}."
                    }
                }
                // The installment toggle writes only its field; unlike the franchise toggle it
                // leaves dataSet unchanged.
                2 -> {
                    if (holder is ExpandHolder) {
                        holder.textView.text = activity.getString(R.string.Label_Installment)
                        holder.checkBox.setOnCheckedChangeListener(null)
                        holder.checkBox.isChecked = installment

                        holder.itemView.setOnClickListener {
                            holder.checkBox.toggle()
                        }

                        holder.checkBox.setOnCheckedChangeListener { compoundButton, checked ->
                            installment = checked
                        }
                    }
                }
                // The case row opens SelectorActivity with request code 0; the choice comes back
                // as an index through didSelectingChange carrying that same code.
                3 -> {
                    if (holder is SelectorHolder) {
                        holder.headerLabel.text = activity.getString(R.string.Label_InsuranceCase)
                        holder.bodyLabel.text = activity.getString(selectedCase.localizable)

                        holder.itemView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                // The index sent out is into InsuranceCase.values(), and
                                // didReceivedNotification indexes values() with what comes back,
                                // so both sides rely on the same enum order.
                                val currentSelecting = InsuranceCase.values().indexOfFirst {
                                    it.id == selectedCase.id
                                }

                                val list = InsuranceCase.values().map { it.localizable }

                                val intent = SelectorActivity.create(
                                    activity,
                                    0,
                                    currentSelecting,
                                    list
                                )
                                activity.startActivity(intent)
                            }
                        })
                    }
                }
                // Opens CheckerActivity with request code 0, which didReceivedNotification routes
                // to elementsCompensation.
                4 -> {
                    if (holder is CheckerHolder) {
                        holder.headerLabel.text = activity.getString(R.string.Label_Compensation)
                        holder.counterView.text = elementsCompensation.size.toString()

                        holder.itemView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                // Each enum value is listed with isChecked true when it is already
                                // in elementsCompensation, so the checker opens with the current
                                // selection ticked.
                                val data = CompensationElements.values().map {
                                    CheckingData(
                                        it.id,
                                        elementsCompensation.find { that ->
                                            that.id == it.id
                                        } != null,
                                        it.localizable
                                    )
                                }

                                val intent = CheckerActivity.create(
                                    activity,
                                    0,
                                    data
                                )
                                activity.startActivity(intent)
                            }
                        })
                    }
                }
                // Opens CheckerActivity with request code 1, which didReceivedNotification routes
                // to additionalOptions.
                5 -> {
                    if (holder is CheckerHolder) {
                        holder.headerLabel.text = activity.getString(R.string.Label_Additional_Options)
                        holder.counterView.text = additionalOptions.size.toString()

                        holder.itemView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                // Each option is marked checked when it is already in
                                // additionalOptions.
                                val data = AutoAdditionalOptions.values().map {
                                    CheckingData(
                                        it.id,
                                        additionalOptions.find { that ->
                                            that.id == it.id
                                        } != null,
                                        it.localizable
                                    )
                                }

                                val intent = CheckerActivity.create(
                                    activity,
                                    1,
                                    data
                                )
                                activity.startActivity(intent)
                            }
                        })
                    }
                }
                // Writes creatingOnline, which pick turns into a query condition only while it is
                // true.
                6 -> {
                    if (holder is ExpandHolder) {
                        holder.textView.text = activity.getString(R.string.Label_Online_Clearance)
                        holder.checkBox.setOnCheckedChangeListener(null)
                        holder.checkBox.isChecked = creatingOnline

                        holder.itemView.setOnClickListener {
                            holder.checkBox.toggle()
                        }

                        holder.checkBox.setOnCheckedChangeListener { compoundButton, checked ->
                            creatingOnline = checked
                        }
                    }
                }
                // Writes continuationOnline, read by pick in the same way.
                7 -> {
                    if (holder is ExpandHolder) {
                        holder.textView.text = activity.getString(R.string.Label_Continuation_Online)
                        holder.checkBox.setOnCheckedChangeListener(null)
                        holder.checkBox.isChecked = continuationOnline

                        holder.itemView.setOnClickListener {
                            holder.checkBox.toggle()
                        }

                        holder.checkBox.setOnCheckedChangeListener { compoundButton, checked ->
                            continuationOnline = checked
                        }
                    }
                }
            }
        } else {
            // Without the slider, adapter position p shows the row that is numbered p + 1 above,
            // e.g. position 1 gives case 2 (installment). position 0 becomes 1, matches nothing,
            // and is handled by the toggle block above.
            when (position + 1) {
                2 -> {
                    if (holder is ExpandHolder) {
                        holder.textView.text = activity.getString(R.string.Label_Installment)
                        holder.checkBox.setOnCheckedChangeListener(null)
                        holder.checkBox.isChecked = installment

                        holder.itemView.setOnClickListener {
                            holder.checkBox.toggle()
                        }

                        holder.checkBox.setOnCheckedChangeListener { compoundButton, checked ->
                            installment = checked
                        }
                    }
                }
                3 -> {
                    if (holder is SelectorHolder) {
                        holder.headerLabel.text = activity.getString(R.string.Label_InsuranceCase)
                        holder.bodyLabel.text = activity.getString(selectedCase.localizable)

                        holder.itemView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                val currentSelecting = InsuranceCase.values().indexOfFirst {
                                    it.id == selectedCase.id
                                }

                                val list = InsuranceCase.values().map { it.localizable }

                                val intent = SelectorActivity.create(
                                    activity,
                                    0,
                                    currentSelecting,
                                    list
                                )
                                activity.startActivity(intent)
                            }
                        })
                    }
                }
                4 -> {
                    if (holder is CheckerHolder) {
                        holder.headerLabel.text = activity.getString(R.string.Label_Compensation)
                        holder.counterView.text = elementsCompensation.size.toString()

                        holder.itemView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                val data = CompensationElements.values().map {
                                    CheckingData(
                                        it.id,
                                        elementsCompensation.find { that ->
                                            that.id == it.id
                                        } != null,
                                        it.localizable
                                    )
                                }

                                val intent = CheckerActivity.create(
                                    activity,
                                    0,
                                    data
                                )
                                activity.startActivity(intent)
                            }
                        })
                    }
                }
                5 -> {
                    if (holder is CheckerHolder) {
                        holder.headerLabel.text = activity.getString(R.string.Label_Additional_Options)
                        holder.counterView.text = additionalOptions.size.toString()

                        holder.itemView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                val data = AutoAdditionalOptions.values().map {
                                    CheckingData(
                                        it.id,
                                        additionalOptions.find { that ->
                                            that.id == it.id
                                        } != null,
                                        it.localizable
                                    )
                                }

                                val intent = CheckerActivity.create(
                                    activity,
                                    1,
                                    data
                                )
                                activity.startActivity(intent)
                            }
                        })
                    }
                }
                6 -> {
                    if (holder is ExpandHolder) {
                        holder.textView.text = activity.getString(R.string.Label_Online_Clearance)
                        holder.checkBox.setOnCheckedChangeListener(null)
                        holder.checkBox.isChecked = creatingOnline

                        holder.itemView.setOnClickListener {
                            holder.checkBox.toggle()
                        }

                        holder.checkBox.setOnCheckedChangeListener { compoundButton, checked ->
                            creatingOnline = checked
                        }
                    }
                }
                7 -> {
                    if (holder is ExpandHolder) {
                        holder.textView.text = activity.getString(R.string.Label_Continuation_Online)
                        holder.checkBox.setOnCheckedChangeListener(null)
                        holder.checkBox.isChecked = continuationOnline

                        holder.itemView.setOnClickListener {
                            holder.checkBox.toggle()
                        }

                        holder.checkBox.setOnCheckedChangeListener { compoundButton, checked ->
                            continuationOnline = checked
                        }
                    }
                }
            }
        }
    }

    /**
     * args[0] is the request code given when the screen was launched and args[1] the returned
     * payload; any payload of another type is ignored with no state change.
     */
    override fun didReceivedNotification(id: Int, vararg args: Any?) {
        when (id) {
            NotificationCenter.didSelectingChange -> {
                when (args[0]) {
                    0 -> {
                        if (args[1] is SelectingSerializable) {
                            val selecting = args[1] as SelectingSerializable
                            // The index is used as is, so a value outside values() throws an
                            // ArrayIndexOutOfBoundsException.
                            selectedCase = InsuranceCase.values()[selecting.currentSelecting]

                            notifyDataSetChanged()
                        } else return
                    }
                }
            }
            NotificationCenter.didCheckingChange -> {
                when (args[0]) {
                    0 -> {
                        if (args[1] is CheckerSerializable) {
                            val checked = (args[1] as CheckerSerializable).data
                            // The selection is rebuilt from scratch, so unchecking an item in the
                            // checker removes it here.
                            elementsCompensation.clear()
                            // The rebuilt list follows enum order and contains only enum values
                            // whose id is marked checked; ids in the payload that match no enum
                            // value are dropped.
                            val elementsOfChecked =
                                CompensationElements.values().filter {
                                    checked.find { that ->
                                        that.id == it.id
                                    }?.isChecked == true
                                }

                            elementsCompensation.addAll(elementsOfChecked)
                            notifyDataSetChanged()
                        } else return
                    }
                    // Request code 1 carries the additional options chosen in the checker opened
                    // by row 5.
                    1 -> {
                        if (args[1] is CheckerSerializable) {
                            val checked = (args[1] as CheckerSerializable).data
                            // Cleared and rebuilt the same way as elementsCompensation, in
                            // AutoAdditionalOptions enum order.
                            additionalOptions.clear()
                            val optionOfChecked =
                                AutoAdditionalOptions.values().filter {
                                    checked.find { that ->
                                        that.id == it.id
                                    }?.isChecked == true
                                }

                            additionalOptions.addAll(optionOfChecked)
                            // Rebinding refreshes the counter shown on the options row.
                            notifyDataSetChanged()
                        } else return
                    }
                }
            }
        }
    }
}

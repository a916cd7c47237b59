/*
 * Shows the details of one stored auto insurance object as rows in a RecyclerView. The constructor
 * loads the object by uuid, then appends one row kind to the inherited dataSet for each row while
 * handing that row its position from a running counter. Because both happen in the same order, a
 * dataSet index and a row position always agree. Optional container rows are added only when their
 * list qualifies. onBindViewHolder then matches the bound position against the saved positions and
 * fills the holder from the loaded copy.
 */
package ru.galmelor.insurance.insurance.expand

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.R
import ru.galmelor.insurance.data.AutoAdditionalOptions
import ru.galmelor.insurance.data.CompensationElements
import ru.galmelor.insurance.data.InsuranceCase
import ru.galmelor.insurance.holder.ContainerExpandHolder
import ru.galmelor.insurance.holder.HeaderCell
import ru.galmelor.insurance.holder.InstanceHelper
import ru.galmelor.insurance.holder.TextExpandHolder
import ru.galmelor.insurance.models.AutoObject

class AutoExpanderController(activity:AppCompatActivity, uuid:String): ExpandController(activity, uuid){
    /**
     * Detached copy of the stored object; all binding reads from it after the Realm instance has
     * been closed.
     */
    private val typeObject: AutoObject
    /**
     * An optional container row that is not added keeps NO_POSITION as its position. No bound row
     * has that position, so its branch in onBindViewHolder is never reached.
     */
    private var insuranceCaseItem: Int = RecyclerView.NO_POSITION
    private var compensationItem: Int = RecyclerView.NO_POSITION
    private var additionItem: Int = RecyclerView.NO_POSITION

    /**
     * Running count of added rows; each post-increment hands out the next free position, so it
     * ends equal to dataSet.size.
     */
    private var totalItems = 0

    private var nameItem = 0
    private var franchiseItem = 0
    private var installmentItem = 0
    private var onlineItem = 0
    private var continuationItem = 0

    init {
        val instance = InstanceHelper.assetInstance
        // copyFromRealm returns an unmanaged copy that stays readable after close() below; first()
        // throws when no AutoObject has this uuid.
        typeObject = instance.copyFromRealm(instance.where(AutoObject::class.java).equalTo("uuid", uuid).findAll().first()!!)!!
        instance.close()


        // Example: if only insuranceCase qualifies, positions run name 0, franchise 1, installment
        // 2, insurance case 3, online 4, continuation 5, while compensationItem and additionItem
        // stay NO_POSITION.
        nameItem = totalItems++
        dataSet.add(ExpandControllerTypes.NAME)

        franchiseItem = totalItems++
        dataSet.add(ExpandControllerTypes.TEXT)

        installmentItem = totalItems++
        dataSet.add(ExpandControllerTypes.TEXT)

        // A list holding -1 is not shown as a container row
        if(!typeObject.insturanceCase.isEmpty()){
            if(!typeObject.insturanceCase.contains(-1)) {
                dataSet.add(ExpandControllerTypes.CONTAINER)
                insuranceCaseItem = totalItems++
            }
        }

        if(!typeObject.clearCompensation.isEmpty()){
            if(!typeObject.clearCompensation.contains(-1)) {
                dataSet.add(ExpandControllerTypes.CONTAINER)
                compensationItem = totalItems++
            }
        }

        if(!typeObject.addition.isEmpty()){
            if(!typeObject.addition.contains(-1)) {
                dataSet.add(ExpandControllerTypes.CONTAINER)
                additionItem = totalItems++
            }
        }

        // The two trailing rows follow whatever containers were added, so online lands on 3 to 6
        // and continuation on 4 to 7.
        dataSet.add(ExpandControllerTypes.TEXT)
        onlineItem = totalItems++

        dataSet.add(ExpandControllerTypes.TEXT)
        continuationItem = totalItems++

    }

    /**
     * Parses the stored url string again on every call.
     */
    override fun getUrl(): Uri
        = Uri.parse(typeObject.url)

    /**
     * Branch values are the positions saved in init and are tested in order; a holder of an
     * unexpected type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(position){
            nameItem -> {
                if(holder is HeaderCell){
                    holder.headerView.text = typeObject.name
                }
            }
            franchiseItem -> {
                if(holder is TextExpandHolder){
                    holder.headerView.setText(activity.getString(R.string.Label_Franchise))
                    // -1 means no franchise; any other value, such as 15000, is shown between the
                    // Prefix_To and Suffix_Rub strings, separated by spaces.
                    if(typeObject.franchise.toInt() == -1){
                        holder.amountView.text = activity.getString(R.string.Label_Not)
                    }else{
                        holder.amountView.text = activity.getString(R.string.Prefix_To) + " " +
                                typeObject.franchise + " " + activity.getString(R.string.Suffix_Rub)
                    }

                }
            }
            installmentItem -> {
                if(holder is TextExpandHolder){
                    holder.headerView.setText(activity.getString(R.string.Label_Installment))
                    if(typeObject.installment)
                        holder.amountView.text = activity.getString(R.string.Label_Yes)
                    else
                        holder.amountView.text = activity.getString(R.string.Label_Not)
                }
            }
            insuranceCaseItem -> {
                if(holder is ContainerExpandHolder){
                    holder.textView.setText(activity.getString(R.string.Label_InsuranceCase))
                    // Keeps the InsuranceCase entries whose id appears in the stored list, in enum
                    // order rather than stored order; unknown ids are dropped and a repeated id
                    // yields one label.
                    val insuranceCaseData = InsuranceCase.values().filterTo(arrayListOf()){
                        typeObject.insturanceCase.contains(it.id)
                    }.map{activity.getString(it.localizable)}

                    holder.bind(activity, insuranceCaseData)
                }
            }
            compensationItem -> {
                if(holder is ContainerExpandHolder){
                    holder.textView.setText(activity.getString(R.string.Label_Compensation))

                    // Same filtering as the insurance case row, against CompensationElements.
                    val compensationData = CompensationElements.values().filterTo(arrayListOf()){
                        typeObject.clearCompensation.contains(it.id)
                    }.map{activity.getString(it.localizable)}

                    holder.bind(activity, compensationData)
                }
            }
            additionItem -> {
                if(holder is ContainerExpandHolder){
                    holder.textView.setText(activity.getString(R.string.Label_Additional_Options))

                    // Same filtering as the insurance case row, against AutoAdditionalOptions.
                    val additionData = AutoAdditionalOptions.values().filterTo(arrayListOf()){
                        typeObject.addition.contains(it.id)
                    }.map{activity.getString(it.localizable)}

                    holder.bind(activity, additionData)
                }
            }
            onlineItem -> {
                if(holder is TextExpandHolder){
                    holder.headerView.setText(activity.getString(R.string.Label_Online_Clearance))

                    // Shows Label_Yes or Label_Not from the flag; the continuation row below
                    // follows the same pattern.
                    holder.amountView.text = if (typeObject.creatingOnline)
                        activity.getString(R.string.Label_Yes)
                else
                        activity.getString(R.string.Label_Not)
                }
            }
            continuationItem -> {
                if(holder is TextExpandHolder){
                    holder.headerView.setText(activity.getString(R.string.Label_Continuation_Online))

                    holder.amountView.text = if (typeObject.continuationOnline)
                        activity.getString(R.string.Label_Yes)
                    else
                        activity.getString(R.string.Label_Not)
                }
            }
        }
    }
}

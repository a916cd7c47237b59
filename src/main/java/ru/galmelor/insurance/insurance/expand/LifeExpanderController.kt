/*
 * Shows one life-insurance record, found by uuid, as the rows of an expandable details list. The
 * constructor appends seven row kinds to the inherited dataSet and loads a detached copy of the
 * record. onBindViewHolder then fills each position from that copy: the name header, stored code
 * ids turned into localized labels through the enum types, and two numeric ranges in which -1
 * marks a missing bound. getUrl parses the record's url, and no database handle stays open after
 * construction.
 */
package ru.galmelor.insurance.insurance.expand

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.R
import ru.galmelor.insurance.data.LifeCurrency
import ru.galmelor.insurance.data.LifeInsurancePayingFrequency
import ru.galmelor.insurance.data.LifeInsuranceType
import ru.galmelor.insurance.data.LifeRisky
import ru.galmelor.insurance.holder.ContainerExpandHolder
import ru.galmelor.insurance.holder.HeaderCell
import ru.galmelor.insurance.holder.InstanceHelper
import ru.galmelor.insurance.holder.TextExpandHolder
import ru.galmelor.insurance.models.LifeObject

/**
 * The activity and uuid go to ExpandController. The activity used later for string lookups is the
 * inherited activity property, because the plain constructor parameter is not a property of this
 * class.
 */
class LifeExpanderController(activity: AppCompatActivity, uuid: String) :
    ExpandController(activity, uuid) {

    /**
     * Every bind reads this copy and never queries the database again, so the rows show the record
     * as it was when the controller was built.
     */
    private val typeObject: LifeObject

    /**
     * The entry order matches the positions in onBindViewHolder: 0 name, 1 type, 2 age, 3 period,
     * 4 paying frequency, 5 currencies, 6 risks. Adding a row means adding an entry here and a
     * branch at the same index there.
     */
    init {
        dataSet.add(ExpandControllerTypes.NAME)
        dataSet.add(ExpandControllerTypes.CONTAINER)
        dataSet.add(ExpandControllerTypes.TEXT)
        dataSet.add(ExpandControllerTypes.TEXT)
        dataSet.add(ExpandControllerTypes.CONTAINER)
        dataSet.add(ExpandControllerTypes.CONTAINER)
        dataSet.add(ExpandControllerTypes.CONTAINER)

        val realm = InstanceHelper.assetInstance

        // copyFromRealm makes an unmanaged copy, and that is what allows the realm to be closed
        // right after. If no record has this uuid, the chain throws and the controller is never
        // built.
        typeObject = realm.copyFromRealm(
            realm
                .where(LifeObject::class.java)
                .equalTo("uuid", uuid)
                .findAll()
                .first()!!
        )!!

        // Closing must come after the copy, because the query results and managed objects stop
        // being usable once the realm is closed.
        realm.close()
    }

    override fun getUrl(): Uri {
        return Uri.parse(typeObject.url)
    }

    /**
     * Each branch checks the holder type before writing. A holder of another type, or a position
     * outside 0 to 6, leaves the view untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> {
                if (holder is HeaderCell) {
                    holder.headerView.text = typeObject.name
                }
            }
            1 -> {
                if (holder is ContainerExpandHolder) {
                    holder.textView.text = activity.getString(R.string.Label_Type_Insurance)
                    // Keeps the enum entries whose id equals the record's type, so the list
                    // normally holds one label and is empty when the stored type matches no entry.
                    holder.bind(
                        activity,
                        LifeInsuranceType.values()
                            .filter { typeObject.type == it.id }
                            .map { activity.getString(it.localizable) }
                    )
                }
            }
            2 -> {
                if (holder is TextExpandHolder) {
                    holder.headerView.text = activity.getString(R.string.Label_Age)
                    // -1 marks a missing bound, and the both-missing case must be tested first.
                    // For example, lowest 18 and highest -1 give Prefix_From 18 Prefix_To
                    // Amount_NoLimit Suffix_Year, with the resource strings joined by spaces. The
                    // printed numbers are the fields themselves, not their toInt() values.
                    when {
                        typeObject.lowestAgeRange.toInt() == -1 && typeObject.hightestAgeRange.toInt() == -1 -> {
                            holder.amountView.text =
                                activity.getString(R.string.Amount_NoLimit)
                        }
                        typeObject.lowestAgeRange.toInt() == -1 -> {
                            holder.amountView.text =
                                "${activity.getString(R.string.Prefix_To)} ${typeObject.hightestAgeRange} ${activity.getString(R.string.Suffix_Year)}"
                        }
                        typeObject.hightestAgeRange.toInt() == -1 -> {
                            holder.amountView.text =
                                "${activity.getString(R.string.Prefix_From)} ${typeObject.lowestAgeRange} ${activity.getString(R.string.Prefix_To)} ${activity.getString(R.string.Amount_NoLimit)} ${activity.getString(R.string.Suffix_Year)}"
                        }
                        else -> {
                            holder.amountView.text =
                                "${activity.getString(R.string.Prefix_From)} ${typeObject.lowestAgeRange} ${activity.getString(R.string.Prefix_To)} ${typeObject.hightestAgeRange} ${activity.getString(R.string.Suffix_Year)}"
                        }
                    }
                }
            }
            3 -> {
                if (holder is TextExpandHolder) {
                    holder.headerView.text = activity.getString(R.string.Period_Insurance)
                    // Uses the same -1 rules and branch order as the age row, applied to
                    // lowestRange and highestRange, with Suffix_Year as the unit.
                    when {
                        typeObject.lowestRange.toInt() == -1 && typeObject.highestRange.toInt() == -1 -> {
                            holder.amountView.text =
                                activity.getString(R.string.Amount_NoLimit)
                        }
                        typeObject.lowestRange.toInt() == -1 -> {
                            holder.amountView.text =
                                "${activity.getString(R.string.Prefix_To)} ${typeObject.highestRange} ${activity.getString(R.string.Suffix_Year)}"
                        }
                        typeObject.highestRange.toInt() == -1 -> {
                            holder.amountView.text =
                                "${activity.getString(R.string.Prefix_From)} ${typeObject.lowestRange} ${activity.getString(R.string.Prefix_To)} ${activity.getString(R.string.Amount_NoLimit)} ${activity.getString(R.string.Suffix_Year)}"
                        }
                        else -> {
                            holder.amountView.text =
                                "${activity.getString(R.string.Prefix_From)} ${typeObject.lowestRange} ${activity.getString(R.string.Prefix_To)} ${typeObject.highestRange} ${activity.getString(R.string.Suffix_Year)}"
                        }
                    }
                }
            }
            4 -> {
                if (holder is ContainerExpandHolder) {
                    holder.textView.text = activity.getString(R.string.Label_Frequency)
                    // Labels come out in the enum's declaration order, not in the order of
                    // payingPeriod, and stored ids with no matching entry are dropped. For entries
                    // declared with ids 1 then 3, a payingPeriod of [3, 1] still yields the label
                    // for 1 first. Each enum id is widened with toLong() so it can be compared
                    // with the stored values.
                    holder.bind(
                        activity,
                        LifeInsurancePayingFrequency.values()
                            .filter { typeObject.payingPeriod.contains(it.id.toLong()) }
                            .map { activity.getString(it.localizable) }
                    )
                }
            }
            5 -> {
                if (holder is ContainerExpandHolder) {
                    holder.textView.text = activity.getString(R.string.Label_Contract_Currency)
                    // Uses the same filter as the frequency row, over currencies: enum order, with
                    // unknown ids dropped and an empty list when nothing matches.
                    holder.bind(
                        activity,
                        LifeCurrency.values()
                            .filter { typeObject.currencies.contains(it.id.toLong()) }
                            .map { activity.getString(it.localizable) }
                    )
                }
            }
            6 -> {
                if (holder is ContainerExpandHolder) {
                    holder.textView.text = activity.getString(R.string.Label_Risks)
                    // Uses the same filter again, over risks.
                    holder.bind(
                        activity,
                        LifeRisky.values()
                            .filter { typeObject.risks.contains(it.id.toLong()) }
                            .map { activity.getString(it.localizable) }
                    )
                }
            }
        }
    }
}

/*
 * Shows one medical-insurance record, found by uuid, as the rows of an expandable details list,
 * built the same way as LifeExpanderController. The constructor appends six row kinds to dataSet
 * and keeps a detached copy of the record. onBindViewHolder fills each position from that copy:
 * the name, one type label, a money range, geography labels, an age range and a period, with -1
 * standing for a missing bound. getUrl parses the record's url.
 */
package ru.galmelor.insurance.insurance.expand

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.R
import ru.galmelor.insurance.data.MedicalGeography
import ru.galmelor.insurance.data.MedicalInsuranceTypes
import ru.galmelor.insurance.holder.ContainerExpandHolder
import ru.galmelor.insurance.holder.HeaderCell
import ru.galmelor.insurance.holder.InstanceHelper
import ru.galmelor.insurance.holder.TextExpandHolder
import ru.galmelor.insurance.models.MedicalObject

class MedicalExpanderController(activity: AppCompatActivity, uuid: String) :
    ExpandController(activity, uuid) {

    /**
     * Every bind reads this copy and never queries the database again.
     */
    private val typeObject: MedicalObject

    /**
     * The entry order matches the positions in onBindViewHolder: 0 name, 1 type, 2 amount, 3
     * geography, 4 age, 5 period. A new row needs an entry here and a branch at the same index.
     */
    init {
        dataSet.add(ExpandControllerTypes.NAME)
        dataSet.add(ExpandControllerTypes.CONTAINER)
        dataSet.add(ExpandControllerTypes.TEXT)
        dataSet.add(ExpandControllerTypes.CONTAINER)
        dataSet.add(ExpandControllerTypes.TEXT)
        dataSet.add(ExpandControllerTypes.TEXT)

        val realm = InstanceHelper.assetInstance

        // copyFromRealm makes an unmanaged copy that stays usable after the close below. A uuid
        // with no record makes the chain throw, so construction fails.
        typeObject = realm.copyFromRealm(
            realm
                .where(MedicalObject::class.java)
                .equalTo("uuid", uuid)
                .findAll()
                .first()!!
        )!!

        // Closing must come after the copy, because the query results become unusable once the
        // realm is closed.
        realm.close()
    }

    override fun getUrl(): Uri {
        return Uri.parse(typeObject.url)
    }

    /**
     * A holder of the wrong type, or a position outside 0 to 5, is skipped without writing
     * anything.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> {
                if (holder is HeaderCell) {
                    holder.headerView.text = typeObject.name
                }
            }
            // Unlike the life type row, this one always binds exactly one label: the first enum
            // entry whose id equals type converted with toInt().
            1 -> {
                if (holder is ContainerExpandHolder) {
                    holder.textView.text = activity.getString(R.string.Type_Medical_Insurance)
                    // Throws NoSuchElementException when no insurance type matches
                    holder.bind(
                        activity,
                        listOf(
                            activity.getString(
                                MedicalInsuranceTypes.values()
                                    .first { type -> type.id == typeObject.type.toInt() }
                                    .localizable
                            )
                        )
                    )
                }
            }
            2 -> {
                if (holder is TextExpandHolder) {
                    holder.headerView.text = activity.getString(R.string.Label_Medical_Amount)
                    // Follows the same -1 rules and branch order as the age rows, with Suffix_Rub
                    // as the unit. For example, lowest -1 and highest 500000 give Prefix_To 500000
                    // Suffix_Rub, and both at -1 give only Amount_NoLimit.
                    when {
                        typeObject.lowestRange.toInt() == -1 && typeObject.highestRange.toInt() == -1 -> {
                            holder.amountView.text =
                                activity.getString(R.string.Amount_NoLimit)
                        }
                        typeObject.lowestRange.toInt() == -1 -> {
                            holder.amountView.text =
                                "${activity.getString(R.string.Prefix_To)} ${typeObject.highestRange} ${activity.getString(R.string.Suffix_Rub)}"
                        }
                        typeObject.highestRange.toInt() == -1 -> {
                            holder.amountView.text =
                                "${activity.getString(R.string.Prefix_From)} ${typeObject.lowestRange} ${activity.getString(R.string.Prefix_To)} ${activity.getString(R.string.Amount_NoLimit)} ${activity.getString(R.string.Suffix_Rub)}"
                        }
                        else -> {
                            holder.amountView.text =
                                "${activity.getString(R.string.Prefix_From)} ${typeObject.lowestRange} ${activity.getString(R.string.Prefix_To)} ${typeObject.highestRange} ${activity.getString(R.string.Suffix_Rub)}"
                        }
                    }
                }
            }
            3 -> {
                if (holder is ContainerExpandHolder) {
                    holder.textView.text = activity.getString(R.string.Label_Geography)
                    // Labels follow the enum's declaration order, stored ids with no entry are
                    // dropped, and a record with no matching ids binds an empty list.
                    holder.bind(
                        activity,
                        MedicalGeography.values()
                            .filter { typeObject.geography.contains(it.id.toLong()) }
                            .map { activity.getString(it.localizable) }
                    )
                }
            }
            4 -> {
                if (holder is TextExpandHolder) {
                    holder.headerView.text = activity.getString(R.string.Label_Age)
                    // lowestAgeRange and hightestAgeRange use -1 for a missing bound. For example,
                    // 18 and 65 give Prefix_From 18 Prefix_To 65 Suffix_Year.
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
            5 -> {
                if (holder is TextExpandHolder) {
                    holder.headerView.text = activity.getString(R.string.Period_Insurance)
                    // This branch checks for -1 only once. -1 shows Period_Indefinitely. Any other
                    // value shows Prefix_To and the period with no unit suffix, so 12 gives
                    // Prefix_To 12.
                    when {
                        typeObject.period.toInt() == -1 -> {
                            holder.amountView.text =
                                activity.getString(R.string.Period_Indefinitely)
                        }
                        else -> {
                            holder.amountView.text =
                                "${activity.getString(R.string.Prefix_To)} ${typeObject.period}"
                        }
                    }
                }
            }
        }
    }
}

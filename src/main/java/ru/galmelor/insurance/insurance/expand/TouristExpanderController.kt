/*
 * Loads one TouristObject by uuid from the asset Realm, detaches it, and shows it as four rows: a
 * name header, a geography container, a text row with the insured amount and a container of
 * additional risks. The row kinds added to dataSet in the constructor set the display order that
 * the positions in onBindViewHolder must match, since position 2 expects a TextExpandHolder while
 * the others expect a header or container holder.
 */
package ru.galmelor.insurance.insurance.expand

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.R
import ru.galmelor.insurance.data.TouristRisks
import ru.galmelor.insurance.data.TouristZone
import ru.galmelor.insurance.holder.ContainerExpandHolder
import ru.galmelor.insurance.holder.HeaderCell
import ru.galmelor.insurance.holder.InstanceHelper
import ru.galmelor.insurance.holder.TextExpandHolder
import ru.galmelor.insurance.models.TouristObject

class TouristExpanderController(activity: AppCompatActivity, uuid: String) : ExpandController(activity, uuid) {

  private val typeObject: TouristObject

  init {
    dataSet.add(ExpandControllerTypes.NAME)
    dataSet.add(ExpandControllerTypes.CONTAINER)
    dataSet.add(ExpandControllerTypes.TEXT)
    dataSet.add(ExpandControllerTypes.CONTAINER)

    val realm = InstanceHelper.assetInstance
    // Copied out of Realm so the object outlives realm.close() below; first() fails when the uuid
    // matches nothing.
    typeObject = realm.copyFromRealm(realm.where(TouristObject::class.java).equalTo("uuid", uuid).findAll().first())
    realm.close()
  }

  override fun getUrl(): Uri {
    return Uri.parse(typeObject.url)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (position) {
      0 -> {
        if (holder is HeaderCell) {
          holder.headerView.text = typeObject.name
        }
      }

      1 -> {
        if (holder is ContainerExpandHolder) {
          holder.textView.text = activity.getString(R.string.Label_Geography)

          holder.bind(activity, TouristZone.values()
            .filter { typeObject.geography.contains(it.id.toLong()) }
            .map { activity.getString(it.localizable) }
          )
        }
      }

      2 -> {
        if (holder is TextExpandHolder) {
          holder.headerView.text = activity.getString(R.string.Label_Amount_Insurace)

          // A totalValue that converts to -1 marks an unlimited amount and shows the no-limit
          // label instead of a number.
          if (typeObject.totalValue.toInt() == -1) {
            holder.amountView.text = activity.getString(R.string.Amount_NoLimit)
          } else {
            // Otherwise the raw value sits between the prefix and suffix strings, joined with
            // spaces.
            holder.amountView.text = activity.getString(R.string.Prefix_To) + " " + typeObject.totalValue + " " + activity.getString(R.string.Suffix_Rub)
          }
        }
      }

      3 -> {
        if (holder is ContainerExpandHolder) {
          holder.textView.text = activity.getString(R.string.Label_Additional_Risks)

          // Additional risk ids are matched against TouristRisks, not the property risk enum.
          holder.bind(activity, TouristRisks.values()
            .filter { typeObject.additional.contains(it.id.toLong()) }
            .map { activity.getString(it.localizable) }
          )
        }
      }
    }
  }
}

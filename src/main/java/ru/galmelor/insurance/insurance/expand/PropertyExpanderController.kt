/*
 * Loads one PropertyObject by uuid from the asset Realm, detaches it, and shows its fields as a
 * five-row expandable list: a name header followed by four container rows for geography, property
 * type, insurance period and additional risks. The constructor adds row kinds to dataSet in
 * display order, and onBindViewHolder maps each position to a field, so the positions in the when
 * block must stay in step with the order of those entries. Each container row keeps the enum
 * values whose ids are stored on the object and shows their localized labels.
 */
package ru.galmelor.insurance.insurance.expand

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.R
import ru.galmelor.insurance.data.PropertyInsurancePeriod
import ru.galmelor.insurance.data.PropertyRisks
import ru.galmelor.insurance.data.PropertyType
import ru.galmelor.insurance.data.PropertyZone
import ru.galmelor.insurance.holder.ContainerExpandHolder
import ru.galmelor.insurance.holder.HeaderCell
import ru.galmelor.insurance.holder.InstanceHelper
import ru.galmelor.insurance.models.PropertyObject

class PropertyExpanderController(activity: AppCompatActivity, uuid: String) : ExpandController(activity, uuid) {

  private val typeObject: PropertyObject

  init {
    dataSet.add(ExpandControllerTypes.NAME)
    dataSet.add(ExpandControllerTypes.CONTAINER)
    dataSet.add(ExpandControllerTypes.CONTAINER)
    dataSet.add(ExpandControllerTypes.CONTAINER)
    dataSet.add(ExpandControllerTypes.CONTAINER)
    val realm = InstanceHelper.assetInstance
    // copyFromRealm detaches the object so its fields can still be read after realm.close() below;
    // first() fails if no object has this uuid.
    typeObject = realm.copyFromRealm(realm.where(PropertyObject::class.java).equalTo("uuid", uuid).findAll().first())
    realm.close()
  }

  override fun getUrl(): Uri {
    return Uri.parse(typeObject.url)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (position) {
      0 -> {
        // Each branch binds only when the holder has the expected type; a holder of any other type
        // leaves that row unbound.
        if (holder is HeaderCell) {
          holder.headerView.text = typeObject.name
        }
      }
      1 -> {
        if (holder is ContainerExpandHolder) {
          holder.textView.text = activity.getString(R.string.Label_Geography)

          // Labels follow enum declaration order, not stored order: geography ids 3 and 1 list
          // zone 1 before zone 3.
          holder.bind(activity, PropertyZone.values()
            .filter { typeObject.geography.contains(it.id.toLong()) }
            .map { activity.getString(it.localizable) }
          )
        }
      }
      2 -> {
        if (holder is ContainerExpandHolder) {
          holder.textView.text = activity.getString(R.string.Label_PropertyType)

          holder.bind(activity, PropertyType.values()
            .filter { typeObject.type.contains(it.id.toLong()) }
            .map { activity.getString(it.localizable) }
          )
        }
      }
      3 -> {
        if (holder is ContainerExpandHolder) {
          holder.textView.text = activity.getString(R.string.Period_Insurance)

          // Period is a single id, so equality replaces contains and the row shows only entries
          // whose id matches it.
          holder.bind(activity, PropertyInsurancePeriod.values()
            .filter { typeObject.period == it.id.toLong() }
            .map { activity.getString(it.localizable) }
          )
        }
      }
      4 -> {
        if (holder is ContainerExpandHolder) {
          holder.textView.text = activity.getString(R.string.Label_Additional_Risks)

          // If no risk id matches, an empty list is bound.
          holder.bind(activity, PropertyRisks.values()
            .filter { typeObject.risks.contains(it.id.toLong()) }
            .map { activity.getString(it.localizable) }
          )
        }
      }
    }
  }
}

/*
 * Stores one Realm record keyed by uuid, with Long sum and age bounds, an Int type, and lists of
 * Long values for paying periods, currencies and risks.
 */
package ru.galmelor.insurance.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class LifeObject(
        @PrimaryKey
        @Required
        var uuid : String = "",
        @Required
        var url : String = "",
        @Required
        var image : String = "",
        var lowestRange : Long = 0,
        var highestRange : Long = 0,
        var lowestAgeRange : Long = 0,
        var hightestAgeRange : Long = 0,
        @Required
        var payingPeriod : RealmList<Long> = RealmList(),
        @Required
        var currencies : RealmList<Long> = RealmList(),
        var type : Int = 0,
        @Required
        var risks : RealmList<Long> = RealmList(),
        @Required
        var name : String = ""
) : RealmObject()

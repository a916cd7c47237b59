/*
 * Stores one Realm record keyed by uuid, with a Long type and period, Long sum and age bounds, and
 * a list of Long geography values.
 */
package ru.galmelor.insurance.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class MedicalObject(
        @PrimaryKey
        @Required
        var uuid : String = "",
        var type : Long = 0,
        @Required
        var geography : RealmList<Long> = RealmList(),
        var period : Long = 0,
        var lowestRange : Long = 0,
        var highestRange : Long = 0,
        var lowestAgeRange : Long = 0,
        var hightestAgeRange : Long = 0,
        @Required
        var url : String = "",
        @Required
        var image : String = "",
        @Required
        var name : String = ""
) : RealmObject()

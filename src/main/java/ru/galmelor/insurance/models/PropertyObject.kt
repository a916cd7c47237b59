/*
 * Stores one Realm record keyed by uuid, with Long lists for geography, type, risks and insurance
 * targets plus a Long period.
 */
package ru.galmelor.insurance.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class PropertyObject(
        @PrimaryKey
        @Required
        var uuid : String = "",
        @Required
        var url : String = "",
        @Required
        var image : String = "",
        @Required
        var geography : RealmList<Long> = RealmList(),
        @Required
        var type : RealmList<Long> = RealmList(),
        @Required
        var risks : RealmList<Long> = RealmList(),
        @Required
        var insuranceTargets : RealmList<Long> = RealmList(),
        var period : Long = 0,
        @Required
        var name : String = ""

) : RealmObject()

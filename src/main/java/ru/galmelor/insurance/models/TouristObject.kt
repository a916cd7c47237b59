/*
 * Realm-persisted record keyed by uuid, holding required strings, two required lists of Long
 * values and a totalValue that defaults to 0.
 */
package ru.galmelor.insurance.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class TouristObject: RealmObject() {

    @PrimaryKey
    @Required
    var uuid: String = ""

    @Required
    var url: String = ""

    @Required
    var name: String = ""

    @Required
    var image: String = ""

    @Required
    var geography = RealmList<Long>()

    @Required
    var additional = RealmList<Long>()

    var totalValue: Long = 0
}

/*
 * Stores one Realm record keyed by uuid, holding strings, two online flags, a Long franchise, an
 * installment flag and three lists of Int values.
 */
package ru.galmelor.insurance.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class AutoObject(
        @PrimaryKey @Required
        var uuid: String = "",
        var creatingOnline: Boolean = false,
        var continuationOnline: Boolean = false,
        @Required
        var url: String = "",
        @Required
        var image: String = "",
        @Required
        var insturanceCase: RealmList<Int> = RealmList(),
        @Required
        var clearCompensation: RealmList<Int> = RealmList(),
        @Required
        var addition: RealmList<Int> = RealmList(),
        @Required
        var name: String = "",
        var franchise: Long = 0,
        var installment: Boolean = false) : RealmObject()

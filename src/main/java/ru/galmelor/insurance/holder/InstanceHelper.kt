/*
 * Opens the bundled insurance.realm asset at schema version 4, limited to InsuranceModule. Each
 * property read builds a fresh configuration, and every assetInstance is a new Realm that the
 * caller must close.
 */
package ru.galmelor.insurance.holder

import io.realm.Realm
import io.realm.RealmConfiguration

import ru.galmelor.insurance.models.InsuranceModule

object InstanceHelper {

    val assetConfiguration: RealmConfiguration
            get() = RealmConfiguration.Builder()
                    .assetFile("insurance.realm")
                    .schemaVersion(4).modules(InsuranceModule())
                    .build()


    val assetInstance: Realm
        get() {
            val configuration = this.assetConfiguration
            return Realm.getInstance(configuration)
        }

}

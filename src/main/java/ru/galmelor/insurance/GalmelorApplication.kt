/*
 * Publishes the application context through a static that only onCreate sets, and initializes
 * Realm and the MoPub SDK once per process.
 */
package ru.galmelor.insurance

import android.app.Application
import android.content.Context

import com.mopub.common.MoPub

import io.realm.Realm

class GalmelorApplication : Application() {

    companion object {
        lateinit var applicationContext: Context
            private set
    }

    override fun onCreate() {
        super.onCreate()
        GalmelorApplication.applicationContext = this

        Realm.init(this)
        MoPub.initializeSdk(this)
    }

}

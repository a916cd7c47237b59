/*
 * Keeps the onboarding-completed flag in memory in a process-wide singleton and mirrors changes to
 * a private SharedPreferences file. The init block loads the stored value through the same setter
 * and only then sets isInitialized, so the load isn't written back. Later assignments that change
 * the value are saved asynchronously with apply().
 */
package ru.galmelor.insurance.utilities

import android.content.Context
import android.content.SharedPreferences
import ru.galmelor.insurance.GalmelorApplication

class Profile private constructor() {
    companion object {
        /**
         * Created on first access, which reads SharedPreferences;
         * GalmelorApplication.applicationContext must be available by then.
         */
        val INSTANCE: Profile by lazy { Profile() }

        private const val PROFILE_NAME = "_profile_insurance"
        private const val PROFILE_ONBOARDING = ":onboarding:completion"
    }


    // MARK: - Accessors

    var isOnboardingCompleted: Boolean = false
        set(value) {
            // Equal assignments return early and write nothing.
            if (field == value) return
            field = value

            if (!isInitialized) return

            defaults.edit().putBoolean(PROFILE_ONBOARDING, value).apply()
        }


    // MARK: - Properties

    private val defaults: SharedPreferences

    private var isInitialized: Boolean = false


    // MARK: - Prelude

    init {
        defaults = GalmelorApplication.applicationContext
            .getSharedPreferences(PROFILE_NAME, Context.MODE_PRIVATE)

        isOnboardingCompleted = defaults.getBoolean(PROFILE_ONBOARDING, false)
        isInitialized = true
    }
}

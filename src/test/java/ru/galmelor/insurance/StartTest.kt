/*
 * Checks that the launcher shows one row per category in enum order, and that a tap on the LIFE
 * row starts the form with LIFE's id. It also checks that the onboarding flag set through Profile
 * lands in its shared preferences.
 */
package ru.galmelor.insurance

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galmelor.insurance.data.InsuranceData
import ru.galmelor.insurance.holder.CategoryHolder
import ru.galmelor.insurance.utilities.Profile

@RunWith(RobolectricTestRunner::class)
class StartTest : ScreenTest() {

    @Test
    fun launcherListsEveryCategoryAndOpensItsForm() {
        val main = launch(MainActivity::class.java).get()

        val titles = InsuranceData.values().indices.map { (row(main, it) as CategoryHolder).categoryName.text.toString() }
        assertEquals(InsuranceData.values().map { main.getString(it.localization) }, titles)

        click(main, InsuranceData.LIFE.ordinal)
        val intent = started(main)
        assertEquals(CustomizationActivity::class.java.name, intent.component!!.className)
        // The extra must hold the id, and -1 would mean it is missing.
        assertEquals(InsuranceData.LIFE.id, intent.getIntExtra(CustomizationActivity.CUSTOMIZATION_PARAM, -1))
    }

    @Test
    fun onboardingFlagIsStored() {
        Profile.INSTANCE.isOnboardingCompleted = true

        // The flag is read back from the preferences file and key directly, to check that the
        // write reached storage.
        val preferences = GalmelorApplication.applicationContext.getSharedPreferences("_profile_insurance", Context.MODE_PRIVATE)
        assertTrue(preferences.getBoolean(":onboarding:completion", false))
    }
}

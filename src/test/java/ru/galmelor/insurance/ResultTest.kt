/*
 * Covers the screens that follow a form: the results list with logos and an ad row, each
 * category's details screen and the site link. It also checks how often the ad controller asks for
 * ads and which ad placement a screen size gets. details picks with a category's default form,
 * taps the insurer at a position and launches the details screen from the intent that tap started.
 * shown gathers the texts of every details row.
 */
package ru.galmelor.insurance

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.galmelor.insurance.controller.NativeController
import ru.galmelor.insurance.controller.NativeControllerDelegate
import ru.galmelor.insurance.data.InsuranceData
import ru.galmelor.insurance.holder.CategoryHolder
import ru.galmelor.insurance.utilities.MoPubConfiguration

@RunWith(RobolectricTestRunner::class)
class ResultTest : ScreenTest() {

    private fun details(data: InsuranceData, position: Int = 0): ExpandActivity {
        val results = pick(openForm(data))
        click(results, position)
        return launch(ExpandActivity::class.java, started(results)).get()
    }

    private fun shown(activity: ExpandActivity): List<String> =
        (0 until recyclerView(activity).adapter!!.itemCount).flatMap { texts(row(activity, it).itemView) }

    @Test
    fun resultsShowPickedInsurersWithLogosAndAnAd() {
        val results = pick(openForm(InsuranceData.TOURIST))

        assertEquals("Страхование путешественников", results.title)
        assertEquals(listOf("Турист-Экспресс", "Вокруг света"), names(results))
        val logo = (row(results, 0) as CategoryHolder).imageReceiver
        // A first load cross-fades into a TransitionDrawable whose last layer is the bitmap.
        fun image() = logo.drawable.let { if (it is TransitionDrawable) it.getDrawable(it.numberOfLayers - 1) else it }
        // The logo may arrive late, so the looper is run up to 250 times with 20 ms sleeps, about
        // 5 seconds, until the bitmap shows.
        for (attempt in 0 until 250) {
            if (image() is BitmapDrawable) break
            Thread.sleep(20)
            idle()
        }
        assertTrue(image() is BitmapDrawable)
        // Two insurers fill positions 0 and 1, so position 2 is the first ad view.
        assertNotNull(row(results, 2).itemView.findViewById(R.id.callToActionView))
    }

    @Test
    fun detailsShowEachExpandersRows() {
        val expected = mapOf(
            InsuranceData.MEDICAL to listOf("МедЗащита ОМС", "•  ОМС", "Бессрочно"),
            InsuranceData.TOURIST to listOf("Турист-Экспресс", "до 500000 руб.", "•  Шенген"),
            InsuranceData.PROPERTY to listOf("Дом-Гарант", "•  Квартира", "•  1 год"),
            InsuranceData.AUTO to listOf("Автозащита", "Франшиза", "Нет", "Оформление онлайн", "Продление онлайн"),
            InsuranceData.LIFE to listOf("Жизнь-Резерв", "от 18 до 65 лет", "•  Доллары США"))
        for ((data, lines) in expected) {
            val activity = details(data)
            val shown = shown(activity)
            // The details title is the insurer's name, which is also the first expected line.
            assertEquals(lines[0], activity.title)
            assertTrue("${data.name}: $shown", shown.containsAll(lines))
        }
        // Index 1 opens the second auto insurer, whose details show its franchise amount.
        val franchise = shown(details(InsuranceData.AUTO, 1))
        assertTrue("$franchise", franchise.containsAll(listOf("Дорожный щит", "до 30000 руб.")))
    }

    @Test
    fun siteButtonOpensTheInsurersSite() {
        val activity = details(InsuranceData.AUTO)
        activity.findViewById<View>(R.id.buttonSite).performClick()

        val intent = started(activity)
        // The view intent carries the url that the controller gives for the insurer.
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/auto-1", intent.dataString)
    }

    @Test
    fun adsAreRequestedOnceAndOnlyWithTheSdk() {
        val activity = launch(MainActivity::class.java).get()
        val counts = mutableListOf<Int>()
        val delegate = object : NativeControllerDelegate {
            override fun didAdd(count: Int) {
                counts.add(count)
            }
        }

        val controller = NativeController(activity, delegate)
        controller.reload()
        controller.reload()
        idle()
        // Two reloads still yield a single didAdd, with a count of 1.
        assertEquals(listOf(1), counts)

        // MoPub's static sdkInitialized flag is cleared by reflection so the SDK reads as
        // uninitialized. The finally block sets it back, because later tests share the flag.
        val initialized = Class.forName("com.mopub.common.MoPub").getDeclaredField("sdkInitialized")
        initialized.isAccessible = true
        initialized.setBoolean(null, false)
        try {
            NativeController(activity, delegate).reload()
            idle()
            // With the flag cleared, reload adds nothing more.
            assertEquals(listOf(1), counts)
        } finally {
            initialized.setBoolean(null, true)
        }
    }

    @Test
    fun tabletsGetTheTabletPlacement() {
        // An 800dp-wide configuration gets the tablet unit, and a 360dp-wide one gets the
        // smartphone unit.
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp")
        assertEquals("YOUR_MOPUB_TABLET_NATIVE_AD_UNIT_ID", MoPubConfiguration.placementNative)

        RuntimeEnvironment.setQualifiers("w360dp-h640dp")
        assertEquals("YOUR_MOPUB_SMARTPHONE_NATIVE_AD_UNIT_ID", MoPubConfiguration.placementNative)
    }
}

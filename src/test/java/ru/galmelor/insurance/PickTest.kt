/*
 * Checks which insurers each category's form picks as its inputs change, by reading the names on
 * the results screen after each change. It also runs queries directly on the asset database: how
 * and and or combine, which misuse throws, and that detached copies outlive their realm.
 * selectInForm taps a form row, picks one choice in the selector or checker it opens and applies
 * it.
 */
package ru.galmelor.insurance

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import java.text.NumberFormat
import org.robolectric.RobolectricTestRunner
import ru.galmelor.insurance.data.InsuranceData
import ru.galmelor.insurance.holder.InstanceHelper
import ru.galmelor.insurance.models.LifeObject
import ru.galmelor.insurance.models.MedicalObject

@RunWith(RobolectricTestRunner::class)
class PickTest : ScreenTest() {

    private fun selectInForm(form: CustomizationActivity, position: Int, choice: Int,
                             screen: Class<out Activity> = SelectorActivity::class.java) {
        click(form, position)
        val selector = launch(screen, started(form)).get()
        click(selector, choice)
        selector.findViewById<android.view.View>(R.id.buttonApply).performClick()
    }

    @Test
    fun medicalPicksByAmountTypeAndGeography() {
        val form = openForm(InsuranceData.MEDICAL)
        // The defaults pick three insurers, and each later step works from the form's current
        // state, not from a fresh form.
        assertEquals(listOf("МедЗащита ОМС", "Доктор рядом", "Семейный доктор"), names(pick(form)))

        slide(form, 1, 0)
        assertEquals(listOf("МедЗащита ОМС", "Семейный доктор"), names(pick(form)))

        selectInForm(form, 0, 1)
        assertEquals(listOf("Клиника-Полис"), names(pick(form)))

        val unticked = openForm(InsuranceData.MEDICAL)
        // On a fresh form, choice 0 of the checker at row 2 is toggled and applied before both
        // sliders move.
        selectInForm(unticked, 2, 0, CheckerActivity::class.java)
        slide(unticked, 1, 99)
        slide(unticked, 3, 10)
        assertEquals(listOf("МедЗащита ОМС", "Здоровье+", "Медицина мира", "Доктор рядом"), names(pick(unticked)))
    }

    @Test
    fun touristPicksByZoneAmountAndRisks() {
        val form = openForm(InsuranceData.TOURIST)
        assertEquals(listOf("Турист-Экспресс", "Вокруг света"), names(pick(form)))

        selectInForm(form, 0, 1)
        assertEquals(listOf("Турист-Экспресс", "Вокруг света", "Шенген-Визит"), names(pick(form)))

        slide(form, 1, 6)
        // Moving the amount slider to 6 drops the first insurer and keeps the rest in order.
        assertEquals(listOf("Вокруг света", "Шенген-Визит"), names(pick(form)))
    }

    @Test
    fun propertyPicksByTypeAndPeriod() {
        val form = openForm(InsuranceData.PROPERTY)
        assertEquals(listOf("Дом-Гарант", "Крепость"), names(pick(form)))

        selectInForm(form, 1, 2)
        assertEquals(listOf("Крепость", "Дача-Страх"), names(pick(form)))

        selectInForm(form, 2, 1)
        assertEquals(listOf("Долгий срок"), names(pick(form)))
    }

    @Test
    fun autoPicksByFranchiseCaseAndOnlineFlags() {
        val form = openForm(InsuranceData.AUTO)
        assertEquals(listOf("Автозащита", "Дорожный щит"), names(pick(form)))

        slide(form, 1, 99)
        // Progress 99 is labelled as the amount 100000 in the default locale's number format.
        assertEquals("${NumberFormat.getInstance().format(100000)} р.", text(form, 1, R.id.progressLabel))

        click(form, 0)
        // Turning on the franchise toggle at row 0 adds one insurer.
        assertEquals(listOf("Автозащита", "Дорожный щит", "Мотор-Полис"), names(pick(form)))

        // The franchise toggle removed the slider row, so position 5 is counted in the shorter
        // form.
        click(form, 5)
        assertEquals(listOf("Автозащита", "Дорожный щит", "Гарант-Авто", "Мотор-Полис"), names(pick(form)))

        selectInForm(form, 2, 4)
        assertEquals(listOf("Автозащита", "Мотор-Полис", "Кузов-Страх"), names(pick(form)))
    }

    @Test
    fun lifePicksByAgePeriodAndType() {
        val form = openForm(InsuranceData.LIFE)
        assertEquals(listOf("Жизнь-Резерв", "Капитал-Лайф"), names(pick(form)))

        slide(form, 1, 35)
        assertEquals(listOf("Жизнь-Резерв", "Капитал-Лайф", "Семейный щит"), names(pick(form)))

        slide(form, 2, 9)
        assertEquals(listOf("Жизнь-Резерв", "Капитал-Лайф", "Семейный щит", "Надёжный полис"), names(pick(form)))

        selectInForm(form, 0, 1)
        // Switching row 0 to its second choice replaces the whole list with one insurer.
        assertEquals(listOf("Инвест-Будущее"), names(pick(form)))
    }

    @Test
    fun queryBindsAndBeforeOrUnlessGrouped() {
        // Without groups, the chain reads as type == 1 OR (lowestAgeRange == -1 AND
        // hightestAgeRange == -1) OR hightestAgeRange >= 71, which gives three rows. Grouping
        // turns it into (first OR second) AND (third OR fourth), which leaves one.
        InstanceHelper.assetInstance.use { realm ->
            val found = realm.where(LifeObject::class.java)
                .equalTo("type", 1).or().equalTo("lowestAgeRange", -1)
                .equalTo("hightestAgeRange", -1).or().greaterThanOrEqualTo("hightestAgeRange", 71)
                .findAll()
            assertEquals(listOf("life-2", "life-3", "life-5"), found.map { it.uuid })

            val grouped = realm.where(LifeObject::class.java)
                .beginGroup().equalTo("type", 1).or().equalTo("lowestAgeRange", -1).endGroup()
                .beginGroup().equalTo("hightestAgeRange", -1).or().greaterThanOrEqualTo("hightestAgeRange", 71).endGroup()
                .findAll()
            assertEquals(listOf("life-2"), grouped.map { it.uuid })
        }
    }

    @Test
    fun unknownFieldsAndClosedRealmsAreRefused() {
        val realm = InstanceHelper.assetInstance
        // A field the model lacks is rejected as soon as the condition is added, not at findAll.
        assertThrows(IllegalArgumentException::class.java) { realm.where(LifeObject::class.java).equalTo("age", 1) }
        realm.close()
        // After close, even starting a query throws.
        assertThrows(IllegalStateException::class.java) { realm.where(LifeObject::class.java) }
    }

    @Test
    fun copiesStayReadableAfterClose() {
        val realm = InstanceHelper.assetInstance
        // copyFromRealm returns detached objects, which are read below after the realm is closed.
        val copies = realm.copyFromRealm(realm.where(MedicalObject::class.java).equalTo("uuid", "medical-2").findAll())
        realm.close()

        val copy = copies.single()
        // The copy is the plain model class, and its list and number fields keep their values.
        assertEquals(MedicalObject::class.java, copy.javaClass)
        assertEquals("Здоровье+", copy.name)
        assertEquals(listOf(0L, 1L), copy.geography)
        assertEquals(200000L, copy.lowestRange)
    }
}

/*
 * Drives each category form through the screens a user reaches from it. It checks that every form
 * opens titled and filled and logs an analytics event. It checks that the selector and checker
 * change the form only through their apply button, and that a recreated selector or checker keeps
 * the pending choice. It also checks that the auto form's franchise toggle removes its slider row
 * and restores it.
 */
package ru.galmelor.insurance

import android.widget.CheckBox
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import ru.galmelor.insurance.data.InsuranceData
import ru.galmelor.insurance.holder.ExpandHolder
import ru.galmelor.insurance.holder.SliderHolder

@RunWith(RobolectricTestRunner::class)
class FormTest : ScreenTest() {

    @Test
    fun everyCategoryOpensItsFilledFormAndLogsIt() {
        for (data in InsuranceData.values()) {
            val form = openForm(data)

            assertEquals(form.getString(data.localization), form.title)
            val count = recyclerView(form).adapter!!.itemCount
            assertTrue(count > 0)
            for (position in 0 until count) {
                val itemView = row(form, position).itemView
                // Rows without headerLabel are read through textView, and either way the label
                // must be non-empty.
                val label = itemView.findViewById<TextView>(R.id.headerLabel) ?: itemView.findViewById(R.id.textView)
                assertTrue("${data.name} row $position", label.text.isNotEmpty())
            }
            val event = data.creator.simpleName
            // The analytics call is checked through its log line, which must start with the form
            // creator's simple class name.
            assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith(event) })
        }
    }

    @Test
    fun selectorAppliesTheChoiceAndUpKeepsTheRow() {
        val form = openForm(InsuranceData.TOURIST)
        assertEquals("Россия", text(form, 0, R.id.bodyLabel))

        click(form, 0)
        // The selector is launched from the intent that the form's row tap started.
        val dropped = launch(SelectorActivity::class.java, started(form)).get()
        click(dropped, 1)
        shadowOf(dropped).clickMenuItem(android.R.id.home)
        assertTrue(dropped.isFinishing)
        // Leaving by Up discards the pick, so the row still shows its first value.
        assertEquals("Россия", text(form, 0, R.id.bodyLabel))

        click(form, 0)
        val selector = launch(SelectorActivity::class.java, started(form)).get()
        click(selector, 2)
        selector.findViewById<TextView>(R.id.buttonApply).performClick()
        assertTrue(selector.isFinishing)
        // Only apply writes the third choice back into the form row.
        assertEquals("Весь мир", text(form, 0, R.id.bodyLabel))
    }

    @Test
    fun checkerAppliesTheTicksAndUpKeepsTheCounter() {
        val form = openForm(InsuranceData.TOURIST)

        click(form, 2)
        val dropped = launch(CheckerActivity::class.java, started(form)).get()
        click(dropped, 0)
        shadowOf(dropped).clickMenuItem(android.R.id.home)
        // Row 2's counter counts the ticked boxes, and Up leaves it at 0.
        assertEquals("0", text(form, 2, R.id.counterView))

        click(form, 2)
        val checker = launch(CheckerActivity::class.java, started(form)).get()
        row(checker, 0).itemView.performClick()
        row(checker, 3).itemView.performClick()
        checker.findViewById<TextView>(R.id.buttonApply).performClick()
        // Ticking rows 0 and 3 and then applying gives a counter of 2.
        assertEquals("2", text(form, 2, R.id.counterView))
    }

    @Test
    fun recreatedSelectorAndCheckerKeepTheChoice() {
        val form = openForm(InsuranceData.TOURIST)

        click(form, 0)
        var selector = launch(SelectorActivity::class.java, started(form))
        click(selector.get(), 2)
        selector = selector.recreate()
        // After recreate, the pending choice is still marked, and only row 2 has a checkmark
        // drawable.
        assertNull(row(selector.get(), 0).itemView.findViewById<android.widget.ImageView>(R.id.imageView).drawable)
        assertNotNull(row(selector.get(), 2).itemView.findViewById<android.widget.ImageView>(R.id.imageView).drawable)
        selector.get().findViewById<TextView>(R.id.buttonApply).performClick()
        assertEquals("Весь мир", text(form, 0, R.id.bodyLabel))

        click(form, 2)
        var checker = launch(CheckerActivity::class.java, started(form))
        row(checker.get(), 1).itemView.performClick()
        checker = checker.recreate()
        // The checker's rows are check boxes themselves, and row 1 keeps its tick across recreate.
        assertTrue((row(checker.get(), 1).itemView as CheckBox).isChecked)
        checker.get().findViewById<TextView>(R.id.buttonApply).performClick()
        assertEquals("1", text(form, 2, R.id.counterView))
    }

    @Test
    fun franchiseToggleRemovesAndRestoresTheSlider() {
        val form = openForm(InsuranceData.AUTO)
        val adapter = recyclerView(form).adapter!!
        // The auto form starts with 8 rows, with the slider at position 1.
        assertEquals(8, adapter.itemCount)
        assertTrue(row(form, 1) is SliderHolder)

        click(form, 0)
        assertEquals(7, adapter.itemCount)
        // Toggling row 0 drops the slider, so position 1 now holds the next toggle row.
        assertEquals("Рассрочка", (row(form, 1) as ExpandHolder).textView.text.toString())

        click(form, 0)
        assertEquals(8, adapter.itemCount)
        assertTrue(row(form, 1) is SliderHolder)
    }
}

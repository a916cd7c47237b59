package ru.galmelor.insurance

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.galmelor.insurance.data.InsuranceData
import ru.galmelor.insurance.holder.CategoryHolder

/**
 * Test helper: starts the app's screens as a user reaches them and reads their rows. A tall screen
 * keeps every form row laid out.
 */
@Config(qualifiers = "w360dp-h1400dp")
abstract class ScreenTest {

    private val launched = mutableListOf<ActivityController<*>>()

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> {
        val controller = Robolectric.buildActivity(type, intent).setup()
        launched.add(controller)
        return controller
    }

    /** Destroys what the test left open, so no form stays registered in NotificationCenter. */
    @After
    fun destroyLaunched() {
        launched.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    fun recyclerView(activity: Activity): RecyclerView = activity.findViewById(R.id.recyclerView)

    /** The row at position, laid out anew after the last change. */
    fun row(activity: Activity, position: Int): RecyclerView.ViewHolder {
        idle()
        val recyclerView = recyclerView(activity)
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(recyclerView.height, View.MeasureSpec.EXACTLY))
        recyclerView.layout(recyclerView.left, recyclerView.top, recyclerView.right, recyclerView.bottom)
        return recyclerView.findViewHolderForAdapterPosition(position)!!
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun text(activity: Activity, position: Int, id: Int): String =
        row(activity, position).itemView.findViewById<TextView>(id).text.toString()

    fun click(activity: Activity, position: Int) {
        row(activity, position).itemView.performClick()
        idle()
    }

    fun slide(activity: Activity, position: Int, progress: Int) {
        row(activity, position).itemView.findViewById<SeekBar>(R.id.seekBar).progress = progress
    }

    /** Opens the category's form as a tap on its launcher row does. */
    fun openForm(data: InsuranceData): CustomizationActivity {
        val main = launch(MainActivity::class.java).get()
        click(main, data.ordinal)
        return launch(CustomizationActivity::class.java, started(main)).get()
    }

    /** Taps Pick and opens the results screen it starts. */
    fun pick(form: CustomizationActivity): ResultActivity {
        form.findViewById<View>(R.id.buttonPick).performClick()
        return launch(ResultActivity::class.java, started(form)).get()
    }

    fun names(results: ResultActivity): List<String> {
        val count = recyclerView(results).adapter!!.itemCount
        return (0 until count).map { row(results, it) }.filterIsInstance<CategoryHolder>().map { it.categoryName.text.toString() }
    }
}

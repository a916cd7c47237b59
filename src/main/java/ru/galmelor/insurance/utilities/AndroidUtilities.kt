package ru.galmelor.insurance.utilities

import android.content.Context
import ru.galmelor.insurance.GalmelorApplication

/**
 * Converts dp to pixels: at density 2.0, 8dp gives 16px.
 */
fun Context.dp(value: Float): Float {
    return value * resources.displayMetrics.density
}

fun getGlobalContext(): Context {
    return GalmelorApplication.applicationContext
}

object AndroidUtilities {

    /**
     * A screen whose shorter side is at least 600dp counts as a tablet.
     */
    fun isTablet(): Boolean {
        return getGlobalContext().resources.configuration.smallestScreenWidthDp >= 600
    }

}

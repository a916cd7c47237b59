/*
 * Lists property location zones (Moscow, Saint Petersburg or any other place) as ids 0 to 2 with
 * label resources.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R

enum class PropertyZone(val id: Int, @StringRes val localizable: Int) {
    MOSCOW(0, R.string.Zone_Moscow),
    SAINTPETERSBURG(1, R.string.Zone_Saint_Petersburg),
    OTHER(2, R.string.Zone_Other)
}

/*
 * Lists the kinds of property that can be insured (flat, house or dacha) with ids 0 to 2.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R

enum class PropertyType(val id: Int, @StringRes val localizable: Int) {
    FLAT(0, R.string.Property_Flat),
    HOUSE(1, R.string.Property_House),
    DACHA(2, R.string.Property_Dacha)
}

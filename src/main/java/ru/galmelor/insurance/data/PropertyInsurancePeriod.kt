/*
 * Gives the property insurance period choices: a one-year term with id 0, or any other period with
 * id 1.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R

enum class PropertyInsurancePeriod(val id: Int, @StringRes val localizable: Int) {
    ONEYEAR(0, R.string.Period_One_Year),
    OTHER(1, R.string.Period_Other)
}

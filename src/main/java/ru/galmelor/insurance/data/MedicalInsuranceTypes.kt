/*
 * Lists medical insurance kinds, each with a label string resource and an id from 0 to 5 in
 * declaration order.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R

enum class MedicalInsuranceTypes(val id: Int, @StringRes val localizable: Int) {
    REQUIRED(0, R.string.Label_Oms),
    VOLUNTARY(1, R.string.Label_Voluntary),
    TICK(2, R.string.Label_Tick_Protection),
    ACCIDENT(3, R.string.Label_Accident),
    HARD(4, R.string.Label_Hard_Insurance),
    SPORT(5, R.string.Label_Sport)
}

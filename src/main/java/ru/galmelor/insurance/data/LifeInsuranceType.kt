/*
 * Lists life insurance kinds, each pairing an id from 0 to 2 with a label string resource.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R

enum class LifeInsuranceType(val id: Int, @StringRes val localizable: Int) {
    ACCUMULATIVE(0, R.string.Life_Type_Accumulative),
    INVESTMENT(1, R.string.Life_Type_Investment),
    RISKY(2, R.string.Life_Type_Risky)
}

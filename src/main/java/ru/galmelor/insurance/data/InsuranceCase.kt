/*
 * Names auto insurance cases with ids and label resources; THEFTANDDAMAGE is declared first but
 * has id 5, so id and ordinal differ, and THEFT has ordinal 1 yet id 0.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R

enum class InsuranceCase(val id: Int, @StringRes val localizable: Int) {
    THEFTANDDAMAGE(5, R.string.Auto_Case_TheftDamage),
    THEFT(0, R.string.Auto_Case_Theft),
    DAMAGE(1, R.string.Auto_Case_Damage),
    TOTALDAMAGE(2, R.string.Auto_Case_TotalDamage),
    ACCIDENT(3, R.string.Auto_Case_Accident)
}

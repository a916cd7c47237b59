/*
 * Lists payment frequencies for life insurance, each with an id and a label resource; ids follow
 * declaration order, ending with ATATIME at id 4.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R

enum class LifeInsurancePayingFrequency(val id: Int, @StringRes val localizable: Int) {
    ANNUAL(0, R.string.Frequency_Annual),
    QUARTERLY(1, R.string.Frequency_Quarterly),
    SEMIANNUALLY(2, R.string.Frequency_Semiannualy),
    MONTHLY(3, R.string.Frequency_Monthly),
    ATATIME(4, R.string.Frequency_Atatime)
}

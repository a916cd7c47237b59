/*
 * Period units, each with an id, a label string resource and min, max and default amounts; for
 * example, DAYS spans 0..29 and defaults to 9.
 */
package ru.galmelor.insurance.insurance.controllers

import androidx.annotation.StringRes

import ru.galmelor.insurance.R

enum class PeriodOfInsurance(val id:Int, @StringRes val localized:Int, val min:Int, val max: Int, val default:Int) {

    DAYS(0, R.string.Period_Days, 0, 29, 9),
    MONTHS(1, R.string.Period_Month, 0, 11,0),
    YEAR(2, R.string.Period_Year, 0, 2, 0),
    UNLIMITED(3, R.string.Period_Unlimited, -1, -1, 0)

}

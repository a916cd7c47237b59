/*
 * Lists currencies for life insurance, each with an id and a label string resource.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R

enum class LifeCurrency(val id: Int, @StringRes val localizable: Int) {
    RUB(0, R.string.Currency_Rub),
    USD(1, R.string.Currency_Usd)
}

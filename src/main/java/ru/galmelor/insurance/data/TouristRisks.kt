/*
 * Lists the risks a tourist policy can cover, each with a numeric id and a label string resource.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R

/**
 * Ids 0 to 10 follow declaration order, so DESEASE, the eleventh entry, has id 10.
 */
enum class TouristRisks(val id: Int, @StringRes val localizable: Int) {
    PROPERTY(0, R.string.Tourist_Risk_Property),
    LUGGAGE(1, R.string.Tourist_Risk_Luggage),
    CITIZEN(2, R.string.Tourist_Risk_Citizen),
    ACCIDENT(3, R.string.Tourist_Risk_Accident),
    CANCEL(4, R.string.Tourist_Risk_Cancel),
    DELAY(5, R.string.Tourist_Risk_Delay),
    DOCUMENTS(6, R.string.Tourist_Risk_Documents),
    ACTIVE(7, R.string.Tourist_Risk_Active),
    EXTREME(8, R.string.Tourist_Risk_Extreme),
    DANGER(9, R.string.Tourist_Risk_Danger),
    DESEASE(10, R.string.Tourist_Risk_Desease)
}

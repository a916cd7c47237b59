/*
 * Lists the car elements that can be compensated, each with a numeric id and a label string
 * resource; ids 0 to 5 follow declaration order.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R

enum class CompensationElements(val id: Int, @StringRes val localizable: Int) {
    GLASSES(0, R.string.Element_Glasses),
    BODYPARTS(1, R.string.Element_BodyParts),
    HEADLIGHTS(2, R.string.Element_Headlights),
    MIRRORS(3, R.string.Element_Mirrors),
    WINDOWS(4, R.string.Element_Windows),
    BULLIES(5, R.string.Element_Bullies)
}

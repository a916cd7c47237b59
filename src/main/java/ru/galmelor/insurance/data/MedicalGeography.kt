/*
 * Lists coverage regions for medical insurance, each an id with a label string resource that
 * TouristZone also uses.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R

enum class MedicalGeography(val id: Int, @StringRes val localizable: Int) {
    RUSSIA(0, R.string.Geography_Russia),
    WORLD(1, R.string.Geography_World)
}

/*
 * Lists travel zones with ids 0 to 2; WORLD has id 2 here but id 1 in MedicalGeography, even
 * though both use the same label.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R

enum class TouristZone(val id: Int, @StringRes val localizable: Int) {
    RUSSIA(0, R.string.Geography_Russia),
    SHENGEN(1, R.string.Zone_Shengen),
    WORLD(2, R.string.Geography_World)
}

/*
 * Lists the objects a property policy can insure, each with a numeric id and a label string
 * resource.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R

/**
 * Ids 0 to 12 follow declaration order without gaps, so id equals ordinal; NEIGHBORS, the last of
 * thirteen entries, has id 12.
 */
enum class PropertyTargets(val id: Int, @StringRes val localizable: Int) {
    CONSTRUCTION(0, R.string.Property_Target_Construction),
    INTERIOR(1, R.string.Property_Target_Interior),
    MOVABLE(2, R.string.Property_Target_Movable),
    TECHNICAL(3, R.string.Property_Target_Technical),
    CITIZEN(4, R.string.Property_Target_Citizen),
    ENGINEER(5, R.string.Property_Target_Engineer),
    HOMEPROPERTY(6, R.string.Property_Target_HomeProperty),
    EXTERIOR(7, R.string.Property_Target_Exterior),
    ANTIQUES(8, R.string.Property_Target_Antiques),
    SANITARY(9, R.string.Property_Target_Sanitary),
    GLAZING(10, R.string.Property_Target_Glazing),
    ADDITIONAL(11, R.string.Property_Target_Additional),
    NEIGHBORS(12, R.string.Property_Target_Neighbors)
}

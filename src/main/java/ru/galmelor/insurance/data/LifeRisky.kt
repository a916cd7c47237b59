/*
 * Lists the risks that life insurance can cover, each with an id and a label string resource.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R

/**
 * Ids 0 to 8 follow declaration order, so TEMPORARYDIS, the sixth entry, has id 5.
 */
enum class LifeRisky(val id: Int, @StringRes val localizable: Int) {
    DEATH(0, R.string.Life_Risk_Death),
    INJURY(1, R.string.Life_Risk_Injury),
    DISABILITY(2, R.string.Life_Risk_Disability),
    CRITICALDISEASE(3, R.string.Life_Risk_CriticalDisease),
    HOSPITALITY(4, R.string.Life_Risk_Hospitality),
    TEMPORARYDIS(5, R.string.Life_Risk_Temporary),
    SURVIVAL(6, R.string.Life_Risk_Survival),
    ROADACCIDENT(7, R.string.Life_Risk_RoadAccident),
    PROFESSIONAL(8, R.string.Life_Risk_Professional)
}

/*
 * Lists the risks a property policy can cover, each with a numeric id and a label string resource.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R

/**
 * Ids run from 0 to 16 with no gaps and follow declaration order, so id and ordinal agree; for
 * example, TERRORISM is the twelfth entry and has id 11.
 */
enum class PropertyRisks(val id: Int, @StringRes val localizable: Int) {
    FIRE(0, R.string.Property_Risk_Fire),
    GASEXPLODE(1, R.string.Property_Risk_GasExplode),
    NATURALDISASTER(2, R.string.Property_Risk_NaturalDisaster),
    STEAL(3, R.string.Property_Risk_Steal),
    ROBBERY(4, R.string.Property_Risk_Robbery),
    THIRDPERSON(5, R.string.Property_Risk_ThirdParty),
    FLOOD(6, R.string.Property_Risk_Flood),
    WATER(7, R.string.Property_Risk_Water),
    TREEFALLING(8, R.string.Property_Risk_TreeFall),
    FLYFALL(9, R.string.Property_Risk_FlyFall),
    HITTINGVEHICLES(10, R.string.Property_Risk_Vehicles),
    TERRORISM(11, R.string.Property_Risk_Terrorism),
    DIVERSION(12, R.string.Property_Risk_Diversion),
    EMERGENCY(13, R.string.Property_Risk_Emergency),
    EXPLODE(14, R.string.Property_Risk_Explode),
    SHORTCIRCUIT(15, R.string.Property_Risk_ShortCircuit),
    LEAKAGE(16, R.string.Property_Risk_Leakage)
}

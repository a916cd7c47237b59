/*
 * Lists the extra options that can be added to an auto policy, pairing each with a numeric id and
 * a string resource for its label.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R

/**
 * Ids run from 0 to 10 in declaration order, so id and ordinal agree here; for example, TAXI is 6
 * both ways.
 */
enum class AutoAdditionalOptions(val id: Int, @StringRes val localizable: Int) {
    TOWING(0, R.string.Additional_Towing),
    COMISSIONER(1, R.string.Additional_Comissioner),
    COLLECTIONREF(2, R.string.Additional_CollectionReferences),
    TECHNICAL(3, R.string.Additional_TechnicalHelp),
    POLICEDELIVERY(4, R.string.Additional_PoliceDelivery),
    AUTOTOREPLACE(5, R.string.Additional_AutoReplace),
    TAXI(6, R.string.Additional_Taxi),
    INSURANCE(7, R.string.Additional_InsuranceDriver),
    VALUEGARANTY(8, R.string.Additional_Garanty),
    OFFICIALDEALER(9, R.string.Additional_OfficialRepair),
    UNOFFICIALDEALER(10, R.string.Additional_UnOfficialRepair)
}

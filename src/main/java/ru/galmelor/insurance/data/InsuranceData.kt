/*
 * Registers each insurance kind with a numeric id, a title string resource, two controller classes
 * (one extending AdapterController, one extending ExpandController) and a short lowercase text
 * key. The controllers are stored as Class objects, not instances, so whoever reads a constant
 * decides how and when to create them. Ids 0 to 6 follow declaration order.
 */
package ru.galmelor.insurance.data

import androidx.annotation.StringRes
import ru.galmelor.insurance.R
import ru.galmelor.insurance.insurance.controllers.AdapterController
import ru.galmelor.insurance.insurance.controllers.AutoController
import ru.galmelor.insurance.insurance.controllers.LifeController
import ru.galmelor.insurance.insurance.controllers.MedicalController
import ru.galmelor.insurance.insurance.controllers.PropertyController
import ru.galmelor.insurance.insurance.controllers.TouristController
import ru.galmelor.insurance.insurance.expand.AutoExpanderController
import ru.galmelor.insurance.insurance.expand.ExpandController
import ru.galmelor.insurance.insurance.expand.LifeExpanderController
import ru.galmelor.insurance.insurance.expand.MedicalExpanderController
import ru.galmelor.insurance.insurance.expand.PropertyExpanderController
import ru.galmelor.insurance.insurance.expand.TouristExpanderController

/**
 * The out-projected Class types mean creator must be AdapterController or a subtype, and expander
 * must be ExpandController or a subtype; the compiler checks this.
 */
enum class InsuranceData(val id: Int,
                         @StringRes val localization: Int,
                         val creator: Class<out AdapterController>,
                         val expander: Class<out ExpandController>,
                         val shortType: String) {
    /**
     * All shortType values are distinct, so the key alone identifies a constant; for example,
     * "galmelor" belongs to GALMELOR and "galmelor_calculator" to GALMELOR_CALCULATOR.
     */
    MEDICAL(0, R.string.Insurance_Medical, MedicalController::class.java, MedicalExpanderController::class.java, "medical"),
    TOURIST(1, R.string.Insurance_Tourist, TouristController::class.java, TouristExpanderController::class.java, "tourist"),
    PROPERTY(2, R.string.Insurance_Belongings, PropertyController::class.java, PropertyExpanderController::class.java, "property"),
    /**
     * GALMELOR, GALMELOR_CALCULATOR and AUTO share AutoController and AutoExpanderController, so only
     * id, title and shortType tell them apart.
     */
    GALMELOR(3, R.string.Label_GALMELOR, AutoController::class.java, AutoExpanderController::class.java, "galmelor"),
    GALMELOR_CALCULATOR(4, R.string.Label_Calculator, AutoController::class.java, AutoExpanderController::class.java, "galmelor_calculator"),
    AUTO(5, R.string.Insurance_Auto, AutoController::class.java, AutoExpanderController::class.java, "auto"),
    LIFE(6, R.string.Insurance_Life, LifeController::class.java, LifeExpanderController::class.java, "life");
}

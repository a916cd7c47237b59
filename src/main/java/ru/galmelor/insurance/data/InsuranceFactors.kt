/*
 * Names input control kinds by id alone, with no label resource.
 */
package ru.galmelor.insurance.data

enum class InsuranceFactors(val id: Int) {
    SELECTOR(0),
    SLIDER(1),
    CHECKER(2),
    SLIDER_PERIOD(3),
    TOGGLE(4)
}

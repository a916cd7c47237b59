/*
 * Serializable wrapper letting a list of CheckingData travel through Intent extras and Bundles.
 */
package ru.galmelor.insurance

import java.io.Serializable

class CheckerSerializable : Serializable {

    val data = mutableListOf<CheckingData>()

}

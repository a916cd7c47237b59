package ru.galmelor.insurance

import java.io.Serializable

/**
 * Serializable holder for the selecting list: string resource ids and the index of the chosen one.
 */
class SelectingSerializable : Serializable {

    val data = mutableListOf<Int>()

    var currentSelecting: Int = 0

}

/*
 * One checkable option: its id, mutable checked state and string resource label.
 */
package ru.galmelor.insurance

import androidx.annotation.StringRes
import java.io.Serializable

class CheckingData(
    val id: Int,
    var isChecked: Boolean = false,
    @StringRes val localizable: Int
) : Serializable

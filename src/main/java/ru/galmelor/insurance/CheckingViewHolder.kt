/*
 * Caches the CheckBox of an item_checking row so binding needs no repeated view lookups.
 */
package ru.galmelor.insurance

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

class CheckingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val checkBox = itemView.findViewById<CheckBox>(R.id.checkBox)

}

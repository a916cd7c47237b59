/*
 * Caches the header and amount text views of one expandable row, found once at creation; callers
 * fill in their text.
 */
package ru.galmelor.insurance.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.R

class TextExpandHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val headerView: TextView
    val amountView: TextView

    init {

        headerView = itemView.findViewById(R.id.headerView)
        amountView = itemView.findViewById(R.id.amountView)

    }

}

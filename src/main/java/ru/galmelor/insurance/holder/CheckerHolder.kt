/*
 * Holds the header and counter text views of one checker row, found once when the holder is made;
 * callers set their text directly.
 */
package ru.galmelor.insurance.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.R

class CheckerHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val headerLabel: TextView
    val counterView: TextView

    init {

        headerLabel = itemView.findViewById(R.id.headerLabel)
        counterView = itemView.findViewById(R.id.counterView)

    }

}

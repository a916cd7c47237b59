/*
 * Caches the single header text view of a header row, found under the headerLabel id.
 */
package ru.galmelor.insurance.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.R

class HeaderCell(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val headerView: TextView

    init {

        headerView = itemView.findViewById(R.id.headerLabel)

    }

}

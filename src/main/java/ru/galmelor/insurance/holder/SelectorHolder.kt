/*
 * Caches the header and body text views of one selector row, which AdapterController creates for
 * the SELECTOR view type.
 */
package ru.galmelor.insurance.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.R

class SelectorHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {

    val headerLabel: TextView
    val bodyLabel: TextView

    init {

        headerLabel = itemView.findViewById(R.id.headerLabel)
        bodyLabel = itemView.findViewById(R.id.bodyLabel)

    }

}

/*
 * Caches the same five views as SliderHolder, but from the item_slider_period layout that
 * AdapterController inflates for the SLIDER_PERIOD view type, so a holder's class shows which
 * slider layout it wraps.
 */
package ru.galmelor.insurance.holder

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.R

class SliderPeriodHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val headerLabel: TextView
    val seekBar: SeekBar
    val leftLabel: TextView
    val rightLabel: TextView
    val progressLabel: TextView

    init {

        headerLabel = itemView.findViewById(R.id.headerLabel)
        seekBar = itemView.findViewById(R.id.seekBar)
        leftLabel = itemView.findViewById(R.id.leftLabel)
        rightLabel = itemView.findViewById(R.id.rightLabel)
        progressLabel = itemView.findViewById(R.id.progressLabel)

    }

}

package ru.galmelor.insurance.holder

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.R

/**
 * Toggle row: a label and the check box that holds the flag.
 */
class ExpandHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val textView: TextView
    val checkBox: CheckBox

    init {

        textView = itemView.findViewById(R.id.textView)
        checkBox = itemView.findViewById(R.id.checkBox)

    }

}

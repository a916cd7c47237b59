/*
 * Caches the single text view of an expandable name row; callers set its text directly.
 */
package ru.galmelor.insurance.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.R

class NameExpandHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val textView: TextView

    init {

        textView = itemView.findViewById(R.id.textView)

    }

}

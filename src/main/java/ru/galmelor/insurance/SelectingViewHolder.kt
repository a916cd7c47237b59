package ru.galmelor.insurance

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Looks up the label and the checkmark once per inflated row so binding can reuse them.
 */
class SelectingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val textView = itemView.findViewById<TextView>(R.id.textView)
    val imageView = itemView.findViewById<ImageView>(R.id.imageView)

}

/*
 * Shows one row whose container is rebuilt on every bind with one bulleted black text line per
 * list entry, beside a separately exposed text view.
 */
package ru.galmelor.insurance.holder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.R

class ContainerExpandHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private val containerView: LinearLayout
    val textView: TextView

    init {

        containerView = itemView.findViewById(R.id.containerView)
        textView = itemView.findViewById(R.id.textView)

    }

    @SuppressLint("SetTextI18n")
    fun bind(context: Context, list:List<String>) {

        // Clearing first matters because holders are reused: without it, the previous row's lines
        // would stay and the new ones would stack below them. An empty list leaves the container
        // empty.
        this.containerView.removeAllViews()

        list.forEach {

            val textView = TextView(context)
            textView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            textView.text = "•  ".plus(it)

            textView.setTextColor(Color.BLACK)

            this.containerView.addView(textView)

        }
    }
}

/*
 * Caches the card, image and name views of one category row so they are looked up once per holder,
 * not on every bind; bind then fills each reused row.
 */
package ru.galmelor.insurance.holder

import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import ru.galmelor.insurance.R
import ru.galmelor.insurance.widget.ImageReceiver

class CategoryHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {

    var cardView:CardView
    val imageReceiver: ImageReceiver
    val categoryName: TextView

    init {

        cardView = itemView.findViewById(R.id.cardView)

        imageReceiver = itemView.findViewById(R.id.imageReceiver)
        categoryName = itemView.findViewById(R.id.categoryName)

    }

    /**
     * img must be a drawable resource id, since it goes straight to setImageResource; string
     * becomes the visible label.
     */
    fun bind(string:String, @DrawableRes img:Int) {

        imageReceiver.setImageResource(img)
        categoryName.text = string

    }

}

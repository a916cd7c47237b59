/*
 * Draws a divider under each RecyclerView item at or after mStartPosition and reserves space for
 * it. getItemOffsets adds the divider's intrinsic height below such items, and onDrawOver paints
 * the drawable into that band, inset on both sides by the activity horizontal margin. Earlier
 * items get no offset and no divider, and the one-argument constructor starts at position 0.
 */
package ru.galmelor.insurance.utilities

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.galmelor.insurance.R

class DefaultDividerDecoration(
    context: Context,
    private var mStartPosition: Int
) : RecyclerView.ItemDecoration() {

    private val mDivider: Drawable? = ContextCompat.getDrawable(context, R.drawable.default_divider)
    private var mBounds: Rect = Rect()
    private var mContext: Context = context
    private var mDefaultPadding: Int = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)

    constructor(context: Context): this(context, 0)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // With no layout manager or no drawable there is nothing to draw against, so the pass is
        // skipped.
        if (parent.layoutManager == null || mDivider == null) {
            return
        }

        c.save()

        val left: Int
        val right: Int

        // With clipToPadding, dividers span between the side paddings and are clipped to the
        // padded area; otherwise they span the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            if (parent.getChildLayoutPosition(child) >= mStartPosition) {
                parent.getDecoratedBoundsWithMargins(child, mBounds)

                val bottom = mBounds.bottom
                // For example, a decorated bottom of 300 and a 2px divider give a top of 298,
                // which is the band getItemOffsets reserved.
                val top = bottom - mDivider.intrinsicHeight

                mDivider.setBounds(left + mDefaultPadding, top, right - mDefaultPadding, bottom)
                mDivider.draw(c)
            }
        }
        c.restore()
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        if (position < mStartPosition) {
            outRect.setEmpty()
        } else {
            outRect.bottom = mDivider?.intrinsicHeight ?: 0
        }
    }
}

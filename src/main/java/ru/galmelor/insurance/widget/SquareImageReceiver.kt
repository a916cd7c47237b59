/*
 * A variant whose height is measured under the width's constraint, for square tiles.
 */
package ru.galmelor.insurance.widget

import android.content.Context
import android.util.AttributeSet

class SquareImageReceiver @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageReceiver(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec goes in both slots, so an exact 300px width also fixes the height at
        // 300px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}

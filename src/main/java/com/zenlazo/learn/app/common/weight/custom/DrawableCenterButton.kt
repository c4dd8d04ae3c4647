/*
 * Draws a button's left drawable and its text as one centred block by shifting the canvas before
 * the normal draw.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** Button whose left drawable and text are drawn together in the middle. */
class DrawableCenterButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        if (left != null) {
            // The block is text width plus drawable padding plus icon width; e.g. width 300, block
            // 100 and padding 10 on each side shift it by (300-100-10-10)/2 = 90.
            val content = paint.measureText(text.toString()) + compoundDrawablePadding + left.intrinsicWidth
            canvas.translate((width - content - paddingLeft - paddingRight) / 2f, 0f)
        }
        super.onDraw(canvas)
    }
}

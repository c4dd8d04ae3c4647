package app.indicator.drawer

import android.graphics.Canvas

/** Draws a page indicator. */
interface IndicatorDrawer {
    fun onDraw(canvas: Canvas)
}

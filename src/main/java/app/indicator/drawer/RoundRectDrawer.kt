/*
 * Draws each page mark as a rounded rectangle with a corner radius of half its height, giving
 * rounded ends.
 */
package app.indicator.drawer

import android.graphics.Canvas
import android.graphics.RectF
import app.indicator.option.IndicatorOptions

class RoundRectDrawer(options: IndicatorOptions) : BaseDrawer(options) {
    override fun drawMark(canvas: Canvas, bounds: RectF) =
        canvas.drawRoundRect(bounds, bounds.height() / 2, bounds.height() / 2, paint)
}

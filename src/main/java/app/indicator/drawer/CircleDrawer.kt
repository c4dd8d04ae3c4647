/*
 * Draws each page mark as a circle centred in its slot, with a radius of half the shorter side (16
 * by 8 gives 4).
 */
package app.indicator.drawer

import android.graphics.Canvas
import android.graphics.RectF
import app.indicator.option.IndicatorOptions

class CircleDrawer(options: IndicatorOptions) : BaseDrawer(options) {
    override fun drawMark(canvas: Canvas, bounds: RectF) =
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), minOf(bounds.width(), bounds.height()) / 2, paint)
}

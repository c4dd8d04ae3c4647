/*
 * Draws each page mark as a rectangle filling its whole slot, a dash.
 */
package app.indicator.drawer

import android.graphics.Canvas
import android.graphics.RectF
import app.indicator.option.IndicatorOptions

class DashDrawer(options: IndicatorOptions) : BaseDrawer(options) {
    override fun drawMark(canvas: Canvas, bounds: RectF) = canvas.drawRect(bounds, paint)
}

package app.indicator.drawer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.indicator.option.IndicatorOptions

/** Draws one mark per page in a row, the current page's in the checked colour. */
abstract class BaseDrawer(val options: IndicatorOptions) : IndicatorDrawer {
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until options.pageSize) {
            paint.color = if (i == options.currentPosition) options.checkedColor else options.normalColor
            val left = i * (options.sliderWidth + options.sliderGap)
            drawMark(canvas, RectF(left, 0f, left + options.sliderWidth, options.sliderHeight))
        }
    }

    protected abstract fun drawMark(canvas: Canvas, bounds: RectF)
}

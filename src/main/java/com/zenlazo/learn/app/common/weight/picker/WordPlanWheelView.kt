package com.zenlazo.learn.app.common.weight.picker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import java.util.concurrent.ScheduledFuture
import kotlin.math.abs
import kotlin.math.roundToInt

/** Wheel that picks the daily word count of a plan. */
class WordPlanWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    /** The running fling (FlingListener schedules it), if any. */
    @JvmField
    var scheduledFuture: ScheduledFuture<*>? = null

    /** How far the wheel has turned, in pixels. */
    @Volatile
    var totalScrollY = 0f

    fun cancelFuture() {
        scheduledFuture?.cancel(true)
        scheduledFuture = null
    }

    private var items: List<String> = emptyList()

    /** The item at the wheel's middle. */
    var selectedIndex = 0
        private set

    private var onItemSelected: (Int) -> Unit = {}

    private val itemHeight = 40f * resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 16f * resources.displayMetrics.scaledDensity
    }

    private val gestures = GestureDetector(context, FlingListener(this))

    private var lastY = 0f

    /** The wheel's items, [index] at its middle. */
    fun setItems(items: List<String>, index: Int) {
        this.items = items
        selectedIndex = index.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        totalScrollY = selectedIndex * itemHeight
        invalidate()
    }

    /** Told the index the wheel comes to rest on after a drag or fling. */
    fun setOnItemSelectListener(listener: (Int) -> Unit) {
        onItemSelected = listener
    }

    /** Stops at the item nearest the middle and tells it. */
    fun settle() {
        if (items.isEmpty()) return
        selectedIndex = (totalScrollY / itemHeight).roundToInt().coerceIn(0, items.size - 1)
        totalScrollY = selectedIndex * itemHeight
        invalidate()
        onItemSelected(selectedIndex)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((itemHeight * 5).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val middle = height / 2f
        items.forEachIndexed { i, item ->
            val y = middle + i * itemHeight - totalScrollY
            if (y < -itemHeight || y > height + itemHeight) return@forEachIndexed
            paint.color = if (i == selectedIndex) 0xFF03A9F4.toInt() else 0xFFBBBBBB.toInt()
            canvas.drawText(item, width / 2f, y - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (gestures.onTouchEvent(event) && event.actionMasked == MotionEvent.ACTION_UP) return true
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                cancelFuture()
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                totalScrollY += lastY - event.y
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> settle()
        }
        return true
    }

    /** One 5 ms step of a fling: turns the wheel by the velocity's share and slows it, until it stops. */
    class FlingTask(private val view: WordPlanWheelView, private var velocityY: Float) : Runnable {
        override fun run() {
            if (abs(velocityY) < 20f) {
                view.cancelFuture()
                view.post { view.settle() }
                return
            }
            view.totalScrollY -= velocityY * 0.005f
            velocityY *= 0.96f
            view.postInvalidate()
        }
    }

    companion object {
        /** The wheel's shared state flag (FlingListener reads it). */
        @JvmField
        var staticState = 0
    }

    /** Listener of the wheel's selection (WordPlanPickerListener holds its callback, items and index). */
    interface WheelSelectListener
}

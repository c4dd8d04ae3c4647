package com.zenlazo.learn.app.common.weight.picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.util.concurrent.ScheduledFuture
import kotlin.math.abs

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

    /** One 5 ms step of a fling: turns the wheel by the velocity's share and slows it, until it stops. */
    class FlingTask(private val view: WordPlanWheelView, private var velocityY: Float) : Runnable {
        override fun run() {
            if (abs(velocityY) < 20f) {
                view.cancelFuture()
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

package com.zenlazo.learn.app.common.weight.hwr.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.hwr.tflite.HwrRecognizer

/**
 * Pad that takes handwritten input: it draws the strokes as they are written and, once the writer
 * pauses, hands them to the recognizer; the best candidate goes to the [OnHwrListener] and the pad
 * is cleared for the next character. Its 删除 and 关闭 go to the listener too; 关闭 hides the pad.
 */
class HandwritingView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnHwrListener {
        fun onClose()
        fun onBackspace()
        fun onInput(result: String)
        fun onFail()
    }

    private var listener: OnHwrListener? = null
    private val strokes = ArrayList<ArrayList<PointF>>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 8f
    }
    private val recognize = Runnable {
        val candidates = HwrRecognizer.recognize(strokes)
        strokes.clear()
        invalidate()
        candidates.firstOrNull()?.let { listener?.onInput(it) } ?: listener?.onFail()
    }

    init {
        setWillNotDraw(false)
        // The pad's area shows where the layout gives it no background of its own.
        if (background == null) setBackgroundResource(R.drawable.hwr_pad_frame)
        LayoutInflater.from(context).inflate(R.layout.view_hwr_pad, this, true)
        requireViewById<View>(R.id.text_hwr_delete).setOnClickListener { listener?.onBackspace() }
        requireViewById<View>(R.id.text_hwr_close).setOnClickListener {
            HandwritingUtils.hide(this)
            listener?.onClose()
        }
    }

    fun setHwrListener(listener: OnHwrListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                removeCallbacks(recognize)
                strokes.add(arrayListOf(PointF(event.x, event.y)))
            }
            MotionEvent.ACTION_MOVE -> strokes.lastOrNull()?.add(PointF(event.x, event.y))
            MotionEvent.ACTION_UP -> postDelayed(recognize, PAUSE_MILLIS)
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (stroke in strokes) {
            val path = Path()
            stroke.forEachIndexed { i, p -> if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y) }
            canvas.drawPath(path, paint)
        }
    }

    companion object {
        /** How long the writer may pause between strokes of one character. */
        const val PAUSE_MILLIS = 600L
    }
}

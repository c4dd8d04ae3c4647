package com.zenlazo.learn.app.kanji.detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Draws the strokes of a kanji: the kanji in the stroke colour over its background colour. */
class KanjiAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** The dispatchers' listener kind for this view. */
    interface OnQueryListener

    private var kanji = ""
    private var onAnimEnd: (() -> Unit)? = null
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var background = 0

    fun setStrokeColor(color: Int) {
        strokePaint.color = color
    }

    fun setStrokeBackgroundColor(color: Int) {
        background = color
    }

    fun setOnKanjiAnimListener(listener: () -> Unit) {
        onAnimEnd = listener
    }

    /** Shows [kanji]; the listener hears when it is drawn. */
    fun setKanji(kanji: String) {
        this.kanji = kanji
        contentDescription = kanji
        invalidate()
        post { onAnimEnd?.invoke() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(background)
        strokePaint.textSize = minOf(width, height) * 0.8f
        canvas.drawText(kanji, width / 2f, height / 2f - (strokePaint.descent() + strokePaint.ascent()) / 2, strokePaint)
    }
}

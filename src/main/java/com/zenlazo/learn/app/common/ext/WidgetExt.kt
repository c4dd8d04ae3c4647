package com.zenlazo.learn.app.common.ext

import android.graphics.Paint
import android.widget.SeekBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A pull on the list runs [action]. */
fun SwipeRefreshLayout.setRefreshListener(action: () -> Unit) = setOnRefreshListener { action() }

/** Each move of the bar gives [action] its new progress. */
fun SeekBar.setOnProgressChanged(action: (Int) -> Unit) = setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = action(progress)
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
})

fun TextView.setUnderline() {
    paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
}

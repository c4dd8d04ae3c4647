/*
 * Once the view is attached to a window, this makes it visible and plays a circular reveal that
 * grows from its centre for the given duration; a detached view is left unchanged.
 */
package app.animation

import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.max

class CircularRevealRunnable(val view: View, val duration: Long) : Runnable {
    override fun run() {
        if (!view.isAttachedToWindow) {
            return
        }
        view.visibility = View.VISIBLE
        val cx = view.width / 2
        val cy = view.height / 2
        ViewAnimationUtils.createCircularReveal(
            view, cx, cy, 0f,
            max(view.width, view.height).toFloat()
        ).apply {
            duration = this@CircularRevealRunnable.duration
        }.start()
    }
}

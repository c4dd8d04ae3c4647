/*
 * View extensions for visibility, a shake animation and debounced clicks through ClickHandler.
 */
package app.ui2

import android.view.View
import android.widget.ImageView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

// Time of the last accepted debounced click
var lastClickTime: Long = 0L

/**
 * 防抖动点击扩展函数
 */
fun View.setDebouncedClickListener(action: (View) -> Unit) {
    // All debounced listeners share lastClickTime, so one accepted click briefly blocks the
    // others.
    setOnClickListener(ClickHandler(action))
}

inline fun View.setGone() {
    visibility = View.GONE
}

inline fun View.setInvisible() {
    visibility = View.INVISIBLE
}

inline fun View.shake() {
    YoYo.with(Techniques.Shake).duration(300).playOn(this)
}

inline fun View.setVisible() {
    visibility = View.VISIBLE
}

inline fun ImageView.setImageVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

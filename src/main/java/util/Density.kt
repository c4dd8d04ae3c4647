package util

import android.content.Context
import com.zenlazo.learn.common.base.appContext

/** [dp] density-independent pixels in this screen's pixels, rounded. */
fun Context.dpToPx(dp: Double): Int = (dp * resources.displayMetrics.density + 0.5).toInt()

fun dp2px(dp: Float): Int = appContext().dpToPx(dp.toDouble())

package util

import android.util.DisplayMetrics
import com.zenlazo.learn.common.base.appContext

/** The screen's metrics, as the app's context sees them. */
fun displayMetrics(): DisplayMetrics = appContext().resources.displayMetrics

object AppContextHolder {
    fun displayMetrics(): DisplayMetrics = util.displayMetrics()
    fun getDisplayMetrics(): DisplayMetrics = util.displayMetrics()
}

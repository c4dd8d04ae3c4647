package mathutil

import kotlin.math.roundToLong

object MathUtils {
    /** [x] rounded to the nearest whole number, halves up. */
    @JvmStatic
    fun roundToLong(x: Float): Long = x.roundToLong()
}

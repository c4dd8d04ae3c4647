package platform

import android.os.Build

object RangeUtils {
    /** The platform's API level. */
    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT
}

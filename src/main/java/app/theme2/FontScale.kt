package app.theme2

import android.content.SharedPreferences
import com.zenlazo.learn.common.ext.sp

/**
 * The app's font scale choices. The factor is what AutoSize applies; 0 follows the system. The
 * saved factor lives under [KEY]; a missing or unknown one is the default.
 */
object FontScale {
    const val KEY = "key_font_scale"

    class Scale(val key: String, val displayName: String, val factor: Float) {
        val label get() = displayName
    }

    val scales = listOf(
        Scale("system", "跟随系统", 0.0f),
        Scale("small", "较小", 0.9f),
        Scale("default", "标准", 1.0f),
        Scale("balanced", "适中", 1.1f),
        Scale("large", "较大", 1.2f),
        Scale("extraLarge", "特大", 1.35f)
    )
    private val default = scales[2]

    fun sp(): SharedPreferences = sp("shared_file_config_all")

    fun fromSavedValue(value: Float): Scale = scales.firstOrNull { it.factor == value } ?: default

    fun scaleOf(key: String?): Scale = scales.firstOrNull { it.key == key } ?: default

    /** The saved factor. */
    fun current(): Float = fromSavedValue(sp().getFloat(KEY, default.factor)).factor

    fun currentKey(): String = fromSavedValue(current()).key

    /** The factor the app runs with, read at start. */
    fun scale(): Float = current()
}

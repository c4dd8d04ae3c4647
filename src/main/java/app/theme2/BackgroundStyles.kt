package app.theme2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.content.SharedPreferences
import com.zenlazo.learn.common.ext.sp

/** One app background: "system" is the window's own; the others are a soft gradient of two colours. */
class BackgroundStyle(val key: String, val name: String, val colors: IntArray) {
    val displayName get() = name
}

/**
 * The app's backgrounds. The chosen key lives under [KEY]; a missing or unknown one is "system".
 * Each background goes with one theme of ThemeRegistry ([themeByBackground]).
 */
object BackgroundStyles {
    const val KEY = "key_app_background_style"

    private fun style(key: String, name: String, from: String, to: String) =
        BackgroundStyle(key, name, intArrayOf(Color.parseColor(from), Color.parseColor(to)))

    private val styles = listOf(
        BackgroundStyle("system", "系统默认", intArrayOf(Color.WHITE, Color.WHITE)),
        style("gradientSakura", "樱花", "#FFF3F8", "#FFD6E7"),
        style("gradientOcean", "海洋", "#EEF6FF", "#CFE3FF"),
        style("gradientForest", "森林", "#EFFAF1", "#CDEBD4"),
        style("gradientOverlaySunset", "日落", "#FFF6EC", "#FFE0C2"),
        style("gradientOverlayLavender", "薰衣草", "#F6F1FF", "#E2D6FF")
    )

    val themeByBackground = mapOf(
        "system" to "classic", "gradientSakura" to "sakura", "gradientOcean" to "ocean",
        "gradientForest" to "forest", "gradientOverlaySunset" to "sunset", "gradientOverlayLavender" to "lavender"
    )

    fun sp(): SharedPreferences = sp("shared_file_config_all")

    fun getBackgrounds(): List<BackgroundStyle> = styles

    /** Always a listed style: an unknown key gives "system". */
    fun resolve(key: String?): BackgroundStyle = styles.firstOrNull { it.key == key } ?: styles.first()

    fun styleOf(key: String?): BackgroundStyle = resolve(key)

    fun getCurrentBackground(): String = resolve(sp().getString(KEY, null)).key

    fun currentKey(): String = getCurrentBackground()

    fun loadDrawable(style: BackgroundStyle): Drawable =
        if (style.key == "system") ColorDrawable(style.colors[0])
        else GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, style.colors)

    object Palette {
        fun defaultColor(): Int = 0xFFF6F6F6.toInt()
    }

    val palette = Palette

    fun build(color: Int): ColorDrawable = ColorDrawable(color)

    fun toDrawable(style: ColorDrawable): Drawable = style
}

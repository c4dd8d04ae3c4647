package app.theme2

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/** The app's panel backgrounds: the day palette's colour, made into a drawable. */
object BackgroundStyles {

    object Palette {
        fun defaultColor(): Int = 0xFFF6F6F6.toInt()
    }

    val palette = Palette

    fun build(color: Int): ColorDrawable = ColorDrawable(color)

    fun toDrawable(style: ColorDrawable): Drawable = style
}

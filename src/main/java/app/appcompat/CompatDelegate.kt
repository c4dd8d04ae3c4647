package app.appcompat

import androidx.appcompat.app.AppCompatDelegate

/** The app's night mode, set through AppCompat (-1 follows the system, 1 is day, 2 is night). */
object CompatDelegate {
    @JvmStatic
    fun setDefaultNightMode(mode: Int) = AppCompatDelegate.setDefaultNightMode(mode)
}

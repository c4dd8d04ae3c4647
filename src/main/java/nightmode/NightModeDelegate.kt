package nightmode

import androidx.appcompat.app.AppCompatDelegate

/** The app's night mode (AppCompatDelegate's MODE_NIGHT_* values). */
object NightModeDelegate {
    fun setDefaultNightMode(mode: Int) = AppCompatDelegate.setDefaultNightMode(mode)
}

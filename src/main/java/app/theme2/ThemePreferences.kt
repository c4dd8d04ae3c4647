/*
 * Stores the chosen theme key under "key_app_theme" in the "shared_file_config_all" preferences,
 * passing every read and write through ThemeRegistry.normalizeKey.
 */
package app.theme2

import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp

object ThemePreferences {
    /**
     * Reading also migrates: a missing, legacy or unknown stored key is normalized and written
     * back. For example, null becomes "classic" and "app_theme_green" becomes "forest".
     */
    fun getSavedThemeKey(): String {
        val prefs = sp("shared_file_config_all")
        val storedKey = prefs.getString("key_app_theme", null)
        val normalizedKey = ThemeRegistry.normalizeKey(storedKey)
        if (storedKey != normalizedKey) {
            prefs.put("key_app_theme", normalizedKey)
        }
        return normalizedKey
    }

    fun getCurrentTheme(): ThemeRegistry.ThemeItem {
        return ThemeRegistry.findTheme(getSavedThemeKey())
    }

    /**
     * Unknown names are saved as the default key, so a later read never needs to rewrite them.
     */
    fun saveTheme(theme: String) {
        sp("shared_file_config_all").put("key_app_theme", ThemeRegistry.normalizeKey(theme))
    }
}

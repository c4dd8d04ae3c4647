package com.zenlazo.learn.app

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.theme2.BackgroundStyles
import app.theme2.ThemePreferences
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.config.AppConfig
import com.zenlazo.learn.databinding.ActivityMainBinding
import kotlinx.coroutines.launch

/** The main activity: hosts the app's navigation, whose start destination is the main screen, in the chosen theme over the chosen background. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val themeResId = ThemePreferences.getCurrentTheme().themeResId
        setTheme(themeResId)
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.nav_main)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
        // The app config (the mine tab's free membership entry reads it) is asked for as the app starts.
        lifecycleScope.launch { AppConfig.load(packageManager.getPackageInfo(packageName, 0).versionCode) }
        showBackground()
        // A newly chosen theme makes the activity anew in its style; one heard again is the style it has.
        appViewModel.appTheme.observe(this) { if (ThemePreferences.getCurrentTheme().themeResId != themeResId) recreate() }
        appViewModel.appBackground.observe(this) { showBackground() }
    }

    /** The chosen background behind the screens in light mode; in dark mode the theme's own, the system's dark background. */
    private fun showBackground() {
        val night = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        if (!night) window.setBackgroundDrawable(BackgroundStyles.loadDrawable(BackgroundStyles.resolve(BackgroundStyles.currentKey())))
    }
}

package com.zenlazo.learn.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.config.AppConfig
import com.zenlazo.learn.databinding.ActivityMainBinding
import kotlinx.coroutines.launch

/** The main activity: hosts the app's navigation, whose start destination is the main screen. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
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
    }
}

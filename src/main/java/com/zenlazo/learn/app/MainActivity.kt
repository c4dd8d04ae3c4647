package com.zenlazo.learn.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.databinding.ActivityMainBinding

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
    }
}

/*
 * Fills the activity's content with a navigation host built from the nav_web graph, passing the
 * intent's extras to its start screen.
 */
package com.zenlazo.learn.app.web

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.zenlazo.learn.R

/** Shows the page at the intent's "bundle_key_url" in the app's web screen. */
class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the host itself, so building another would
        // drop its state.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.nav_web, intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }
}

package com.zenlazo.learn.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.splash.SplashActivity
import fragment.DelayedTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start of the app under the host; the README's start command runs it. Each screen's text is
 * printed and its picture saved under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    companion object {
        /** The app's server calls go to the server replacement on loopback. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        }
    }

    /** The launcher: the unsigned package is refused with a toast and the splash closes; behind the check DelayedTask opens MainActivity. */
    @Test
    fun splashRefusesTheUnsignedPackage() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show("SplashActivity", splash.window.decorView)
        assertEquals("盗版应用，请下载正版", ShadowToast.getTextOfLatestToast())
        assertTrue(splash.isFinishing)

        DelayedTask(splash, 1).run()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    /** Behind the splash's signature check: MainActivity opens the main screen through the navigation, every main tab's title shown. */
    @Test
    fun mainActivityShowsTheMainScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tabs load from the server replacement off the main thread.
        repeat(30) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(100) }
        val root = activity.window.decorView
        val texts = show("MainActivity", root)
        assertTrue(texts.containsAll(listOf("单词", "考试", "探索", "我的")))
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertEquals(R.id.mainFragment, host.navController.currentDestination!!.id)
        assertNotNull(root.findViewById<ViewPager2>(R.id.main_view_pager))
        assertNotNull(root.findViewById<BottomNavigationView>(R.id.main_bottom_nav))
    }

    private fun show(screen: String, root: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotEmpty()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        println("== $screen: ${texts.joinToString(" | ").ifEmpty { "(no text)" }}")
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/$screen.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   picture: $file")
        }
        return texts
    }
}

package com.zenlazo.learn.app

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.music.PlayerInstaller
import app.theme2.FontScale
import com.kingja.loadsir.core.LoadSir
import com.lzx.starrysky.utils.d_2
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.loadCallBack.LoadingCallback
import com.zenlazo.learn.common.ext.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun theAppStartsAndSetsUpWhatItsScreensUse() {
        appViewModel.wordViewModel.showSoftInputIfNeed("w1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("w1", appViewModel.showSoftInputEvent.value)

        // The state views registered at start wrap a page: its content first, then loading.
        val page = FrameLayout(app).apply { addView(TextView(app)) }
        val content = page.getChildAt(0)
        val loadService = LoadSir.getDefault().register(content) {}
        val frame = page.getChildAt(0) as FrameLayout
        assertSame(content, frame.getChildAt(0))
        loadService.showCallback(LoadingCallback::class.java)
        assertNotNull(frame.findViewById(R.id.loading_progress))

        val player = PlayerInstaller.musicService!!
        assertEquals(app.cacheDir.absolutePath, player.e)
        assertTrue(d_2.KEY_CACHE_SWITCH && player.cacheOn)
    }

    @Test
    fun theStoredNightModeMapsAsTheCodeSays() {
        // Nothing stored: follow the system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        for ((stored, mode) in listOf(0 to -1, 1 to 2, 2 to 1, 7 to 1)) {
            sp("shared_file_config_all").edit().putInt("key_night_mode_2", stored).commit()
            app.onCreate()
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
        }
    }

    @Test
    fun theSavedFontScaleSizesTheScreensText() {
        sp("shared_file_config_all").edit().putFloat(FontScale.KEY, 1.2f).commit()
        app.onCreate()
        val metrics = Robolectric.setupActivity(Activity::class.java).resources.displayMetrics
        assertEquals(metrics.density * 1.2f, metrics.scaledDensity, 0.001f)
    }
}

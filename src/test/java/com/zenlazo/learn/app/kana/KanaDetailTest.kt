/*
 * Opens the kana detail screen in the real MainActivity through its nav graph, with one kana
 * stored. It checks the romaji, both source lines and the example flow, then taps the heart and
 * checks both the stored collect flag and the heart's selected state.
 */
package com.zenlazo.learn.app.kana

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.detail.KanaDetailFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The kana detail screen opens from its route with a hiragana and shows that kana of the table; its heart collects it. */
@RunWith(RobolectricTestRunner::class)
class KanaDetailTest {

    /**
     * Runs the main looper in 100 ms steps with 30 ms real sleeps between them, twenty times, so
     * work posted off the main thread can catch up before views or the dao are read.
     */
    private fun idle() = repeat(20) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(30) }

    @Test
    fun detailShowsTheKanaAndCollects() = runBlocking {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val dao = AppDatabase.getInstance().getKanaDao()
        // The source field holds the hiragana and katakana origins split by a semicolon, as the
        // two source lines show. The example field holds two entries split by a semicolon, and the
        // flow is expected to show only one of them.
        dao.insert(Kana(1, "あ", "ア", "a", source = "安;阿", example = "あ-さ,朝;bad").apply { objectId = "k1" })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.navController.navigate(R.id.kanaDetailFragment, Bundle().apply { putString("bundle_key_hira", "あ") })
        idle()
        val view = (host.childFragmentManager.primaryNavigationFragment as KanaDetailFragment).detailView.binding
        assertEquals("罗马字：a", view.textRomaji.text.toString())
        assertEquals("「あ」源自汉字「安」的草书", view.textHiraSource.text.toString())
        assertEquals("「ア」源自汉字「阿」的部分", view.textKataSource.text.toString())
        assertEquals(1, view.flowExample.childCount)
        view.imageCollect.performClick()
        idle()
        assertEquals(1, dao.findByHiragana("あ")!!.collect)
        assertEquals(true, view.imageCollect.isSelected)
    }
}

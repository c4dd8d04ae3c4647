/*
 * Stores two kana, with only the second marked easy, and reloads the activity's KanaViewModel. It
 * then adds KanaEasyListFragment over the activity's content and checks its count, and checks that
 * tapping the first row's heart saves collect on い.
 */
package com.zenlazo.learn.app.kana

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.list.easy.KanaEasyListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The easy list shows the kana of the Kana table marked easy; its heart collects the kana in the table. */
@RunWith(RobolectricTestRunner::class)
class KanaEasyListTest {

    private fun idle() = repeat(20) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(30) }

    @Test
    fun easyListShowsEasyKanaAndCollects() = runBlocking {
        // Clears AppDatabase's static instance field, so this test builds its own database rather
        // than using one an earlier test left.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val dao = AppDatabase.getInstance().getKanaDao()
        dao.insert(Kana(1, "あ", "ア", "a").apply { objectId = "k1" })
        dao.insert(Kana(2, "い", "イ", "i", easy = 1).apply { objectId = "k2" })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reloaded after both inserts and before the fragment is added.
        ViewModelProvider(activity)[KanaViewModel::class.java].reloadData()
        idle()
        val screen = KanaEasyListFragment()
        // commitNow attaches the fragment at once; idle() then lets its list load before its views
        // are searched.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idle()
        val root = screen.requireView()
        assertEquals("五十音数：1", root.findViewById<TextView>(R.id.text_num)!!.text.toString())
        // Position 0 is expected to be い, the only easy kana.
        val row = root.findViewById<RecyclerView>(R.id.recycler)!!.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<android.view.View>(R.id.collect)!!.performClick()
        idle()
        assertEquals(1, dao.findByHiragana("い")!!.collect)
    }
}

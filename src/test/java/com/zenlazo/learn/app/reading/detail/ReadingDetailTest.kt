/*
 * Hosts ReadingDetailFragment alone in a plain AppCompatActivity, passing article id r1 under
 * bundle_key_id. The server address from AppServer.start() is set as a system property before the
 * fragment is built. The test polls the main looper until the adapter holds sentences. It then
 * checks the toolbar title, the sentence list and the text of the first sentence row.
 */
package com.zenlazo.learn.app.reading.detail

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import appserver.AppServer
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The reading detail screen opens with an article id and shows the server's article. */
@RunWith(RobolectricTestRunner::class)
class ReadingDetailTest {

    @Test
    fun articleShowsItsSentences() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        // Hosted by a plain activity: MainActivity's tabs would read the app view model here.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = ReadingDetailFragment().apply { arguments = Bundle().apply { putString("bundle_key_id", "r1") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Up to 50 rounds, each advancing the main looper 100 ms and sleeping 50 ms, stopping once
        // the adapter has data. That is at most 2.5 s of real sleep, giving background loading
        // time to post its result.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (screen.detailAdapter.data.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals("桜の季節", screen.binding.toolbar.title)
        assertEquals(listOf("桜が咲きました。", "春が来ました。"), screen.detailAdapter.data.map { it.content })
        // The first sentence row follows the header rows, so its adapter position is
        // headerLayoutCount.
        val row = screen.binding.recycler.findViewHolderForAdapterPosition(screen.detailAdapter.headerLayoutCount)!!.itemView
        assertEquals("桜が咲きました。", row.findViewById<TextView>(android.R.id.text1)!!.text.toString())
    }
}

package com.zenlazo.learn.app.reading.detail

import android.os.Bundle
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The reading detail screen opens from its route and shows the server's article. */
@RunWith(RobolectricTestRunner::class)
class ReadingDetailTest {

    @Test
    fun articleShowsItsSentences() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.navController.navigate(R.id.readingDetailFragment, Bundle().apply { putString("bundle_key_id", "r1") })
        var screen: ReadingDetailFragment? = null
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            screen = host.childFragmentManager.primaryNavigationFragment as? ReadingDetailFragment
            if (screen?.detailAdapter?.data?.isNotEmpty() == true) break
            Thread.sleep(50)
        }
        assertEquals("桜の季節", screen!!.binding.toolbar.title)
        assertEquals(listOf("桜が咲きました。", "春が来ました。"), screen!!.detailAdapter.data.map { it.content })
        val row = screen!!.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("桜が咲きました。", row.findViewById<TextView>(android.R.id.text1)!!.text.toString())
    }
}

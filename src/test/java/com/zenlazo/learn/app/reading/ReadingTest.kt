/*
 * Tests ReadingViewModel and ExploreViewModel on their own against AppServer, which starts once
 * for the class, and then follows a recommendation from the explore tab into WebActivity and back
 * out. The companion's await polls the main looper for up to 5 s, and the recursive find looks for
 * ExploreFragment under nested fragment managers, since it sits inside the navigation host.
 */
package com.zenlazo.learn.app.reading

import android.view.View
import androidx.fragment.app.Fragment
import appserver.AppServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.explore.ExploreViewModel
import com.zenlazo.learn.app.waitFor
import com.zenlazo.learn.app.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The reading list and the explore page load from the server replacement; a recommendation's web page is left by its back arrow. */
@RunWith(RobolectricTestRunner::class)
class ReadingTest {

    companion object {
        /**
         * The property is set once before any test, so every view model and activity in this class
         * uses the same AppServer URL.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        }

        /**
         * idleMainLooper without a duration runs only tasks that are already due. The wait is
         * bounded at 5 s of real time and ends without an error.
         */
        fun await(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 5000
            while (!done() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
        }
    }

    @Test
    fun readingListPagesAndBanner() {
        val model = ReadingViewModel()
        // true starts the list from its first page; the banner is fetched at the same time, and
        // both must arrive.
        model.getReadingList(true)
        model.getReadingBanner()
        await { model.readingDataState.value != null && model.readingBannerData.value != null }
        val page = model.readingDataState.value!!
        assertEquals(listOf("桜の季節", "東京の朝", "日本の夏祭り", "おにぎりの作り方"), page.listData.map { it.title })
        // These four titles make up the whole list; hasMore must be false.
        assertFalse(page.hasMore)
        assertEquals(listOf("r1", "r2"), model.readingBannerData.value!!.map { it.objectId })
    }

    @Test
    fun exploreRecommendationsBannersAndNewestReadings() {
        val model = ExploreViewModel()
        model.getRecommendations()
        model.getBanners()
        model.getReadings()
        await { model.recommendDataState.value != null && model.bannerData.value != null && model.readingData.value != null }
        // The link checked is that of the second recommendation, at index 1.
        assertEquals("http://127.0.0.1/daily.html", model.recommendDataState.value!!.listData[1].link)
        assertEquals("新しい読み物", model.bannerData.value!!.single().title)
        assertEquals(3, model.readingData.value!!.size)
    }

    @Test
    fun aRecommendationsWebPageIsLeftByItsBackArrow() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!
        // The tab is found by its title, not its position.
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "探索" }.itemId
        // ExploreFragment may be nested, so find searches recursively; waitFor holds off until the
        // recommendation adapter has data.
        val explore = waitFor { find(activity.supportFragmentManager.fragments, ExploreFragment::class.java)?.takeIf { it.recommendAdapter.value.data.isNotEmpty() } }
        val recycler = explore.binding!!.recycler
        // The listener is called directly, with the position equal to the recycler's header count.
        explore.recommendAdapter.value.getOnItemClickListener()!!.onItemClick(explore.recommendAdapter.value, recycler, recycler.headerCount)

        // The Intent MainActivity started is used to build WebActivity, so the web page gets the
        // same extras.
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Views are matched by the content description 返回; single() requires exactly one such view
        // in the toolbar.
        val back = ArrayList<View>().also { waitFor { web.findViewById<View>(R.id.webToolbar) }.findViewsWithText(it, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        back.single().performClick()
        assertTrue(web.isFinishing)
    }

    private fun <T : Fragment> find(fragments: List<Fragment>, type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { type.cast(it.takeIf(type::isInstance)) ?: find(it.childFragmentManager.fragments, type) }
}

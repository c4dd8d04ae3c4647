package com.zenlazo.learn.app.reading

import appserver.AppServer
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.explore.ExploreViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The reading list and the explore page load from the server replacement. */
@RunWith(RobolectricTestRunner::class)
class ReadingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        }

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
        model.getReadingList(true)
        model.getReadingBanner()
        await { model.readingDataState.value != null && model.readingBannerData.value != null }
        val page = model.readingDataState.value!!
        assertEquals(listOf("桜の季節", "東京の朝", "日本の夏祭り", "おにぎりの作り方"), page.listData.map { it.title })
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
        assertEquals("http://127.0.0.1/daily.html", model.recommendDataState.value!!.listData[1].link)
        assertEquals("新しい読み物", model.bannerData.value!!.single().title)
        assertEquals(3, model.readingData.value!!.size)
    }
}

package com.zenlazo.learn.app.word

import android.widget.TextView
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.utils.RecitePlanUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import util.BugTrackHolder

/** The word tab, the main screen's first tab, shows the learning plan's counts from the database. */
@RunWith(RobolectricTestRunner::class)
class WordTabTest {

    @Before
    fun setUp() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun wordTabShowsTodaysCounts() = runBlocking {
        RecitePlanUtils.saveRecitePlan(RecitePlanUtils.emptyRecitePlan().apply {
            objectId = "p1"; name = "N5 词汇"; totalWordNum = 5; dailyWordNum = 2; learning = true
        })
        val dao = AppDatabase.getInstance().getWordDao2()
        val twoDaysAgo = BugTrackHolder.todayStartTime() - 2 * 86400
        for (i in 1..5) {
            // Words 1 and 2 were learned two days ago (due again after a day), 3 to 5 are new.
            val learned = i <= 2
            dao.insert(Word(no = i, wordId = "w$i", type = 0, planId = "p1", familiarity = if (learned) 2 else 0,
                startTime = if (learned) twoDaysAgo else 0, endTime = if (learned) twoDaysAgo else 0).apply { objectId = "w$i" })
        }

        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        repeat(30) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(50) }

        fun text(id: Int) = root.findViewById<TextView>(id)!!.text.toString()
        assertEquals("N5 词汇", text(R.id.text_name))
        assertEquals("2/5", text(R.id.text_num))
        assertEquals("2", text(R.id.text_recite_num))
        assertEquals("2", text(R.id.text_review_num))
        assertEquals("每日2个，剩余2天", text(R.id.text_plan))
        // The day's study record was kept and reached the server.
        assertTrue(AppDatabase.getInstance().getStudyRecordDao().queryByTime(BugTrackHolder.todayTime())!!.sync)
    }
}

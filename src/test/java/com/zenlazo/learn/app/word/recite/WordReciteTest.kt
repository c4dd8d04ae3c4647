package com.zenlazo.learn.app.word.recite

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.utils.RecitePlanUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WordReciteTest {

    /** The word tab's start button loads today's new words' entries and opens the recite on the first of them. */
    @Test
    fun theReciteShowsThePlansFirstNewWord() {
        val screen = openRecite()
        assertEquals("需新学 2\n需复习 0", screen.binding.textReviewNum.text.toString())
        assertEquals("食べる", screen.requireView().requireViewById<TextView>(R.id.text_kanji).text.toString())
    }

    /** The new word shows alone, its detail and answers hidden; a tap on it turns to them. */
    @Test
    fun aTapTurnsTheWordToItsDetail() {
        val screen = openRecite()
        assertEquals(View.GONE, screen.binding.content.visibility)
        assertEquals(View.GONE, screen.binding.buttonNext.visibility)
        app.ui2.lastClickTime = 0L
        screen.binding.viewTouch.performClick()
        assertEquals(View.VISIBLE, screen.binding.content.visibility)
        assertEquals(View.GONE, screen.binding.kanaWord.visibility)
    }

    /** Each learned new word is saved as learned today; once the batch is through, its words are tested on the review pages. */
    @Test
    fun learnedWordsAreSavedAndTestedAfterTheirBatch() {
        val screen = openRecite()
        repeat(2) {
            app.ui2.lastClickTime = 0L
            screen.binding.buttonNext.performClick()
            await { screen.binding.textReviewNum.text.toString() == "需新学 ${1 - it}\n需复习 ${it + 1}" }
        }
        assertEquals("需新学 0\n需复习 2", screen.binding.textReviewNum.text.toString())
        assertEquals(View.VISIBLE, screen.binding.viewPager.visibility)
        val words = runBlocking { AppDatabase.getInstance().getWordDao2().queryByPlan("p1") }
        assertEquals(listOf(1, 1), words.map { it.familiarity })
        assertTrue(words.all { it.startTime > 0 })
    }

    private fun openRecite(): WordReciteFragment {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "u1" }
        runBlocking {
            RecitePlanUtils.saveRecitePlan(RecitePlanUtils.emptyRecitePlan().apply {
                objectId = "p1"; name = "N5 词汇"; totalWordNum = 2; dailyWordNum = 2; learning = true
            })
            for (i in 3..4) AppDatabase.getInstance().getWordDao2().insert(Word(no = i, wordId = "dw$i", type = 0, planId = "p1").apply { objectId = "w$i" })
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await { activity.findViewById<TextView>(R.id.text_recite_num)?.text.toString() == "2" }
        app.ui2.lastClickTime = 0L
        activity.findViewById<View>(R.id.button_recite)!!.performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        await { host.childFragmentManager.primaryNavigationFragment is WordReciteFragment }
        return host.childFragmentManager.primaryNavigationFragment as WordReciteFragment
    }

    /** Runs the main looper, its clock going on, until [done] or 10 s. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20)
        }
    }
}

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
import util.StudyClock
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

    /** Past a new word, the last-word link under the next one shows the word just answered, not the next one's meaning. */
    @Test
    fun theLastWordLinkShowsTheWordJustAnswered() {
        val screen = openRecite()
        app.ui2.lastClickTime = 0L
        screen.binding.buttonNext.performClick()
        await { screen.binding.textReviewNum.text.toString() == "需新学 1\n需复习 1" }
        assertEquals("食べる 吃", screen.binding.textLastWord.text.toString())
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
        val words = runBlocking { AppDatabase.getInstance().getWordDao2().queryByPlan("p1") }.filter { it.easy == 0 }
        assertEquals(listOf(1, 1), words.map { it.familiarity })
        assertTrue(words.all { it.startTime > 0 })
        // the review page asks the kana with four meanings to choose from; the right one takes the word off the round
        val page = com.zenlazo.learn.app.waitFor { screen.binding.viewPager.getChildAt(0) }
        val right = mapOf("たべる" to "吃", "ねこじた" to "怕吃烫的人")[page.requireViewById<TextView>(R.id.textQuestion).text.toString()]
        val options = listOf(R.id.buttonOptionA, R.id.buttonOptionB, R.id.buttonOptionC, R.id.buttonOptionD).map { page.requireViewById<TextView>(it) }
        assertEquals(4, options.map { it.text.toString() }.filter { it.isNotEmpty() }.toSet().size)
        app.ui2.lastClickTime = 0L
        options.single { it.text.toString() == right }.performClick()
        await { screen.binding.textReviewNum.text.toString() == "需新学 0\n需复习 1" }
        assertEquals("需新学 0\n需复习 1", screen.binding.textReviewNum.text.toString())
    }

    /** A wrong answer in the review round opens its word's detail; back from it the round goes on and ends on the punch page. */
    @Test
    fun theReviewRoundGoesOnAfterAWrongAnswersDetail() {
        val screen = openRecite()
        repeat(2) {
            app.ui2.lastClickTime = 0L
            screen.binding.buttonNext.performClick()
            await { screen.binding.textReviewNum.text.toString() == "需新学 ${1 - it}\n需复习 ${it + 1}" }
        }
        val host = screen.requireActivity().supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val meanings = mapOf("たべる" to "吃", "ねこじた" to "怕吃烫的人")
        fun options() = com.zenlazo.learn.app.waitFor { screen.view?.let { screen.binding.viewPager.getChildAt(screen.binding.viewPager.currentItem) } }.let { page ->
            page.requireViewById<TextView>(R.id.textQuestion).text.toString() to
                listOf(R.id.buttonOptionA, R.id.buttonOptionB, R.id.buttonOptionC, R.id.buttonOptionD).map { page.requireViewById<TextView>(it) }
        }
        val (question, choices) = options()
        app.ui2.lastClickTime = 0L
        choices.first { it.text.toString() != meanings[question] }.performClick()
        com.zenlazo.learn.app.waitFor { (host.navController.currentDestination!!.id == R.id.wordDetailFragment).takeIf { it } }
        host.navController.navigateUp()
        repeat(2) {
            val (asked, again) = options()
            app.ui2.lastClickTime = 0L
            again.single { it.text.toString() == meanings[asked] }.performClick()
            await { screen.view == null || screen.binding.textReviewNum.text.toString() == "需新学 0\n需复习 ${1 - it}" }
        }
        com.zenlazo.learn.app.waitFor { (host.navController.currentDestination!!.id == R.id.punchFragment).takeIf { it } }
    }

    /** With the day's two words learned, 加量学习 brings the plan's next new words to a recite. */
    @Test
    fun reciteMoreBringsMoreNewWords() {
        val screen = openRecite(learnedToday = true)
        assertEquals("需新学 2\n需复习 0", screen.binding.textReviewNum.text.toString())
        assertEquals("食べる", screen.requireView().requireViewById<TextView>(R.id.text_kanji).text.toString())
    }

    /** The recite of plan p1 (two new words a day, dw3 and dw4 new, dw1 and dw2 easy), from the word tab's start button or, with [learnedToday] (dw1 and dw2 learned today instead), its 加量学习. */
    private fun openRecite(learnedToday: Boolean = false): WordReciteFragment {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "u1" }
        runBlocking {
            RecitePlanUtils.saveRecitePlan(RecitePlanUtils.emptyRecitePlan().apply {
                objectId = "p1"; name = "N5 词汇"; totalWordNum = 2; dailyWordNum = 2; learning = true
            })
            for (i in 3..4) AppDatabase.getInstance().getWordDao2().insert(Word(no = i, wordId = "dw$i", type = 0, planId = "p1").apply { objectId = "w$i" })
            val now = StudyClock.currentTime()
            for (i in 1..2) AppDatabase.getInstance().getWordDao2().insert(Word(no = i, wordId = "dw$i", type = 0, planId = "p1").apply {
                objectId = "w$i"
                if (learnedToday) { startTime = now; endTime = now; familiarity = 1 } else easy = 1
            })
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val start = if (learnedToday) R.id.button_recite_continue else R.id.button_recite
        await { if (learnedToday) activity.findViewById<View>(start)?.isShown == true else activity.findViewById<TextView>(R.id.text_recite_num)?.text.toString() == "2" }
        app.ui2.lastClickTime = 0L
        activity.findViewById<View>(start)!!.performClick()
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

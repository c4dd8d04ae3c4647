/*
 * Builds the main activity over a learning plan saved through RecitePlanUtils and words inserted
 * straight into the word DAO. It then drives the word tab: its counts, loading entries from the
 * server, opening review ways one after another, the choice page, the sound way, the word check,
 * quick voice, and the wordbook and word-card routes. setUp clears AppDatabase's cached instance
 * before each test. openWordTab must run before keepVoices, which writes into the activity's cache
 * folder. Waiting is done by advancing the main looper in short slices: 30 fixed rounds in idle(),
 * or until a condition or deadline in the loops and waitFor calls. The shared click debounce is
 * zeroed before each tap.
 */
package com.zenlazo.learn.app.word

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.UserInfo
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.quick.WordQuickVoiceFragment
import com.zenlazo.learn.app.word.list.card.WordListCardFragment
import com.zenlazo.learn.app.word.card.WordCardAdapter
import com.zenlazo.learn.app.word.plan.wordbook.category.WordbookCategoryFragment
import com.zenlazo.learn.app.word.plan.wordbook.category.WordbookCategorySecondFragment
import com.zenlazo.learn.app.word.common.WordDetailBatch
import app.result.Result2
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import util.StudyClock

/** The word tab, the main screen's first tab, shows the learning plan's counts from the database. */
@RunWith(RobolectricTestRunner::class)
class WordTabTest {

    @Before
    fun setUp() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        // Sets AppDatabase's private static instance field to null by reflection, dropping a
        // database cached by an earlier test in the same process.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** A plan of five words (or [count]): dw1 and dw2 (or the first [learnedCount]) learned two days ago (due again after a day, the ways of [review] done), the others new. */
    private fun openWordTab(count: Int = 5, review: Int = 0, learnedCount: Int = 2): View = runBlocking {
        // The plan goes in first: count words in all, two a day, marked as the one being learned.
        RecitePlanUtils.saveRecitePlan(RecitePlanUtils.emptyRecitePlan().apply {
            objectId = "p1"; name = "N5 词汇"; totalWordNum = count; dailyWordNum = 2; learning = true
        })
        val dao = AppDatabase.getInstance().getWordDao2()
        // Two days of 86400 each before today's start, so these times are counted in seconds.
        val twoDaysAgo = StudyClock.todayStartTime() - 2 * 86400
        // With the defaults, words 1 and 2 are learned: familiarity 2, start and end two days ago,
        // and the given review bits. Words 3 to 5 are new, with those fields all 0.
        for (i in 1..count) {
            val learned = i <= learnedCount
            // the type bits: every way for dw1 to dw3, no sound ways for the words without a voice
            dao.insert(Word(no = i, wordId = "dw$i", type = if (i <= 3) 0xFFA else 0x978, planId = "p1", familiarity = if (learned) 2 else 0,
                startTime = if (learned) twoDaysAgo else 0, endTime = if (learned) twoDaysAgo else 0, review = if (learned) review else 0).apply { objectId = "w$i" })
        }
        // Built only after the plan and words are stored.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Gives the tab time to load the plan and counts before its views are read.
        idle()
        activity.window.decorView
    }

    /**
     * Assigned by openWordTab or directly by the tests that open the activity without a plan.
     */
    private lateinit var activity: MainActivity

    /**
     * Writes a small file per word id under the cache's voice folder and registers its length in
     * milliseconds with the MediaPlayer shadow. By default dw1 lasts 1000 ms and dw2 60000 ms.
     */
    private fun keepVoices(lengths: List<Pair<String, Int>> = listOf("dw1" to 1000, "dw2" to 60000)) {
        val folder = java.io.File(activity.cacheDir, "voice/dict/Takumi/word/medium").apply { mkdirs() }
        for ((id, length) in lengths) {
            val voice = folder.resolve(id).apply { writeText("voice") }
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.path), ShadowMediaPlayer.MediaInfo(length, 0))
        }
    }

    /**
     * 30 rounds of 100 ms of main looper time and 50 ms of real sleep: 3 s of looper time and at
     * least 1.5 s of wall time for background work to post back.
     */
    private fun idle() = repeat(30) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(50) }

    @Test
    fun wordTabShowsTodaysCounts() = runBlocking {
        val root = openWordTab()
        fun text(id: Int) = root.findViewById<TextView>(id)!!.text.toString()
        assertEquals("N5 词汇", text(R.id.text_name))
        // Two of five words learned: dw1 and dw2.
        assertEquals("2/5", text(R.id.text_num))
        // Two a day to learn, from dailyWordNum.
        assertEquals("2", text(R.id.text_recite_num))
        // dw1 and dw2, learned two days ago, are due again.
        assertEquals("2", text(R.id.text_review_num))
        // Three new words at two a day need two days.
        assertEquals("每日2个，剩余2天", text(R.id.text_plan))
        // The day's study record was kept and reached the server.
        assertTrue(AppDatabase.getInstance().getStudyRecordDao().queryByTime(StudyClock.todayTime())!!.sync)
    }

    @Test
    fun aBatchGetsItsEntriesFromTheServerAndKeepsThem() = runBlocking {
        val model = WordViewModel()
        val words = listOf("dw1", "dw2").map { Word(wordId = it, type = 0, planId = "p1") }
        model.detailBatch = WordDetailBatch(4, words, true)
        model.loadWordDetail(false)
        // Polls for up to 5 s of wall time, idling the main looper and sleeping 20 ms each round,
        // until the result is set.
        val end = System.currentTimeMillis() + 5000
        while (model.wordDetailResult.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        assertTrue(model.wordDetailResult.value is Result2.Success)
        // The load fills dWord on the very Word objects handed in, so the local list is checked.
        assertEquals(listOf("猫", "狗"), words.map { it.dWord!!.inter })
        // The entries are also stored in the other word DAO, found again by their dictionary ids.
        assertEquals(2, AppDatabase.getInstance().getWordDao().findByObjectIds(listOf("dw1", "dw2")).size)
    }

    /** A review card opens the loading dialog, which fills the words' entries from the server and opens the review. */
    @Test
    fun aReviewCardOpensTheReviewOnceTheEntriesAreLoaded() {
        // A signed-in user is set before the tab opens.
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "u1" }
        val root = openWordTab()
        app.ui2.lastClickTime = 0L // one debounce for all views: a click of an earlier test would swallow this one
        // Taps the 假名选义 review card on the word tab.
        root.findViewById<View>(R.id.layout_kana_xuanyi)!!.performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        idle()
        // The loading dialog ends by navigating to the review once the entries are in.
        assertEquals(R.id.wordReviewFragment, host.navController.currentDestination!!.id)
        // The activity-scoped view model holds the batch; its first entry has been filled from the
        // server.
        assertEquals("猫", activity.viewModels<WordViewModel>().value.detailBatch.wordDetails[0].dWord!!.word)
    }

    /** Back from one review, another review way's tile opens its own review (the loading dialog waits for its own words). */
    @Test
    fun twoStudyScreensOpenOneAfterTheOther() {
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "u1" }
        val root = openWordTab()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        app.ui2.lastClickTime = 0L
        root.findViewById<View>(R.id.layout_kana_xuanyi)!!.performClick()
        com.zenlazo.learn.app.waitFor { host.childFragmentManager.primaryNavigationFragment as? com.zenlazo.learn.app.word.review.WordReviewFragment }
        // Back on the tab after the first review has opened.
        host.navController.navigateUp()
        // Waits for the loading bar to be hidden, so the first load is over before the second tile
        // is tapped.
        com.zenlazo.learn.app.waitFor { activity.findViewById<View>(R.id.progress_bar_loading)?.takeIf { !it.isShown } }
        app.ui2.lastClickTime = 0L
        activity.findViewById<View>(R.id.layout_yixuan_kana)!!.performClick()
        // Reads the strategy argument only once the destination is the review screen, so a
        // leftover entry is not mistaken for the new one. It must be YixuanKanaEnterStrategy, the
        // second tile's, not the first's.
        val strategy = com.zenlazo.learn.app.waitFor {
            host.navController.currentBackStackEntry!!.arguments?.getSerializable("bundle_key_strategy")
                ?.takeIf { host.navController.currentDestination!!.id == R.id.wordReviewFragment }
        }
        assertTrue(strategy is com.zenlazo.learn.app.word.review.strategy.enter.YixuanKanaEnterStrategy)
    }

    /** A review way whose words are all done starts them over; back from that review, the tab stays. */
    @Test
    fun aReviewWayRunAgainReturnsToTheTab() {
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "u1" }
        // The learned words already carry this way's review bit, so the way has nothing left and
        // starts them over.
        val root = openWordTab(review = Word.WORD_REVIEW_TYPE_KANA_XUANYI)
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        app.ui2.lastClickTime = 0L
        root.findViewById<View>(R.id.layout_kana_xuanyi)!!.performClick()
        com.zenlazo.learn.app.waitFor { host.childFragmentManager.primaryNavigationFragment as? com.zenlazo.learn.app.word.review.WordReviewFragment }
        host.navController.navigateUp()
        com.zenlazo.learn.app.waitFor { activity.findViewById<View>(R.id.progress_bar_loading)?.takeIf { !it.isShown } }
        idle()
        // After return and idling, the tab is on top again, not another review or screen.
        assertEquals(R.id.mainFragment, host.navController.currentDestination!!.id)
    }

    /** A plan of two words: its choice page has four options (other dictionary words among them) and takes the right one. */
    @Test
    fun aTwoWordPlansChoicePageHasFourOptions() {
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "u1" }
        // Only two words, both learned, so the other two options must come from outside the plan.
        val root = openWordTab(count = 2)
        app.ui2.lastClickTime = 0L
        root.findViewById<View>(R.id.layout_kana_xuanyi)!!.performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val review = com.zenlazo.learn.app.waitFor { host.childFragmentManager.primaryNavigationFragment as? com.zenlazo.learn.app.word.review.WordReviewFragment }
        val page = com.zenlazo.learn.app.waitFor { review.binding.viewPager.getChildAt(0) }
        val options = listOf(R.id.buttonOptionA, R.id.buttonOptionB, R.id.buttonOptionC, R.id.buttonOptionD).map { page.requireViewById<TextView>(it) }
        // Four distinct non-empty option texts.
        assertEquals(4, options.map { it.text.toString() }.filter { it.isNotEmpty() }.toSet().size)
        // The question shows the kana; the map gives the expected meaning. Any other question
        // gives null, and single() then fails.
        val right = mapOf("ねこ" to "猫", "いぬ" to "狗")[page.requireViewById<TextView>(R.id.textQuestion).text.toString()]
        app.ui2.lastClickTime = 0L
        options.single { it.text.toString() == right }.performClick()
        // A right answer moves the pager on to page 1.
        com.zenlazo.learn.app.waitFor { review.binding.viewPager.currentItem.takeIf { it == 1 } }
    }

    /** 听音选义 asks by the word's voice: its page plays the word's kept voice. */
    @Test
    fun aSoundWayAsksByTheWordsVoice() {
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "u1" }
        val root = openWordTab()
        // Called after openWordTab, since it writes into the activity's cache folder.
        keepVoices()
        app.ui2.lastClickTime = 0L
        root.findViewById<View>(R.id.layout_voice_xuanyi)!!.performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val review = com.zenlazo.learn.app.waitFor { host.childFragmentManager.primaryNavigationFragment as? com.zenlazo.learn.app.word.review.WordReviewFragment }
        // Waits for the voice state to become Ready; its file is named after the word id.
        val played = com.zenlazo.learn.app.waitFor { review.voiceDownloadViewModel.wordVoiceLiveData.value as? state.DownloadState.Ready }
        assertTrue(java.io.File(played.path).name in setOf("dw1", "dw2"))
    }

    /** 单词自检: the first 不认识 opens the word's detail; back on the page, the second one ends the word. */
    @Test
    fun theWordChecksSecondNotRememberedEndsTheWord() {
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "u1" }
        val root = openWordTab()
        app.ui2.lastClickTime = 0L
        root.findViewById<View>(R.id.layout_word_check)!!.performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val review = com.zenlazo.learn.app.waitFor { host.childFragmentManager.primaryNavigationFragment as? com.zenlazo.learn.app.word.review.WordReviewFragment }
        // Zeroes the debounce on each call, then taps 不认识 on the pager's first child.
        fun notRemembered() = review.binding.viewPager.getChildAt(0).requireViewById<View>(R.id.buttonNotRemember).also { app.ui2.lastClickTime = 0L }.performClick()
        notRemembered()
        // takeIf turns false into null, so waitFor polls until the destination is the word detail.
        com.zenlazo.learn.app.waitFor { (host.navController.currentDestination!!.id == R.id.wordDetailFragment).takeIf { it } }
        host.navController.navigateUp()
        // Waits for the review's view to exist again after the return.
        com.zenlazo.learn.app.waitFor { review.view }
        notRemembered()
        // Read with no wait, so the second tap must end the word synchronously and move the pager
        // to page 1.
        assertEquals(1, review.binding.viewPager.currentItem)
    }

    /** Without a plan the tab offers to make one. */
    @Test
    fun withoutAPlanTheTabOffersToMakeOne() {
        // No plan or words are stored; setUp has dropped any earlier database.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals("创建计划", activity.findViewById<TextView>(R.id.button_recite)!!.text.toString())
    }

    /** The quick voice card loads the due words' entries and plays them in turn: a word heard out is saved as reviewed. */
    @Test
    fun quickVoicePlaysTheDueWordsInTurn() {
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "u1" }
        val root = openWordTab()
        // the voices are already kept, so nothing is downloaded: dw1's lasts a second, dw2's a minute
        keepVoices()
        app.ui2.lastClickTime = 0L
        // Taps the 快速听音 card on the word tab.
        root.findViewById<View>(R.id.layout_quick)!!.performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        fun screen() = host.childFragmentManager.primaryNavigationFragment as? WordQuickVoiceFragment
        // Polls for up to 10 s until 犬 shows: dw1's one-second voice ends first and moves on to
        // dw2, whose minute-long voice keeps 犬 on screen while the checks run.
        val end = System.currentTimeMillis() + 10000
        while (screen()?.binding?.textKanji?.text?.toString() != "犬" && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(20)
        }
        val screen = screen()!!
        assertEquals("犬", screen.binding.textKanji.text.toString())
        // One due word left once dw1 is heard out.
        assertEquals("需复习 1", screen.binding.textReviewNum.text.toString())
        val first = runBlocking { AppDatabase.getInstance().getWordDao2().queryByPlan("p1") }.first { it.wordId == "dw1" }
        // Masking with the quick-voice bit isolates it from any other review bits: dw1 now has it
        // set.
        assertEquals(Word.WORD_REVIEW_TYPE_QUICK_VOICE, first.review and Word.WORD_REVIEW_TYPE_QUICK_VOICE)
    }

    /** On a plan whose learned words include 猫舌, which has no voice, the quick voice plays the others to the end and leaves. */
    @Test
    fun quickVoicePassesAWordWithNoVoice() {
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "u1" }
        // Four learned words, dw1 to dw4.
        val root = openWordTab(learnedCount = 4)
        // Voices are kept for three of the four learned words.
        keepVoices(listOf("dw1" to 1000, "dw2" to 1000, "dw3" to 1000))
        app.ui2.lastClickTime = 0L
        root.findViewById<View>(R.id.layout_quick)!!.performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        com.zenlazo.learn.app.waitFor { host.childFragmentManager.primaryNavigationFragment as? WordQuickVoiceFragment }
        // Up to 20 s for the screen to play to its end and leave for the tab.
        val end = System.currentTimeMillis() + 20000
        while (host.navController.currentDestination!!.id != R.id.mainFragment && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(20)
        }
        assertEquals(R.id.mainFragment, host.navController.currentDestination!!.id)
        // The end of the run is announced with this toast.
        assertEquals("恭喜，全部学习完成！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** 快速听音 left for a word's detail and back plays on to its end; opened again, it plays every voiced word once more. */
    @Test
    fun quickVoicePlaysOnAfterADetailAndEveryWordOnItsNextRun() {
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "u1" }
        // Three learned words, all with kept voices.
        val root = openWordTab(learnedCount = 3)
        keepVoices(listOf("dw1" to 1000, "dw2" to 1000, "dw3" to 1000))
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        fun run(toDetail: Boolean): Set<String> {
            app.ui2.lastClickTime = 0L
            root.findViewById<View>(R.id.layout_quick)!!.performClick()
            // takeIf waits until the screen's view exists, so its binding can be used.
            val screen = com.zenlazo.learn.app.waitFor { (host.childFragmentManager.primaryNavigationFragment as? WordQuickVoiceFragment)?.takeIf { it.view != null } }
            if (toDetail) {
                // Tapping the content opens the current word's detail.
                screen.binding.layoutContent.also { app.ui2.lastClickTime = 0L }.performClick()
                com.zenlazo.learn.app.waitFor { host.childFragmentManager.primaryNavigationFragment as? com.zenlazo.learn.app.word.detail.WordDetailFragment }
                activity.onBackPressedDispatcher.onBackPressed()
                com.zenlazo.learn.app.waitFor { screen.view }
            }
            val heard = mutableSetOf<String>()
            val end = System.currentTimeMillis() + 20000
            // While polling, each kanji shown is recorded whenever the screen has a view. The set
            // keeps each word once, so its size counts distinct words heard.
            while (host.navController.currentDestination!!.id != R.id.mainFragment && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(20)
                screen.view?.let { heard += screen.binding.textKanji.text.toString() }
            }
            assertEquals(R.id.mainFragment, host.navController.currentDestination!!.id)
            idle()
            return heard
        }
        val first = run(toDetail = true)
        // All three voiced words are heard despite the trip to a detail.
        assertEquals(3, first.size)
        // A second run, without the detour, plays the same three words.
        assertEquals(first, run(toDetail = false))
    }

    /** The wordbook categories open from their route: the server's categories as tabs, a category's books as rows. */
    @Test
    fun wordbookCategoriesShowTheServersBooks() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Navigates straight to the route, without a plan.
        host.navController.navigate(R.id.wordbookCategoryFragment)
        idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as WordbookCategoryFragment
        // The tabs' titles are the server's categories in its order.
        assertEquals(listOf("考试", "教材"), screen.titles)
        // The first tab's page lists the books of the first category.
        assertEquals(listOf("N5 词汇", "N4 词汇"), (screen.fragments[0] as WordbookCategorySecondFragment).listAdapter.data.map { it.name })
    }

    /** The word cards open from their route on a list's words, at the given word. */
    @Test
    fun wordCardsShowTheListsWords() {
        openWordTab()
        keepVoices()
        val words = activity.viewModels<WordViewModel>().value
        // The learned list from the view model (dw1 and dw2) becomes a batch with the same type
        // value the route is given below.
        words.wordDetailBatch = WordDetailBatch(14, words.tupleLiveData.value!!.learnedList, true)
        words.loadWordDetail(false)
        idle()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Opens the cards at position 1, the second word.
        host.navController.navigate(R.id.wordListCardFragment, android.os.Bundle().apply { putInt("bundle_key_type", 14); putInt("bundle_key_position", 1) })
        idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as WordListCardFragment
        // The second of two words.
        assertEquals("2/2", screen.binding.textReviewNum.text.toString())
        val pages = screen.binding.viewPager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        // The holder at position 1 shows dw2's entry, with kanji and kana.
        val card = pages.findViewHolderForAdapterPosition(1) as WordCardAdapter.Holder
        assertEquals("犬", card.view.binding.textKanji.text.toString())
        assertEquals("いぬ", card.view.binding.textKana.text.toString())
    }
}

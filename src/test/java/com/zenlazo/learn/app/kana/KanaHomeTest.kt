/*
 * Drives the kana home as a user would, inside a real MainActivity backed by a local AppServer and
 * a fresh database. setUp sets the server URL, resets the database, logs a user in and fixes the
 * daily plan at two before the activity is built; the login needs the server URL, so that order
 * matters. Each test seeds kana through the dao getter and opens the home with a real touch
 * through openHome. It then moves between screens with click, screen and text, waiting on
 * asynchronous results with waitFor lambdas that yield null until their condition holds.
 */
package com.zenlazo.learn.app.kana

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.dict.dao.filled
import app.ui2.lastClickTime
import appserver.AppServer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.kana.card.KanaCardFragment
import com.zenlazo.learn.app.kana.chart.KanaChartSecondFragment
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.strategy.data.KanaSide
import com.zenlazo.learn.app.kana.review.strategy.enter.HiraHwrKataEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.KanaChoiceEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.KataHwrHiraEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.MultiTestEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.RomaHwrHiraEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.RomaHwrKataEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceHwrHiraEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceHwrKataEnterStrategy
import com.zenlazo.learn.app.kana.list.collect.KanaCollectListFragment
import com.zenlazo.learn.app.kana.list.easy.KanaEasyListFragment
import com.zenlazo.learn.app.kana.list.error.KanaErrorListFragment
import com.zenlazo.learn.app.kana.list.not.KanaNotLearnListFragment
import com.zenlazo.learn.app.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** The kana home from the explore tab, and the screens it opens, over the Kana table the app ships. */
@RunWith(RobolectricTestRunner::class)
class KanaHomeTest {

    /**
     * Built anew in each setUp, after the database reset, login and plan are in place.
     */
    private lateinit var activity: MainActivity
    /** The Kana table the app ships (104 kana), read in when empty by the home or [filled]. */
    private val dao get() = AppDatabase.getInstance().getKanaDao()

    @Before
    fun setUp() {
        // AppServer.start() gives the value stored under SERVER_URL_PROPERTY; it is set before the
        // login below calls apiService.
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        // Clears the static database instance, so the dao getter's later getInstance calls do not
        // return an earlier test's database.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AccountHelper.currentUser = runBlocking {
            apiService().loginWithPassword(mapOf("email" to "sakura@mail.test", "password" to "sakura-pw")).data
        }
        // Two kana a day: the home's "待学习 2" and the plan screen's 52 days below follow from this.
        KanaPlan.dailyNum = 2
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun logOut() = AccountHelper.clearUser()

    @Test
    fun exploreEntryOpensTheHomeAndTheReciteGoesThroughTodaysKana() {
        openHome()
        // A new user: none of the shipped table's kana learned yet.
        assertEquals("0/104" to "待学习 2", text(R.id.text_num) to text(R.id.text_recite_num))
        // Opens the day's recite; its counter is awaited until its text is non-empty.
        click(R.id.button_recite)
        assertEquals("1/2", waitFor { screen()?.findViewById<TextView>(R.id.text_review_num)?.text?.toString()?.ifEmpty { null } })
        click(R.id.button_next)
        assertEquals("2/2", text(R.id.text_review_num))
        click(R.id.button_next)
        // Back at the home: the plan's two kana are learned today, and the day is done.
        assertEquals("待学习 0", waitFor { screen()?.findViewById<TextView>(R.id.text_recite_num)?.text?.toString()?.takeIf { it.endsWith("0") } })
        // Reads every kana of types 0 to 2 and waits until exactly あ and い, in that order, carry a
        // start time.
        waitFor { runBlocking { (0..2).flatMap { dao.findByType(it) } }.filter { it.startTime > 0 }.map { it.hiragana }.takeIf { it == listOf("あ", "い") } }
        assertEquals("2/104", text(R.id.text_num))
    }

    @Test
    fun theListPagesShowTheirKana() {
        runBlocking {
            // filled() reads the shipped table in first, so う exists; the next line can query the
            // dao directly because the table is already filled.
            dao.insert(dao.filled().findByHiragana("う")!!.apply { collect = 1 })
            dao.insert(dao.findByHiragana("え")!!.apply { easy = 1 })
        }
        openHome()
        click(R.id.text_num)
        // Jumps the lists pager to page 3 before the collect list is looked up among the child
        // fragments.
        waitFor { screen()?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager) }.currentItem = 3
        val lists = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        // Waits until the collect list has at least one row, not just until the fragment exists.
        val collected = waitFor { lists.childFragmentManager.fragments.filterIsInstance<KanaCollectListFragment>().firstOrNull()?.takeIf { it.listAdapter.itemCount > 0 } }
        assertEquals(listOf("う"), collected.listAdapter.data.map { it.hiragana })
        // Collected on the easy page: the collect page shows it at once.
        val easy = lists.childFragmentManager.fragments.filterIsInstance<KanaEasyListFragment>().single()
        // Row 0 of the easy list is expected to be え, the only easy kana.
        waitFor { easy.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)!!.findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<View>(R.id.collect)!!.performClick()
        waitFor { collected.listAdapter.data.map { it.hiragana }.takeIf { it == listOf("う", "え") } }
        val notLearned = lists.childFragmentManager.fragments.filterIsInstance<KanaNotLearnListFragment>().single()
        // Of the 104 kana, 103 are expected on the not-learned page.
        assertEquals("五十音数：103", notLearned.requireView().findViewById<TextView>(R.id.text_num)!!.text.toString())
    }

    @Test
    fun theErrorListsHeartCollectsAndASecondTapCancels() {
        // A start time, an end time and one error mark か as learned and missed once, so the error
        // list below is expected to hold it.
        runBlocking { dao.insert(dao.filled().findByHiragana("か")!!.apply { startTime = 1; endTime = 1; errorTimes = 1 }) }
        openHome()
        click(R.id.text_num)
        // Jumps to page 4; the error list fragment is then found by type and its view awaited.
        waitFor { screen()?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager) }.currentItem = 4
        val lists = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        val errors = waitFor { lists.childFragmentManager.fragments.filterIsInstance<KanaErrorListFragment>().firstOrNull()?.view }
        // A row whose list was just set again takes no tap until it is laid out: its holder is waited for bound.
        fun heart() = waitFor { errors.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)!!.findViewHolderForAdapterPosition(0)?.takeIf { it.bindingAdapterPosition == 0 } }
            .itemView.findViewById<View>(R.id.imageCollect)!!
        // The stored flag is polled after each tap rather than read once, since the save is not
        // awaited by performClick.
        heart().performClick()
        waitFor { runBlocking { dao.findByHiragana("か")!!.collect }.takeIf { it == 1 } }
        // A second tap on the collected kana cancels it.
        heart().performClick()
        waitFor { runBlocking { dao.findByHiragana("か")!!.collect }.takeIf { it == 0 } }
        // heart() looks the row up again, so the wait sees the rebound row's selected state after
        // the cancel.
        waitFor { heart().takeIf { !it.isSelected } }
    }

    @Test
    fun aChoiceReviewRecordsRightAndWrongAnswers() {
        // あ and い learned yesterday: both wait for each review way.
        runBlocking { listOf("あ", "い").forEach { h -> dao.insert(dao.filled().findByHiragana(h)!!.apply { startTime = 1; endTime = 1 }) } }
        openHome()
        // Away to the chart and back: the home's new views count and open the ways.
        click(R.id.layout_chart)
        activity.onBackPressedDispatcher.onBackPressed()
        // Waits for the hiragana-to-katakana choice count to read 2, one for each learned kana.
        assertEquals("2", waitFor { screen()?.findViewById<TextView>(R.id.text_hira_choice_kata_num)?.text?.toString()?.takeIf { it == "2" } })
        click(R.id.layout_hira_choice_kata)
        waitFor { screen()?.findViewById<TextView>(R.id.text_review_num)?.text?.toString()?.takeIf { it == "1/2" } }
        // The first page is answered right and the second wrong, both judged by katakana; asked
        // keeps their hiragana in that order.
        val asked = listOf(true, false).map { right -> answer(right) { it.katakana } }
        // Lets the main looper run a second of posted work before the final counter text is read.
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals("复习完成", text(R.id.text_review_num))
        // Right sets the way's bit, wrong counts an error (saved off the main thread).
        waitFor { asked.map { runBlocking { dao.findByHiragana(it)!! } }.map { (it.review and 0x200) to it.errorTimes }
            .takeIf { it == listOf(0x200 to 0, 0 to 1) } }
    }

    @Test
    fun theChartInStudyModeOpensAKanasDetail() {
        // commit writes the study-mode flag synchronously, so it is stored before the home opens.
        com.zenlazo.learn.common.ext.sp("shared_file_config_all").edit().putBoolean("key_kana_chart_study_mode", true).commit()
        openHome()
        click(R.id.layout_chart)
        // Page 1 of the chart pager; the fragment is then found by type among those whose cells
        // include ぎ.
        waitFor { screen()?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager) }.currentItem = 1
        // The chart's cells get no room in the test's window: the dakuon page's cell is tapped through its adapter.
        val chart = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        val page = waitFor { chart.childFragmentManager.fragments.filterIsInstance<KanaChartSecondFragment>()
            .firstOrNull { it.listAdapter.data.any { c -> c.kana?.hiragana == "ぎ" } } }
        val cells = page.listAdapter
        // Calls the adapter's item click listener with ぎ's index, as a tap on that cell would; in
        // study mode the detail is expected to open, as checked next.
        cells.getOnItemClickListener()!!.onItemClick(cells, page.requireView(), cells.data.indexOfFirst { it.kana?.hiragana == "ぎ" })
        assertEquals("罗马字：gi", waitFor { screen()?.findViewById<TextView>(R.id.text_romaji)?.text?.toString()?.ifEmpty { null } })
        // Back at the chart: its three pages, not doubled.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(3, waitFor { screen()?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)?.adapter?.itemCount })
    }

    @Test
    fun theSheetsReviewScopeGivesAWayEveryLearnedKana() {
        // か and き learned, か reviewed already in the hiragana to katakana way.
        runBlocking {
            // Seeds the way object's own reviewBit rather than a literal, so the seed matches the
            // bit that way checks.
            dao.insert(dao.filled().findByHiragana("か")!!.apply { startTime = 1; endTime = 1; review = KanaChoiceEnterStrategy(KanaSide.HIRA, KanaSide.KATA).reviewBit })
            dao.insert(dao.findByHiragana("き")!!.apply { startTime = 1; endTime = 1 })
        }
        openHome()
        // Only き counts before the scope switch, since か already holds the way's bit.
        assertEquals("1", text(R.id.text_hira_choice_kata_num))
        click(R.id.image_setting)
        val sheet = waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Toggling the scope switch in the settings sheet is expected to count every learned kana,
        // so か joins and the count becomes 2.
        sheet.findViewById<View>(R.id.switch_review_scope)!!.performClick()
        assertEquals("2", waitFor { screen()?.findViewById<TextView>(R.id.text_hira_choice_kata_num)?.text?.toString()?.takeIf { it == "2" } })
    }

    @Test
    fun aChartsKanaIsPlayedToItsEnd() {
        // Every ShadowMediaPlayer created is kept, and each reports a 1000 ms clip with no
        // preparation delay, so playback can reach completion within the waits.
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        openHome()
        click(R.id.layout_chart)
        val chart = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        // No page is chosen: the chart's default page is expected to hold か.
        val page = waitFor { chart.childFragmentManager.fragments.filterIsInstance<KanaChartSecondFragment>()
            .firstOrNull { it.listAdapter.data.any { c -> c.kana?.hiragana == "か" } } }
        val cells = page.listAdapter
        cells.getOnItemClickListener()!!.onItemClick(cells, page.requireView(), cells.data.indexOfFirst { it.kana?.hiragana == "か" })
        // The clip the app ships, from its assets, played through to the player's completion.
        assertEquals("file:///android_asset/sound/ka.mp3", audio.AppGlobals.appAudioPlayer!!.songHolder.playList.single().songUrl)
        // Waits until exactly one player was created and it has reached PLAYBACK_COMPLETED.
        waitFor { players.singleOrNull()?.state?.takeIf { it == ShadowMediaPlayer.State.PLAYBACK_COMPLETED } }
    }

    @Test
    fun aReviewPagesEasyButtonMovesTheKanaToTheEasyList() {
        // One learned kana, so the hiragana-to-katakana review has a single page, 1/1.
        runBlocking { dao.insert(dao.filled().findByHiragana("か")!!.apply { startTime = 1; endTime = 1 }) }
        openHome()
        click(R.id.layout_hira_choice_kata)
        waitFor { screen()?.findViewById<TextView>(R.id.text_review_num)?.text?.toString()?.takeIf { it == "1/1" } }
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        // Zeroed here because the tap below bypasses click(), which would otherwise reset it.
        lastClickTime = 0L
        // getChildAt(0) is the only page, since the review holds one kana.
        screen()!!.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!.getChildAt(0).findViewById<View>(R.id.imageEasy)!!.performClick()
        // Asked before the first kana is set easy.
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { screen()?.findViewById<TextView>(R.id.text_review_num)?.text?.toString()?.takeIf { it == "复习完成" } }
        activity.onBackPressedDispatcher.onBackPressed()
        // Gone from the reviews, on the easy list.
        assertEquals("0", waitFor { screen()?.findViewById<TextView>(R.id.text_hira_choice_kata_num)?.text?.toString()?.takeIf { it == "0" } })
        click(R.id.text_num)
        val lists = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager
        val easy = waitFor { lists.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<KanaEasyListFragment>()?.firstOrNull()?.view }
        assertEquals("五十音数：1", waitFor { easy.findViewById<TextView>(R.id.text_num)!!.text.toString().takeIf { it.endsWith("1") } })
    }

    @Test
    fun theCardsSheetsDisorderIsReadByTheCards() {
        // Twelve learned kana of type 0 with non-empty hiragana, in table order; onEach saves each
        // one and keeps the list.
        val learned = runBlocking { dao.filled().findByType(0).filter { it.hiragana.isNotEmpty() }.take(12).onEach { dao.insert(it.apply { startTime = 1; endTime = 1 }) } }
        openHome()
        // Opens the cards from the home and returns their hiragana once the card list is
        // non-empty; the wait on layout_card lets it be called again after going back.
        fun cards(): List<String> {
            waitFor { screen()?.findViewById<View>(R.id.layout_card) }
            click(R.id.layout_card)
            val screen = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment
            return waitFor { (screen as? KanaCardFragment)?.listAdapter?.data?.map { it.hiragana }?.ifEmpty { null } }
        }
        // Without disorder, the cards follow the learned list's order.
        assertEquals(learned.map { it.hiragana }, cards())
        click(R.id.imageSetting)
        val sheet = waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        sheet.findViewById<View>(R.id.switch_disorder)!!.performClick()
        sheet.dismiss()
        activity.onBackPressedDispatcher.onBackPressed()
        // Opened again: the same kana, shuffled.
        val shuffled = cards()
        assertEquals(learned.map { it.hiragana }.toSet(), shuffled.toSet())
        // With twelve cards, a uniformly random order would equal the original only once in 12! =
        // 479,001,600 tries.
        assertTrue(shuffled != learned.map { it.hiragana })
    }

    @Test
    fun quickListenGoesThroughTheLearnedKanaInTheSheetsShowType() {
        runBlocking { listOf("あ", "い").forEach { h -> dao.insert(dao.filled().findByHiragana(h)!!.apply { startTime = 1; endTime = 1 }) } }
        openHome()
        click(R.id.layout_quick)
        // Both scripts show, two spaces apart, until the sheet picks one.
        assertEquals("あ  ア", waitFor { screen()?.findViewById<TextView>(R.id.text_kana)?.text?.toString()?.ifEmpty { null } })
        click(R.id.image_setting)
        val sheet = waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Picking the katakana radio is expected to change the current text with no idling in
        // between.
        sheet.findViewById<View>(R.id.radio_kata)!!.performClick()
        assertEquals("ア", text(R.id.text_kana))
        click(R.id.button_action)
        assertEquals("2/2" to "イ", text(R.id.text_review_num) to text(R.id.text_kana))
        click(R.id.button_action)
        assertEquals("听音完成", text(R.id.text_kana))
        // Each listened kana is expected to gain bit 2 of review.
        waitFor { runBlocking { listOf("あ", "い").map { dao.findByHiragana(it)!!.review and 2 } }.takeIf { it == listOf(2, 2) } }
    }

    @Test
    fun quickListenWithTheSheetsLoopStartsAgainAfterTheLastKana() {
        runBlocking { listOf("あ", "い").forEach { h -> dao.insert(dao.filled().findByHiragana(h)!!.apply { startTime = 1; endTime = 1 }) } }
        openHome()
        click(R.id.layout_quick)
        waitFor { screen()?.findViewById<TextView>(R.id.text_kana)?.text?.toString()?.ifEmpty { null } }
        click(R.id.image_setting)
        val sheet = waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Toggles switch_auto_play; the test then expects the last kana to wrap back to the first.
        sheet.findViewById<View>(R.id.switch_auto_play)!!.performClick()
        sheet.dismiss()
        click(R.id.button_action)
        assertEquals("2/2", text(R.id.text_review_num))
        click(R.id.button_action)
        // After the last kana the counter returns to 1/2 with あ's text, instead of a done text.
        assertEquals("1/2" to "あ  ア", text(R.id.text_review_num) to text(R.id.text_kana))
    }

    @Test
    fun theCardsGoThroughTheLearnedKanaAndBack() {
        runBlocking { listOf("あ", "い").forEach { h -> dao.insert(dao.filled().findByHiragana(h)!!.apply { startTime = 1; endTime = 1 }) } }
        openHome()
        click(R.id.layout_card)
        assertEquals("1/2", waitFor { screen()?.findViewById<TextView>(R.id.textReviewNum)?.text?.toString()?.ifEmpty { null } })
        click(R.id.buttonNext)
        assertEquals("2/2", text(R.id.textReviewNum))
        // buttonPrevious goes back one card; the two nexts that follow pass card 2 and show the
        // success layout.
        click(R.id.buttonPrevious)
        assertEquals("1/2", text(R.id.textReviewNum))
        click(R.id.buttonNext)
        click(R.id.buttonNext)
        assertTrue(screen()!!.findViewById<View>(R.id.layoutSuccess)!!.isShown)
        // The last card's save ends off the main thread.
        waitFor { runBlocking { listOf("あ", "い").map { dao.findByHiragana(it)!!.review and 1 } }.takeIf { it == listOf(1, 1) } }
    }

    @Test
    fun aVoiceChoiceReviewAsksByTheVoice() {
        runBlocking { dao.insert(dao.filled().findByHiragana("あ")!!.apply { startTime = 1; endTime = 1 }) }
        openHome()
        // The voice-to-romaji way; answer below picks the button whose text is the kana's romaji.
        click(R.id.layout_voice_choice_romaji)
        waitFor { screen()?.findViewById<TextView>(R.id.text_review_num)?.text?.toString()?.takeIf { it == "1/1" } }
        answer(true) { it.romaji }
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals("复习完成", text(R.id.text_review_num))
        // The mask ignores every other bit of review.
        waitFor { runBlocking { dao.findByHiragana("あ")!!.review and 0x20 }.takeIf { it == 0x20 } }
    }

    @Test
    fun aWayChoosingTheVoicePlaysEachOptionAndRecordsItsBit() {
        runBlocking { dao.insert(dao.filled().findByHiragana("か")!!.apply { startTime = 1; endTime = 1 }) }
        openHome()
        click(R.id.layout_hira_choice_voice)
        waitFor { screen()?.findViewById<TextView>(R.id.text_review_num)?.text?.toString()?.takeIf { it == "1/1" } }
        // Idles the main looper for a second before the first page is read.
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        val page = screen()!!.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!.getChildAt(0)
        assertEquals("か", page.findViewById<TextView>(R.id.textQuestion)!!.text.toString())
        // Each option's image plays its voice: the one that plays "ka" is picked.
        val right = listOf(R.id.imageOptionA to R.id.buttonOptionA, R.id.imageOptionB to R.id.buttonOptionB,
            R.id.imageOptionC to R.id.buttonOptionC, R.id.imageOptionD to R.id.buttonOptionD).first { (image, _) ->
            page.findViewById<View>(image)!!.performClick()
            // Each tap is expected to leave one clip in the play list, or single() fails. first
            // keeps the first image whose clip ends with /ka.mp3, and images after it are not
            // tapped.
            audio.AppGlobals.appAudioPlayer!!.songHolder.playList.single().songUrl.endsWith("/ka.mp3")
        }
        page.findViewById<View>(right.second)!!.performClick()
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals("复习完成", text(R.id.text_review_num))
        // The whole review value must equal 0x40, so no other bit may be set on か.
        waitFor { runBlocking { dao.findByHiragana("か")!!.review }.takeIf { it == 0x40 } }
    }

    @Test
    fun aHandwritingWayIsForMembersAndChecksTheKanaWritten() {
        runBlocking { dao.insert(dao.filled().findByHiragana("か")!!.apply { startTime = 1; endTime = 1 }) }
        openHome()
        click(R.id.layout_kata_hwr_hira)
        // Sakura is no member: the way leads to membership.
        val nav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        // The first login has no membership, so the tap lands on payFragment instead of a review.
        assertEquals(R.id.payFragment, nav.currentDestination!!.id)
        // Grants membership on the server, then logs in a second account and makes it currentUser.
        AppServer.grantMembership("u1002")
        AccountHelper.currentUser = runBlocking { apiService().loginWithPassword(mapOf("email" to "ken@mail.test", "password" to "ken-pw")).data }
        // Back to the home, waiting for its entry before tapping it again.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { screen()?.findViewById<View>(R.id.layout_kata_hwr_hira) }
        click(R.id.layout_kata_hwr_hira)
        waitFor { screen()?.findViewById<TextView>(R.id.text_review_num)?.text?.toString()?.takeIf { it == "1/1" } }
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        val page = screen()!!.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!.getChildAt(0)
        // The question shows カ; its hiragana is typed in and submitted with the IME done action.
        assertEquals("カ", page.findViewById<TextView>(R.id.textQuestion)!!.text.toString())
        val edit = page.findViewById<android.widget.EditText>(R.id.editWord)!!
        edit.setText("か")
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals("复习完成", text(R.id.text_review_num))
        waitFor { runBlocking { dao.findByHiragana("か")!!.review }.takeIf { it == 0x80000 } }
    }

    @Test
    fun eachReviewWayWaitsOnTheBitItRecords() {
        val sides = KanaSide.values()
        // A choice way for each ordered pair of distinct sides, plus the seven strategies listed
        // after them.
        val ways = sides.flatMap { q -> sides.filter { it != q }.map { KanaChoiceEnterStrategy(q, it) } } + listOf(VoiceHwrHiraEnterStrategy(),
            VoiceHwrKataEnterStrategy(), HiraHwrKataEnterStrategy(), KataHwrHiraEnterStrategy(), RomaHwrHiraEnterStrategy(), RomaHwrKataEnterStrategy(), MultiTestEnterStrategy())
        // One kana learned for each way, answered right in that way alone.
        val learned = runBlocking {
            // zip pairs kana with ways in order and stops at the shorter list; each kana's review
            // holds only its own way's bit.
            dao.filled().findByType(0).filter { it.hiragana.isNotEmpty() }.zip(ways) { kana, way ->
                kana.apply { startTime = 1; endTime = 1; review = way.reviewBit }.also { dao.insert(it) }.hiragana
            }
        }
        val model = androidx.lifecycle.ViewModelProvider(activity)[KanaViewModel::class.java]
        model.reloadData()
        // Waits for the reloaded tuple that each way's getKanaList reads.
        val tuple = waitFor { model.tupleLiveData.value }
        // For each way, removing its listed kana from all learned kana must leave only the kana
        // seeded with its bit. For example, if the first way is paired with あ, its list holds
        // every learned kana but あ, leaving [あ].
        assertEquals(learned.map { listOf(it) }, ways.map { way -> learned - way.getKanaList(tuple).second.map { it.hiragana }.toSet() })
    }

    /** Answers the review's current page, right or wrong by [option]; gives the kana asked. */
    private fun answer(right: Boolean, option: (Kana) -> String): String {
        // Idles the main looper for a second before the pager is read.
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        // The pager holds the next page too: the question asked is the current page's.
        val pager = screen()!!.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!
        val review = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager
            .primaryNavigationFragment as com.zenlazo.learn.app.kana.review.KanaReviewFragment
        // reviewList is indexed by the pager's current item, giving the kana and strategy shown on
        // screen.
        val current = review.reviewList[pager.currentItem]
        // Picks the page whose question text equals the strategy's question for that kana.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textQuestion)!!.text == current.reviewStrategy.getQuestion(current.kana) }
        // right taps the first button whose text equals option(kana); wrong taps the first one
        // that does not, so answer(false) by katakana taps some other choice.
        listOf(R.id.buttonOptionA, R.id.buttonOptionB, R.id.buttonOptionC, R.id.buttonOptionD).map { page.findViewById<TextView>(it)!! }
            .first { (it.text == option(current.kana)) == right }.performClick()
        return current.kana.hiragana
    }

    private fun visible(vararg ids: Int): List<View> {
        fun walk(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        return walk(screen()!!).filter { it.id in ids && it.isShown }
    }

    @Test
    fun thePlanEditChangesTheDailyCount() {
        openHome()
        click(R.id.button_plan_edit)
        // Two a day: the 104 kana not learned take 52 days.
        assertEquals("2个" to "52天", waitFor { screen()?.findViewById<TextView>(R.id.text_end_day)?.text?.toString()?.ifEmpty { null }?.let { text(R.id.text_daily) to it } })
        // The wheel dragged up by two items: four a day, done in 26.
        val wheel = screen()!!.findViewById<View>(R.id.wheel_plan)!!
        // One wheel item is taken as 40 dp in pixels; at density 1 that is 40 px, so the drag
        // covers 80 px.
        val item = 40f * wheel.resources.displayMetrics.density
        // Down, two moves and up, 500 ms apart at x 50, with y falling from 150 to 150 minus two
        // items, a drag upward.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to item, MotionEvent.ACTION_MOVE to 2 * item, MotionEvent.ACTION_UP to 2 * item).forEachIndexed { i, (action, dy) ->
            wheel.dispatchTouchEvent(MotionEvent.obtain(0L, i * 500L, action, 50f, 150f - dy, 0))
        }
        assertEquals("4个" to "26天", text(R.id.text_daily) to text(R.id.text_end_day))
        click(R.id.button_confirm)
        // Confirm returns to the home, whose recite count is expected to follow the new plan.
        assertEquals("待学习 4", waitFor { screen()?.findViewById<TextView>(R.id.text_recite_num)?.text?.toString()?.takeIf { it.endsWith("4") } })
        // The plan text and KanaPlan.dailyNum both hold 4 after confirming.
        assertEquals("每日学习4个" to 4, text(R.id.text_plan) to KanaPlan.dailyNum)
    }

    private fun openHome() {
        val tabs = activity.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!
        // Selects the bottom tab by looking up the menu item titled 探索 and using its id.
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "探索" }.itemId
        // A tap where the entry shows on the screen (an empty entry has no place to tap).
        val entry = waitFor { activity.findViewById<View>(R.id.layout_kana) }
        // Half a second of idling before the entry's position and size are read.
        repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        // A down and an up at the entry's centre in window coordinates, dispatched through the
        // decor view so the tap goes through normal hit testing.
        val at = IntArray(2).also { entry.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, it, at[0] + entry.width / 2f, at[1] + entry.height / 2f, 0))
        }
        // Returns once the home's recite count shows, which the tests then read.
        waitFor { screen()?.findViewById<TextView>(R.id.text_recite_num)?.text?.toString()?.takeIf { it.startsWith("待学习") } }
    }

    /** The screen the navigation shows now (the main screen's tabs hold views of the same ids). */
    private fun screen(): View? = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment?.view

    /**
     * Throws if the current screen lacks the id, so a test fails at the lookup rather than on
     * stale text.
     */
    private fun text(id: Int) = screen()!!.findViewById<TextView>(id)!!.text.toString()

    /** A tap as a user makes it, after the debounce interval. */
    private fun click(id: Int) {
        // Zeroing lastClickTime keeps the debounce from dropping taps made back to back, with no
        // real time passing between them.
        lastClickTime = 0L
        screen()!!.findViewById<View>(id)!!.performClick()
        // Half a second of main-looper idling lets the tap's navigation or view update apply
        // before the next lookup.
        repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
    }
}

/*
 * Runs the main activity under Robolectric against the AppServer and checks the exam tab: its
 * question of the day, the level switch, the daily question's answer check, a paper's sections and
 * totals, error reports and the full-page picture viewer. Before each test, logIn points the app
 * at a newly started server and stores a logged-in user, and logOut clears that user afterwards.
 * Most tests open the tab through openExamTab, which also fills the activity field used later for
 * back presses. They then poll with await and collect repeated rows through views. Taps that
 * follow earlier ones are spaced by sleeps and a zeroed lastClickTime.
 */
package com.zenlazo.learn.app.exam

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui2.lastClickTime
import appserver.AppServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToExamQuestionImageViewer
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailViewModel
import com.zenlazo.learn.app.exam.history.ExamHistoryAdapter
import app.result.Result2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The exam tab and the exam screens over the server replacement's papers. */
@RunWith(RobolectricTestRunner::class)
class ExamTest {

    @Before
    fun logIn() {
        // The property is set from AppServer.start() before any apiService() call, so the login
        // below and every screen in the test reach the server started here.
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        // runBlocking makes the login finish before any activity is built, and the data of its
        // result becomes the current user.
        AccountHelper.currentUser = runBlocking {
            apiService().loginWithPassword(mapOf("email" to "sakura@mail.test", "password" to "sakura-pw")).data
        }
    }

    /**
     * Runs after every test, so a user logged in by one test is not seen by the next.
     */
    @After
    fun logOut() = AccountHelper.clearUser()

    /**
     * Polls done while letting the main looper run, and returns once done holds or after about
     * five seconds. It does not fail on timeout, so the assertions after it report whatever was
     * not reached.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            // Idling advances the main looper by 50 ms so posted and delayed main-thread work
            // runs; the short sleep gives other threads real time to finish.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun examTabShowsTheDailyQuestionAndThePapersTaken() {
        val root = openExamTab()
        val title = root.requireViewById<TextView>(R.id.textQuestionTitle)
        val history = root.requireViewById<RecyclerView>(R.id.recyclerExamHistory).adapter as ExamHistoryAdapter
        // The daily question and the history both arrive asynchronously, so the wait covers both
        // before any assertion.
        await { title.text.contains("みせ") && history.data.isNotEmpty() }
        assertEquals("このみせはやすいです。", title.text.toString())
        assertEquals("店", root.requireViewById<TextView>(R.id.textQuestionOption1).text.toString())
        // The history holds exactly one paper, checked by its title and its paper's objectId; the
        // !! requires paper to be non-null.
        assertEquals(listOf("2023年7月 N5真题" to "p1"), history.data.map { it.title to it.paper!!.objectId })
    }

    /** Another level chosen on the tab brings that level's question of the day; after a return to the tab, the level is chosen again. */
    @Test
    fun anotherLevelBringsItsDailyQuestion() {
        val root = openExamTab()
        val title = root.requireViewById<TextView>(R.id.textQuestionTitle)
        await { title.text.contains("みせ") }
        chooseLevel(root, R.id.textLevel_N4)
        await { title.text.contains("雨") }
        assertEquals("あしたは雨がふるでしょう。", title.text.toString())
        assertEquals("N4", root.requireViewById<TextView>(R.id.textLevel).text.toString())

        // The tap on the search area comes soon after the level taps, so it gets the same sleep
        // and zeroed lastClickTime.
        Thread.sleep(600)
        lastClickTime = 0L
        root.requireViewById<View>(R.id.layoutSearch).performClick()
        // The search screen has shown once its editSearch view exists; the back press then returns
        // to the tab.
        await { root.findViewById<View>(R.id.editSearch) != null }
        activity.onBackPressedDispatcher.onBackPressed()
        // After the return the tab's title is a different view, so the wait needs a title other
        // than the one held before and still on the N4 question. The old view would pass at once.
        await { root.findViewById<TextView>(R.id.textQuestionTitle)?.takeIf { it !== title }?.text?.contains("雨") == true }
        chooseLevel(root, R.id.textLevel_N5)
        // The title is looked up again on each pass because the view held from before the return
        // is no longer the tab's.
        await { root.requireViewById<TextView>(R.id.textQuestionTitle).text.contains("みせ") }
        assertEquals("N5", root.requireViewById<TextView>(R.id.textLevel).text.toString())
    }

    /** The level balloon opened from the tab's level, and [level] in it tapped. */
    private fun chooseLevel(root: View, level: Int) {
        // The sleep and the two zeroings of lastClickTime let the tap on the level and then the
        // tap in the balloon both follow earlier taps.
        Thread.sleep(600)
        lastClickTime = 0L
        root.requireViewById<View>(R.id.textLevel).performClick()
        // Idling lets the popup be shown before the shadow application is asked for its latest
        // popup window.
        ShadowLooper.idleMainLooper()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        lastClickTime = 0L
        popup.contentView.requireViewById<View>(level).performClick()
    }

    /** The tab's daily question opens from the server; a wrong option, then the answer: both are marked, the right one is named. */
    @Test
    fun theDailyQuestionOpensAndTheAnswerIsChecked() {
        val root = openExamTab()
        await { root.requireViewById<TextView>(R.id.textQuestionTitle).text.contains("みせ") }
        Thread.sleep(600)
        root.requireViewById<View>(R.id.layoutDaily).performClick()
        // The detail has loaded once four option buttons exist; views searches the whole decor
        // view tree, so the rows are found wherever they sit.
        await { views(root, R.id.buttonOption).size == 4 }
        val options = views(root, R.id.buttonOption)
        assertEquals(listOf("店", "席", "点", "庭"), options.map { (it as TextView).text.toString() })
        assertTrue(views(root, R.id.textTitle).any { (it as TextView).text.contains("このみせはやすいです。") })
        val showAnswer = root.requireViewById<View>(R.id.buttonShowAnswer)
        assertEquals(View.INVISIBLE, showAnswer.visibility)
        // Option 1, 席, is a wrong pick, and picking any option makes the show-answer button
        // visible.
        options[1].performClick()
        assertEquals(View.VISIBLE, showAnswer.visibility)
        Thread.sleep(600)
        showAnswer.performClick()
        val marks = views(root, R.id.imageOption)
        // After the answer shows, marks are visible on the first two options and on neither of the
        // others.
        assertEquals(listOf(true, true, false, false), marks.map { it.visibility == View.VISIBLE })
        assertTrue(root.requireViewById<TextView>(R.id.textAnalysis).text.startsWith("正解：1"))
    }

    /** A paper taken opens from the tab's list with its sections; the totals follow the sections chosen. */
    @Test
    fun aPaperTakenOpensWithItsSectionsAndTheirTotals() {
        val root = openExamTab()
        val list = root.requireViewById<RecyclerView>(R.id.recyclerExamHistory)
        val history = list.adapter as ExamHistoryAdapter
        // The list's data comes from the server, so the tap waits for at least one row.
        await { history.data.isNotEmpty() }
        Thread.sleep(600)
        // The tap goes through the adapter's item-click listener at position 0 rather than through
        // a row view; the !! throws if no listener is set.
        history.getOnItemClickListener()!!.onItemClick(history, list, 0)
        await { root.findViewById<View>(R.id.textTotalScore) != null }
        assertEquals("共分为2个部分", root.requireViewById<TextView>(R.id.textSubjectTest).text.toString())
        assertEquals("总分 120分", root.requireViewById<TextView>(R.id.textTotalScore).text.toString())
        // Clicking the second section's check box takes that section out of the total: 120 becomes
        // 60.
        views(root, R.id.checkSubject)[1].performClick()
        assertEquals("总分 60分", root.requireViewById<TextView>(R.id.textTotalScore).text.toString())
        val duration = root.requireViewById<TextView>(R.id.textTotalDuration)
        assertEquals("考试时长 20分钟", duration.text.toString())
        // The labels take the theme's grey, not an unknown attribute's transparent colour.
        val label = (duration.text as Spanned).getSpans(0, 4, ForegroundColorSpan::class.java).single()
        assertEquals(0xFF8E8E93.toInt(), label.foregroundColor)
    }

    /** An error report on a question is taken; one on a question the server doesn't have is refused. */
    @Test
    fun errorReportsGoToTheServer() {
        // The view model runs without any screen, and each report's outcome is read from
        // noteUpdateState.
        val model = ExamQuestionDetailViewModel()
        model.examQuestionErrorReport("q1", "选项重复")
        // Each report is awaited before the next, so the Error state below belongs to q9 and not
        // to the earlier call.
        await { model.noteUpdateState.value is Result2.Success }
        model.examQuestionErrorReport("q9", "选项重复")
        await { model.noteUpdateState.value is Result2.Error }
        assertEquals("试题不存在", (model.noteUpdateState.value as Result2.Error).error.errorMsg)
    }

    /** A question's picture opens over the whole page from its route; a tap on it goes back. */
    @Test
    fun aQuestionPictureOpensFullPageAndATapGoesBack() {
        // This test builds its own activity and leaves the activity field unset, but it still runs
        // with the user logged in by logIn.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment!!.navToExamQuestionImageViewer("file:///question.png")
        await { activity.findViewById<View>(R.id.imageQuestion) != null }
        assertEquals(R.id.examQuestionImageViewer, host.navController.currentDestination!!.id)
        lastClickTime = 0L
        activity.findViewById<View>(R.id.imageQuestion)!!.performClick()
        // The tap on the picture navigates back, ending on mainFragment.
        await { host.navController.currentDestination!!.id == R.id.mainFragment }
        assertEquals(R.id.mainFragment, host.navController.currentDestination!!.id)
    }

    /**
     * Only openExamTab sets this field, so a test that presses back through it must open the tab
     * first.
     */
    private lateinit var activity: MainActivity

    /** The main screen, switched to the exam tab by its bottom navigation item. */
    private fun openExamTab(): View {
        // Each call builds a new activity and replaces the one held in the field.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        val tabs = root.requireViewById<BottomNavigationView>(R.id.main_bottom_nav)
        // The tab is chosen by its menu title 考试; first throws if no item has that title.
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "考试" }.itemId
        // The tab counts as ready once its question-title view exists, even before the question
        // text arrives.
        await { root.findViewById<View>(R.id.textQuestionTitle) != null }
        return root
    }

    /**
     * Collects, depth first, every view under view with the given id: the view itself first, then
     * its children in child order. Indexes such as options[1] and checkSubject[1] rely on that
     * order.
     */
    private fun views(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), id) } } ?: emptyList())
}

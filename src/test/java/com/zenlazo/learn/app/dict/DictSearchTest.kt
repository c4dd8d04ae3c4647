/*
 * Opens DictSearchFragment from the search box of a new MainActivity under Robolectric. It checks
 * typed search in both languages, the history with its delete, clear and cancel, handwriting
 * input, and the empty, unmatched and daily-limit cases. setUp points the app at the AppServer
 * URL, clears the AppDatabase singleton and logs in user u1. Each openSearch builds a new
 * activity, so a test can open the search several times and see what earlier visits stored. type
 * waits for an answer that matches the typed keyword and is newer than the state before typing, so
 * an older result is not taken for the new one.
 */
package com.zenlazo.learn.app.dict

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.NavHostFragment
import appserver.AppServer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.common.DictUsageLimiter
import com.zenlazo.learn.app.dict.search.DictSearchFragment
import com.zenlazo.learn.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The dictionary search, opened from the word tab's search box. */
@RunWith(RobolectricTestRunner::class)
class DictSearchTest {

    private lateinit var host: NavHostFragment

    @Before
    fun setUp() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "u1" }
    }

    @After
    fun logOut() = AccountHelper.clearUser()

    private fun openSearch(): DictSearchFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Zeroes the click debounce so the click on the search box right after startup is not
        // dropped.
        app.ui2.lastClickTime = 0L
        waitFor { activity.findViewById<View>(R.id.layout_search) }.performClick()
        // The search screen is the host's primary child once the navigation has finished.
        return waitFor { host.childFragmentManager.primaryNavigationFragment as? DictSearchFragment }
    }

    private fun DictSearchFragment.type(text: String): List<String> {
        // The state object from before typing is kept, so that only a different state counts as
        // the answer.
        val before = viewModel.resultState.value
        binding.editSearch.setText(text)
        // Both conditions must hold: the view model's last keyword equals the typed text, and the
        // current state is another object and successful; the adapter's words are then returned.
        return waitFor { listAdapter.data.map { it.word }.takeIf { viewModel.lastKeyword == text && viewModel.resultState.value.let { it !== before && it!!.isSuccess } } }
    }

    private fun DictSearchFragment.switchLang() {
        val before = viewModel.resultState.value
        app.ui2.lastClickTime = 0L
        // The switch is tapped as a user would tap it, with the debounce reset just before.
        binding.textSearchLang.performClick()
        // the switch searches the box's text again in the other language: its answer comes before the next typing
        waitFor { viewModel.resultState.value.takeIf { it !== before } }
    }

    /** Typed text finds its words by meaning (中) or, after the switch, by reading (日); a row opens the word. */
    @Test
    fun typedSearchFindsWordsBothWaysAndOpensOne() {
        val screen = openSearch()
        // The screen starts in 中 mode, searching by meaning.
        assertEquals("中", screen.binding.textSearchLang.text.toString())
        assertEquals(listOf("犬"), screen.type("狗"))
        screen.switchLang()
        assertEquals("日", screen.binding.textSearchLang.text.toString())
        // In 日 mode the reading neko gives 猫 and then 猫舌.
        assertEquals(listOf("猫", "猫舌"), screen.type("neko"))
        // The first result row, under the header, opens the word detail.
        screen.binding.recycler.findViewHolderForAdapterPosition(screen.binding.recycler.headerCount)!!.itemView.performClick()
        waitFor { host.navController.currentDestination!!.id.takeIf { it == R.id.dictWordDetailFragment } }
    }

    /** An opened word joins the history, shown on the next search; a row is deleted by its 删除, the rest cleared. */
    @Test
    fun openedWordsAreKeptInTheHistoryUntilCleared() {
        var screen = openSearch()
        // apply runs type before data is read, so data[0] is the first result for 狗.
        screen.showWord(screen.apply { type("狗") }.listAdapter.data[0], true)
        screen = openSearch()
        // first picks 食べる from the results for 吃 rather than relying on its position.
        screen.showWord(screen.apply { type("吃") }.listAdapter.data.first { it.word == "食べる" }, true)
        screen = openSearch()
        // Newest first: 食べる, opened last, comes before 犬.
        assertEquals(listOf("食べる", "犬"), waitFor { screen.historyListAdapter.data.map { it.word }.ifEmpty { null } })
        assertEquals(View.VISIBLE, screen.binding.recyclerHistory.visibility)
        app.ui2.lastClickTime = 0L
        // Row 0's text_delete asks for confirmation, which the positive button gives.
        waitFor { screen.binding.recyclerHistory.findViewHolderForAdapterPosition(0) }.itemView.requireViewById<View>(R.id.text_delete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(listOf("犬"), waitFor { screen.historyListAdapter.data.map { it.word }.takeIf { it.size == 1 } })
        app.ui2.lastClickTime = 0L
        screen.binding.imageHistoryClear.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Clearing the whole history hides its list, and the adapter is left empty.
        waitFor { screen.binding.recyclerHistory.takeIf { it.visibility == View.GONE } }
        assertTrue(screen.historyListAdapter.data.isEmpty())
    }

    /** The history's clear asks first: its 取消 closes the question and keeps the history. */
    @Test
    fun cancellingTheClearKeepsTheHistory() {
        var screen = openSearch()
        screen.showWord(screen.apply { type("狗") }.listAdapter.data[0], true)
        screen = openSearch()
        assertEquals(listOf("犬"), waitFor { screen.historyListAdapter.data.map { it.word }.ifEmpty { null } })
        app.ui2.lastClickTime = 0L
        screen.binding.imageHistoryClear.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // The cancel button is found by its visible 取消 text among every WhichButton, not by a
        // fixed button.
        WhichButton.values().map { dialog.getActionButton(it) }.first { it.visibility == View.VISIBLE && it.text.toString() == "取消" }.performClick()
        // waitFor needs a non-null value, so true is returned only once the dialog is no longer
        // showing.
        waitFor { true.takeIf { !dialog.isShowing } }
        assertEquals(listOf("犬"), screen.historyListAdapter.data.map { it.word })
        assertEquals(View.VISIBLE, screen.binding.recyclerHistory.visibility)
    }

    /** Strokes written on the pad go to the recognizer stand-in; its candidate (four strokes: 犬) fills the box and is searched. */
    @Test
    fun handwrittenStrokesAreRecognizedAndSearched() {
        val screen = openSearch()
        // The switch is made first, so the handwriting runs in 日 mode.
        screen.switchLang()
        app.ui2.lastClickTime = 0L
        screen.binding.buttonHwr.performClick()
        val pad = screen.binding.hwrView
        assertEquals(View.VISIBLE, pad.visibility)
        // Four horizontal strokes, each going down at x 10, moving to 60 and lifting at 90, 30
        // pixels apart: at y 20, 50, 80 and 110.
        repeat(4) { i ->
            val t = SystemClock.uptimeMillis()
            for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f)) {
                // All three events of a stroke share one time t, used as both the down time and
                // the event time.
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 20f + 30 * i, 0))
            }
        }
        assertEquals(listOf("犬"), waitFor { screen.listAdapter.data.map { it.word }.ifEmpty { null } })
        // The recognized character is also left in the search box.
        assertEquals("犬", screen.binding.editSearch.text.toString())
    }

    /**
     * The rules the search rests on: an empty box searches nothing, a keyword that matches nothing
     * shows the list's empty note, and a non-member may open five words a day, not a sixth.
     */
    @Test
    fun emptyAndUnmatchedSearchesAndTheDailyLimit() {
        val screen = openSearch()
        // The keyword is set on the view model and the search called directly, without going
        // through the box.
        screen.viewModel.keyword = ""
        screen.viewModel.search(true, 0)
        // An empty keyword leaves the result list empty.
        assertTrue(screen.viewModel.resultState.value!!.listData.isEmpty())
        // A keyword that matches nothing still gives a successful state, with no words.
        assertEquals(emptyList<String>(), screen.type("没有的词"))
        // Five calls with a limit of 5 all succeed, spending the day's five opens.
        repeat(5) { assertTrue(DictUsageLimiter.tryConsumeUsage(5, "")) }
        // The sixth open is expected to lead neither to the search nor to the word detail but to
        // some other destination.
        screen.showWord(screen.apply { type("狗") }.listAdapter.data[0], false)
        // waitFor retries until the current destination is neither the search nor the detail.
        waitFor { host.navController.currentDestination!!.id.takeIf { it != R.id.dictSearchFragment && it != R.id.dictWordDetailFragment } }
    }
}

/*
 * Drives the word tab of a Robolectric main activity against a test server. Each test seeds a
 * fresh local database with one learning plan and its words, opens the tab, then follows a button
 * to a list, calendar or card screen and checks what that screen loads. openWordTab must run
 * first, since it sets host and waits until the tab shows the plan's name. screen and click then
 * act through host, and tapToday turns today's date into a touch on the calendar's month grid.
 */
package com.zenlazo.learn.app.word.list

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.waitFor
import com.zenlazo.learn.app.word.calendar.CalendarReviewFragment
import com.zenlazo.learn.app.word.calendar.CalendarWordListFragment
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.list.today.NewWordListFragment
import com.zenlazo.learn.app.word.list.card.WordListCardFragment
import com.zenlazo.learn.app.mine.punch.PunchCalendarFragment
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.word.utils.RecitePlanUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import util.StudyClock

/** The word tab's lists: today's words of the plan and the study calendar. */
@RunWith(RobolectricTestRunner::class)
class WordListsTest {

    /**
     * Set by openWordTab; screen and click read it, so neither may be called before openWordTab.
     */
    private lateinit var host: NavHostFragment

    /** A plan of [learned] words learned at the start of today and [new] words not yet learned, two a day. */
    private fun openWordTab(learned: Int, new: Int) {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        // Clears the database singleton's instance field so the plan and words seeded below do not
        // land in a database kept from an earlier test.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "u1" }
        runBlocking {
            RecitePlanUtils.saveRecitePlan(RecitePlanUtils.emptyRecitePlan().apply {
                objectId = "p1"; name = "N5 词汇"; totalWordNum = learned + new; dailyWordNum = 2; learning = true
            })
            val today = StudyClock.todayStartTime()
            for (i in 1..learned + new) {
                // Words 1 to learned get today's start as both start and end time and familiarity
                // 1; the rest keep 0. With learned = 2 and new = 1, dw1 and dw2 count as learned
                // today and dw3 is still new.
                val time = if (i <= learned) today else 0
                AppDatabase.getInstance().getWordDao2().insert(Word(no = i, wordId = "dw$i", type = 0, planId = "p1",
                    familiarity = if (i <= learned) 1 else 0, startTime = time, endTime = time).apply { objectId = "w$i" })
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // the tab's buttons act once it has read the plan
        waitFor { activity.findViewById<android.widget.TextView>(R.id.text_name)?.text?.toString()?.takeIf { it == "N5 词汇" } }
    }

    /**
     * The lambda gives null until the nav host's primary child is a T, so waitFor returns only
     * once that screen is shown.
     */
    private inline fun <reified T> screen(): T = waitFor { host.childFragmentManager.primaryNavigationFragment as? T }

    private fun click(id: Int) {
        // Zeroed before each click so that a click soon after the one before is not held back by
        // the time kept in lastClickTime.
        app.ui2.lastClickTime = 0L
        host.requireActivity().findViewById<View>(id)!!.performClick()
    }

    /** Today's count opens the list host on today's new words, their entries loaded from the server. */
    @Test
    fun theListHostShowsTodaysNewWords() {
        openWordTab(learned = 0, new = 3)
        click(R.id.layout_today_recite_stat)
        val lists = screen<WordListFragment>()
        val page = waitFor { lists.childFragmentManager.fragments.filterIsInstance<NewWordListFragment>().firstOrNull() }
        // Three new words at two a day: the list is awaited at two entries, dw1 and dw2, and dw3
        // is left out.
        waitFor { page.adapter.data.takeIf { it.size == 2 } }
        assertEquals(listOf("dw1", "dw2"), page.adapter.data.map { it.wordId })
        assertEquals("单词数：2", page.binding.textNum.text.toString())
        assertEquals(2, lists.binding.viewPager.adapter!!.itemCount)
    }

    /** The calendar marks the days words were learned on; a tap on one lists that day's words. */
    @Test
    fun theCalendarShowsTheDaysStudiedAndADaysWords() {
        openWordTab(learned = 2, new = 1)
        click(R.id.layout_calendar)
        val calendar = screen<CalendarReviewFragment>()
        val today = java.util.Calendar.getInstance()
        // The scheme key is year, month and day with no separators. MONTH counts from 0, so month
        // index 2 is written 03 and the 5th 05, giving the year followed by 0305.
        val key = "%d%02d%02d".format(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH))
        // Both learned words started today, so today is the only marked day; dw3, never started,
        // marks no day.
        assertEquals(setOf(key), calendar.schemeDates.keys)
        tapToday(calendar)
        val day = screen<CalendarWordListFragment>()
        waitFor { day.listAdapter.data.takeIf { it.size == 2 } }
        assertEquals(listOf("dw1", "dw2"), day.listAdapter.data.map { it.wordId })
        assertTrue(day.listAdapter.data.all { it.dWord != null })
        assertEquals("单词数：2", day.binding.textNum.text.toString())
    }

    /** Back from a day's words, the calendar lists that day's words once again, not twice. */
    @Test
    fun aDayListedAgainAfterAReturnHoldsItsWordsOnce() {
        openWordTab(learned = 2, new = 1)
        click(R.id.layout_calendar)
        tapToday(screen<CalendarReviewFragment>())
        waitFor { screen<CalendarWordListFragment>().listAdapter.data.takeIf { it.isNotEmpty() } }
        // Back to the calendar. The second tap must list the same two words, so entries added on
        // top of the old ones would show up as four.
        host.navController.popBackStack()
        tapToday(screen<CalendarReviewFragment>())
        val day = screen<CalendarWordListFragment>()
        waitFor { day.listAdapter.data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("dw1", "dw2"), day.listAdapter.data.map { it.wordId })
    }

    /** A tap on today's cell of the calendar's month grid. */
    private fun tapToday(calendar: CalendarReviewFragment) {
        val today = java.util.Calendar.getInstance()
        val view = calendar.binding.calendarViewCalendar
        val first = (today.clone() as java.util.Calendar).apply { set(java.util.Calendar.DAY_OF_MONTH, 1) }
        // DAY_OF_WEEK is 1 for Sunday, so the grid is taken to start on Sunday, and the index is
        // the 1st's column plus the days since the 1st. If the 1st is a Wednesday (4) and today is
        // the 10th, the index is 3 + 9 = 12.
        val index = first.get(java.util.Calendar.DAY_OF_WEEK) - 1 + today.get(java.util.Calendar.DAY_OF_MONTH) - 1
        // Width is 0 until layout, so it is awaited first. Cells are taken as square, each width /
        // 7 on a side.
        val cell = waitFor { view.width.takeIf { it > 0 } } / 7f
        // Index 12 lies in column 5, row 1, so the touch lands at 5.5 and 1.5 cells: the centre of
        // that cell.
        val x = (index % 7 + 0.5f) * cell
        val y = (index / 7 + 0.5f) * cell
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The card review's loading dialog opens the word cards on the batch's words. */
    @Test
    fun theWordCardsOpenFromTheLoadingDialog() {
        openWordTab(learned = 2, new = 1)
        click(R.id.layout_card)
        val cards = screen<WordListCardFragment>()
        // The two words learned today make a batch of two, so the counter is awaited at the first
        // of two.
        waitFor { cards.binding.textReviewNum.text.toString().takeIf { it == "1/2" } }
        assertEquals(R.id.wordCardFragment, host.navController.currentDestination!!.id)
    }

    /** The mine tab's calendar marks the days the user punched on. */
    @Test
    fun thePunchCalendarMarksThePunchDays() {
        openWordTab(learned = 0, new = 1)
        // The user is switched to u1001 after the tab opens; both the punch below and the calendar
        // go by this id.
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "u1001" }
        // A punch with zero new and zero review words is sent for this user before the calendar
        // opens. The test then waits for today's key to appear in the view model's map.
        runBlocking { apiService().getPunchInfo("u1001", mapOf("newWordNum" to "0", "reviewWordNum" to "0")) }
        host.navController.navigate(R.id.action_navigation_mine_to_todayTaskCalendarFragment)
        val calendar = screen<PunchCalendarFragment>()
        val today = java.util.Calendar.getInstance()
        val key = "%d%02d%02d".format(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH))
        waitFor { calendar.viewModel.schemeDateMap.keys.takeIf { key in it } }
    }
}

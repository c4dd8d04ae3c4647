/*
 * Drives the main activity under Robolectric from the 探索 tab into the reading list, then an
 * article's detail, its full word list, and back to the reading history. It checks the title, word
 * count and words that come back at each step. Each step reaches its screen through current(),
 * which reads the nav host's primary child fragment. It then waits with waitFor, whose lambda
 * returns null until the screen or its data is ready. Every tap goes through click(), which first
 * clears the shared debounce timestamps. A separate test checks that returning to a detail does
 * not build its header twice.
 */
package com.zenlazo.learn.app.reading

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui2.lastClickTime
import com.afollestad.materialdialogs.utils.AppHelpers
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToReadingDetail
import com.zenlazo.learn.app.reading.detail.ReadingDetailFragment
import com.zenlazo.learn.app.reading.history.ReadingHistoryFragment
import com.zenlazo.learn.app.reading.word.ReadingWordListFragment
import com.zenlazo.learn.app.startAsSakura
import com.zenlazo.learn.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The explore reading entry to an article and its key words; the article joins the reading history,
 * from which a non-member, past the day's one free reading, is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingWordsHistoryTest {

    /**
     * Runs after every test, passed or failed, so a user signed in by one test is cleared before
     * the next.
     */
    @After
    fun logOut() = AccountHelper.clearUser()

    @Test
    fun anArticlesWordsAndTheHistoryOfArticlesRead() {
        val activity = startAsSakura()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val tabs = activity.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!
        // Finds the tab by its menu title, not a fixed id: the menu items are listed by index and
        // the first titled 探索 gives the id. first() throws if no item has that title.
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "探索" }.itemId
        click(waitFor { activity.findViewById<View>(R.id.layout_reading) })
        // Waits both for the reading list to be on top and for its adapter to hold data, because
        // article rows exist only once the list has loaded.
        val list = waitFor { (current(host) as? ReadingFragment)?.takeIf { it.readingAdapter.value.data.isNotEmpty() } }
        // The first article row comes right after the header rows, so its adapter position is
        // headerCount.
        click(waitFor { list.binding.recycler.findViewHolderForAdapterPosition(list.binding.recycler.headerCount)?.itemView })

        val detail = waitFor { current(host) as? ReadingDetailFragment }
        // The article joins the history when its detail arrives, apart from its words: wait for both.
        assertEquals("桜の季節", waitFor { detail.binding.toolbar.title?.toString()?.takeIf { it != "阅读" } })
        // The count text starts empty. ifEmpty turns that into null so waitFor keeps polling until
        // the count arrives, here two key words.
        assertEquals("重点词汇（2）", waitFor { detail.view?.findViewById<TextView>(R.id.text_word_num)?.text?.toString()?.ifEmpty { null } })
        click(detail.requireView().requireViewById(R.id.text_more))
        val words = waitFor { (current(host) as? ReadingWordListFragment)?.takeIf { it.adapter.data.isNotEmpty() } }
        // Compared as ordered lists, so the order the words come back in matters as well as which
        // words they are.
        assertEquals(listOf("猫", "食べる"), words.adapter.data.map { it.word })

        // With inclusive false, the word list and detail are popped and the reading list stays on
        // top.
        host.navController.popBackStack(R.id.readingFragment, false)
        click(waitFor { (current(host) as? ReadingFragment)?.view?.findViewById<View>(R.id.textEdit) })
        // Waits for a non-empty history, since the article's entry is added as a separate step
        // from the words.
        val history = waitFor { (current(host) as? ReadingHistoryFragment)?.takeIf { it.adapter.data.isNotEmpty() } }
        assertEquals(listOf("桜の季節"), history.adapter.data.map { it.title })
        click(waitFor { history.binding.recycler.findViewHolderForAdapterPosition(0)?.itemView })
        // The article was already opened once above, so opening it again from the history is
        // refused with this toast.
        assertEquals("非会员每天1次免费阅读，请先开通会员", ShadowToast.getTextOfLatestToast())
    }

    /** Back from the article's 全部词汇, its detail shows its title and its words once. */
    @Test
    fun theDetailReadsOnceAfterAReturn() {
        val activity = startAsSakura()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Goes straight to article r1 from the current fragment, without passing through the tabs.
        current(host)!!.navToReadingDetail("r1")
        val detail = waitFor { current(host) as? ReadingDetailFragment }
        // Waits for the word count, so the detail's header is filled before the test leaves it.
        waitFor { detail.view?.findViewById<TextView>(R.id.text_word_num)?.text?.toString()?.ifEmpty { null } }
        click(detail.requireView().requireViewById(R.id.text_more))
        // isResumed confirms the word list has fully taken over before back is pressed.
        waitFor { (current(host) as? ReadingWordListFragment)?.takeIf { it.isResumed } }
        activity.onBackPressedDispatcher.onBackPressed()
        // Waits until the detail is resumed again and its first row, the header, is laid out. The
        // header's rootView is the whole window's tree.
        val header = waitFor { detail.takeIf { it.isResumed }?.binding?.recycler?.findViewHolderForAdapterPosition(0)?.itemView }
        // One title and one count in the whole tree; a header built again on return would make
        // these 2.
        assertEquals(1, count(header.rootView, R.id.kanaTitle))
        assertEquals(1, count(header.rootView, R.id.text_word_num))
    }

    /**
     * Counts views with this id in the subtree rooted at view, the view itself included. It adds 1
     * or 0 for the view, then recurses into every child of a ViewGroup.
     */
    private fun count(view: View, id: Int): Int =
        (if (view.id == id) 1 else 0) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { count(g.getChildAt(it), id) } } ?: 0)

    private fun current(host: NavHostFragment): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /**
     * Zeroes both debounce timestamps before the tap, so a tap made shortly after an earlier one
     * is not swallowed.
     */
    private fun click(view: View) {
        lastClickTime = 0L
        AppHelpers.lastNavigateTime = 0L
        view.performClick()
    }
}

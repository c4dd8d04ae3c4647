/*
 * Starts MainActivity through startAsSakura and checks two item-click listeners from outside their
 * screens. On the tab titled 探索 it calls the recommend adapter's listener with the recycler's
 * header count as the position and expects the URL extra of the started activity to be the link of
 * data row 0. On the tab titled 我的 it opens the pay screen, picks offers one after another, and
 * expects one selected offer at a time, with that offer copied into the view model. The helpers
 * search fragments at any nesting depth and reset both debounce timestamps before clicking.
 */
package com.zenlazo.learn.app.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui2.lastClickTime
import com.afollestad.materialdialogs.utils.AppHelpers
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zenlazo.learn.app.startAsSakura
import com.zenlazo.learn.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rules the merged listeners carry themselves: a list's header counts in the position; an offer chosen clears the others. */
@RunWith(RobolectricTestRunner::class)
class MergedListenerTest {

    /**
     * The logged-in account is cleared after the test so the next test's activity does not start
     * with it.
     */
    @After
    fun logOut() = AccountHelper.clearUser()

    @Test
    fun theHeaderIsCountedAndOneOfferStaysChosen() {
        val activity = startAsSakura()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!
        // Selects a bottom tab by its menu title; first throws NoSuchElementException if no item
        // carries that title.
        fun tab(title: String) { tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == title }.itemId }

        tab("探索")
        // waitFor retries until ExploreFragment exists anywhere in the fragment tree and its
        // recommend data holds more than one row.
        val explore = waitFor { find(activity.supportFragmentManager, ExploreFragment::class.java)?.takeIf { it.recommendAdapter.value.data.size > 1 } }
        val recycler = explore.binding!!.recycler
        val recommend = explore.recommendAdapter.value
        // Passing headerCount as the position is the first row under the list header, so the
        // listener must subtract the header and open data[0].
        recommend.getOnItemClickListener()!!.onItemClick(recommend, recycler, recycler.headerCount)
        assertEquals(explore.recommendAdapter.value.data[0].link, shadowOf(activity).nextStartedActivity.getStringExtra("bundle_key_url"))

        tab("我的")
        click(waitFor { activity.findViewById<View>(R.id.mine_layout_open_vip) })
        // The pay screen counts only once its adapter holds its three offers.
        val pay = waitFor { find(activity.supportFragmentManager, PayFragment::class.java)?.takeIf { it.adapter.data.size == 3 } }
        // Calls the pay adapter's own listener, as a row tap would, with a position into the three
        // offers.
        val choose = { position: Int -> pay.adapter.getOnItemClickListener()!!.onItemClick(pay.adapter, pay.binding!!.recycler, position) }
        choose(2)
        // Choosing index 2 selects it and leaves the other two unselected.
        assertEquals(listOf(false, false, true), pay.adapter.data.map { it.isSelect })
        choose(0)
        assertEquals(listOf(true, false, false), pay.adapter.data.map { it.isSelect })
        // The chosen offer's vipType and objectId are compared as a pair with the values the view
        // model now holds.
        assertEquals(pay.adapter.data[0].vipType to pay.adapter.data[0].objectId, pay.mViewModel.vipType to pay.mViewModel.objectId)
    }

    /**
     * Depth first: each fragment is returned if it is an instance of type, otherwise its child
     * manager is searched the same way; the result is null when nothing matches.
     */
    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? =
        manager.fragments.firstNotNullOfOrNull { type.cast(it.takeIf(type::isInstance)) ?: find(it.childFragmentManager, type) }

    private fun click(view: View) {
        // Both debounce timestamps are zeroed so this click is not dropped as too soon after an
        // earlier click or navigation.
        lastClickTime = 0L
        AppHelpers.lastNavigateTime = 0L
        view.performClick()
    }
}

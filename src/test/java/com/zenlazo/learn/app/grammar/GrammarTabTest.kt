/*
 * Drives the grammar tab of the main activity: from today's grammar through a book category, a
 * book and its grammar list to a grammar's detail, the way back from the pay page, the level popup
 * and the search screen. Most tests start through startAsSakura. The level test instead starts
 * AppServer itself and builds the activity with no user set. openTab selects the tab and returns
 * its GrammarFragment, and rowOf taps a list row once both its data and its view exist. click
 * zeroes lastClickTime and AppHelpers.lastNavigateTime before each tap.
 */
package com.zenlazo.learn.app.grammar

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui2.lastClickTime
import com.afollestad.materialdialogs.utils.AppHelpers
import appserver.AppServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.grammar.detail.GrammarDetailFragment
import com.zenlazo.learn.app.grammar.plan.book.category.GrammarBookCategorySecondFragment
import com.zenlazo.learn.app.grammar.plan.book.grammar.GrammarBookGrammarListFragment
import com.zenlazo.learn.app.grammar.plan.book.list.GrammarBookFragment
import com.zenlazo.learn.app.grammar.search.GrammarSearchFragment
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zenlazo.learn.app.startAsSakura
import com.zenlazo.learn.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The grammar tab: today's grammar, the books by category, a book's grammars and a grammar's detail. */
@RunWith(RobolectricTestRunner::class)
class GrammarTabTest {

    @After
    fun logOut() = AccountHelper.clearUser()

    @Test
    fun grammarTabOpensABooksGrammarsAndAGrammarsDetail() {
        val activity = startAsSakura()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val home = openTab(activity)
        // N5's grammar of the day is one of the two N5 grammars.
        val daily = waitFor { home.requireView().requireViewById<TextView>(R.id.textGrammar).text.toString().ifEmpty { null } }
        // The check accepts either of the two N5 grammars, and on failure it reports the grammar
        // that was shown.
        assert(daily == "〜は〜です" || daily == "〜てください") { daily }

        // The book area leads to the category screen. Each of the next lines waits until the nav
        // host's current fragment is the next screen, then taps its first row.
        click(home.requireView().requireViewById(R.id.layoutBook))
        waitFor { current(host) as? GrammarBookCategorySecondFragment }.let { rowOf(it, it.listAdapter) }
        waitFor { current(host) as? GrammarBookFragment }.let { rowOf(it, it.listAdapter) }
        waitFor { current(host) as? GrammarBookGrammarListFragment }.let { rowOf(it, it.grammarAdapter.value) }
        val detail = waitFor { current(host) as? GrammarDetailFragment }
        // The detail has loaded once its kana_grammar text is non-empty.
        assertEquals("〜は〜です", waitFor { detail.view?.findViewById<TextView>(R.id.kana_grammar)?.text?.toString()?.ifEmpty { null } })
    }

    /** A non-member sent to pay from a book's members' grammar is back on the book's grammars from the pay page, not sent there again. */
    @Test
    fun backFromThePayPageReachesTheBooksGrammars() {
        val activity = startAsSakura()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        click(openTab(activity).requireView().requireViewById(R.id.layoutBook))
        waitFor { current(host) as? GrammarBookCategorySecondFragment }.let { rowOf(it, it.listAdapter) }
        waitFor { current(host) as? GrammarBookFragment }.let { rowOf(it, it.listAdapter) }
        // 〜てください, the book's second grammar, is for members.
        waitFor { current(host) as? GrammarBookGrammarListFragment }.let { rowOf(it, it.grammarAdapter.value, 1) }
        // The pay page counts only once it is resumed, so the back press below is handled by it.
        waitFor { (current(host) as? PayFragment)?.takeIf { it.isResumed } }
        activity.onBackPressedDispatcher.onBackPressed()
        // The back press must land on the book's grammar list, resumed, and not bring the pay page
        // back; current is looked up again on each pass.
        assertEquals(GrammarBookGrammarListFragment::class.java, waitFor { current(host)?.takeIf { it.isResumed } }.javaClass)
    }

    /** Another level chosen in the level popup brings that level's grammar of the day; after a return to the tab, the level is chosen again. */
    @Test
    fun anotherLevelBringsItsGrammarOfTheDay() {
        // No user is logged in here; the server is started so the tab can load.
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = openTab(activity)
        val grammar = home.requireView().requireViewById<TextView>(R.id.textGrammar)
        // An empty text maps to null, so the wait lasts until the first grammar of the day
        // arrives.
        waitFor { grammar.text.toString().ifEmpty { null } }
        chooseLevel(home, R.id.text_level_n3)
        // The wait ends only on one of the two N3 grammars, not on the N5 one still shown just
        // after the tap.
        waitFor { grammar.text.toString().takeIf { it == "〜ようにする" || it == "〜わけではない" } }
        assertEquals("N3", home.requireView().requireViewById<TextView>(R.id.textLevel).text.toString())

        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Going to search and back up through the nav controller returns to the main screen, whose
        // bottom navigation is waited for before the tab is opened again.
        host.navController.navigate(R.id.grammarSearchFragment)
        waitFor { current(host) as? GrammarSearchFragment }
        host.navController.navigateUp()
        waitFor { activity.findViewById<View>(R.id.main_bottom_nav) }
        // The tab is looked up again after the return rather than reusing home.
        val back = openTab(activity)
        chooseLevel(back, R.id.text_level_n4)
        assertEquals("N4", back.requireView().requireViewById<TextView>(R.id.textLevel).text.toString())
    }

    /** The level popup opened from the tab's level, and [level] in it tapped. */
    private fun chooseLevel(home: GrammarFragment, level: Int) {
        click(home.requireView().requireViewById(R.id.textLevel))
        // Idling lets the popup be shown before the shadow application is asked for its latest
        // popup window, which must be showing.
        ShadowLooper.idleMainLooper()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        click(popup.contentView.requireViewById(level))
    }

    /**
     * Returns null while no fragment is primary, so the waits that use it retry instead of
     * throwing.
     */
    private fun current(host: NavHostFragment): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /** Taps the row at [position] (the first unless told) of the screen's list, once its data came. */
    private fun rowOf(screen: Fragment, adapter: BaseQuickAdapter<*, *>, position: Int = 0) {
        // For position 1 this waits for at least two items. The row's view holder is then waited
        // for separately, since it is bound after the data arrives.
        waitFor { adapter.data.takeIf { it.size > position } }
        click(waitFor { screen.view?.findViewById<RecyclerView>(R.id.recycler)?.findViewHolderForAdapterPosition(position)?.itemView })
    }

    private fun click(view: View) {
        lastClickTime = 0L
        AppHelpers.lastNavigateTime = 0L
        view.performClick()
    }

    @Test
    fun searchFindsAGrammarByItsFormAndOpensIt() {
        val activity = startAsSakura()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val home = openTab(activity)
        click(home.requireView().requireViewById(R.id.layoutSearch))
        val search = waitFor { current(host) as? GrammarSearchFragment }
        val edit = waitFor { search.view?.findViewById<EditText>(R.id.editSearch) }
        // The search runs on the IME search action, not on the text change.
        edit.setText("です")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { search.listAdapter.data.takeIf { it.isNotEmpty() } }
        // Only 〜は〜です matches です.
        assertEquals(listOf("〜は〜です"), search.listAdapter.data.map { it.grammar })
        rowOf(search, search.listAdapter)
        val detail = waitFor { current(host) as? GrammarDetailFragment }
        assertEquals("〜は〜です", waitFor { detail.view?.findViewById<TextView>(R.id.kana_grammar)?.text?.toString()?.ifEmpty { null } })
    }

    /** The main screen switched to the grammar tab, once its home shows. */
    private fun openTab(activity: MainActivity): GrammarFragment {
        val tabs = activity.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!
        // The item is chosen by its menu title 语法; first throws if no item has that title.
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "语法" }.itemId
        // The GrammarFragment sits two child-fragment levels below the activity's fragments. The
        // cast of firstOrNull gives null until one with a view exists, which keeps the wait going.
        return waitFor { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is GrammarFragment && it.view != null } as GrammarFragment? }
    }
}

/*
 * Drives MainActivity under Robolectric against the in-process AppServer. Each test sets the
 * server URL as a system property, optionally grants membership and logs in through the real API
 * before the activity is built. Screens are reached by clicking views or by calling the navigation
 * extensions on the nav host's current fragment. Every later step waits with waitFor on the
 * current page's view, taken from screen(). The fields lastClickTime and
 * AppHelpers.lastNavigateTime are zeroed before each click the test depends on, and the user is
 * cleared after each test.
 */
package com.zenlazo.learn.app.kanji

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui2.lastClickTime
import appserver.AppServer
import com.afollestad.materialdialogs.utils.AppHelpers
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.NavToKanjiDetailSheet
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.navToKanjiStudy
import com.zenlazo.learn.app.common.ext.navToKanjiUserBook
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The kanji home from the explore tab, its search and a kanji's detail, over the server replacement's kanji. */
@RunWith(RobolectricTestRunner::class)
class KanjiTest {

    /**
     * Built fresh by start in every test; screen() and the helpers read from it.
     */
    private lateinit var activity: MainActivity

    /**
     * Clears the logged-in user so the next test's login starts from none.
     */
    @After
    fun logOut() = AccountHelper.clearUser()

    /**
     * The order matters. The URL property is set before apiService() is called, and the user is
     * logged in before the activity is built, so the app starts already signed in. A null member
     * leaves the user without membership.
     */
    private fun start(email: String, password: String, member: String? = null) {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        member?.let { AppServer.grantMembership(it) }
        // data is the user from the login response; runBlocking makes the call finish before the
        // activity starts.
        AccountHelper.currentUser = runBlocking { apiService().loginWithPassword(mapOf("email" to email, "password" to password)).data }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun exploreEntrySearchAndDetailWithACollectIntoTheDefaultBook() {
        start("ken@mail.test", "ken-pw", "u1002")
        val tabs = activity.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!
        // Picks the bottom tab by its title; first throws if no menu item carries 探索.
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "探索" }.itemId
        // waitFor's result is used as non-null here, so the test waits until the common-kanji tile
        // exists before clicking it.
        waitFor { activity.findViewById<View>(R.id.layout_common_kanji) }.performClick()
        // Today's kanji is one of the N5 kanji of the data set.
        val today = waitFor { screen()?.findViewById<TextView>(R.id.text_kanji)?.text?.toString()?.ifEmpty { null } }
        assertTrue(today in listOf("日", "月", "山", "学"))
        click(R.id.layout_search)
        val edit = waitFor { screen()?.findViewById<EditText>(R.id.edit_search) }
        edit.setText("やま")
        // Fires the search as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The list is back in place once the answer is in.
        val recycler = waitFor { screen()?.findViewById<RecyclerView>(R.id.recycler)?.takeIf { it.adapter!!.itemCount > 0 } }
        // A row is only available once the RecyclerView has laid out position 0.
        val row = waitFor { recycler.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("山", row.findViewById<TextView>(R.id.textKanji)!!.text.toString())
        // Exactly one result comes back: 山 alone for やま.
        assertEquals(1, recycler.adapter!!.itemCount)
        row.performClick()
        // The detail: the members' kanji with its readings (onyomi in romaji) and examples.
        assertEquals("san", waitFor { screen()?.findViewById<TextView>(R.id.text_onyomi)?.text?.toString()?.ifEmpty { null } })
        assertEquals("やま", text(R.id.text_kunyomi))
        // The ranking shown for 山 in the server's data.
        assertEquals("131", text(R.id.text_ranking))
        click(R.id.image_collect)
        // The first collect asks for the books, the default one ticked.
        val sheet = collectSheet()
        // Zeroed before the save click, as before every other click the test needs.
        lastClickTime = 0L
        sheet.findViewById<View>(R.id.btnSave)!!.performClick()
        // The collect icon turns selected once the save is through, and the wait is on that rather
        // than on the sheet.
        waitFor { screen()!!.findViewById<View>(R.id.image_collect)!!.takeIf { it.isSelected } }
        // The home's collect tile: the default book holds the kanji.
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Pops back to the kanji home and keeps it on the stack (inclusive is false), rather than
        // stepping back screen by screen.
        host.navController.popBackStack(R.id.kanjiStudyFragment, false)
        waitFor { screen()?.findViewById<View>(R.id.layout_collect) }
        click(R.id.layout_collect)
        // Waits for a book row whose count reads 1个汉字, then clicks the row that holds that count.
        val book = waitFor { screen()?.findViewById<TextView>(R.id.textWordNum)?.takeIf { it.text == "1个汉字" } }
        (book.parent as View).performClick()
        // The opened book lists 山.
        assertEquals("山", waitFor { screen()?.findViewById<TextView>(R.id.textKanji)?.text?.toString() })
    }

    @Test
    fun aNonMemberSeesTheFreeKanjiOnlyOnTheScreenAndTheSheet() {
        // sakura is not granted membership.
        start("sakura@mail.test", "sakura-pw")
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Opens the detail for 日 directly from the current fragment, skipping the home and the
        // search.
        host.childFragmentManager.primaryNavigationFragment!!.navToKanjiDetail(KanjiSearch("日", ""), 0)
        assertEquals("nichi", waitFor { screen()?.findViewById<TextView>(R.id.text_onyomi)?.text?.toString()?.ifEmpty { null } })
        // Goes back first, so the next detail opens from the same fragment as the first one.
        host.navController.navigateUp()
        host.childFragmentManager.primaryNavigationFragment!!.navToKanjiDetail(KanjiSearch("山", ""), 0)
        // The members' kanji: the page shows the server's refusal instead.
        waitFor { screen()?.let { s -> visibleTexts(s).firstOrNull { it.contains("会员") } } }
        // The read-only sheet shows a free kanji too, without the error report.
        host.navController.navigateUp()
        // Builds the sheet navigation for 月 and invokes it with the nav controller.
        NavToKanjiDetailSheet(host.childFragmentManager.primaryNavigationFragment!!, KanjiSearch("月", ""))(host.navController)
        // Waits for the newest dialog once its kunyomi has text, that is, once the kanji has
        // loaded into the sheet.
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<TextView>(R.id.text_kunyomi)?.text?.isNotEmpty() == true } }
        // Compared as one pair, so a failure shows both the reading and whether the report button
        // is shown.
        assertEquals("つき" to false, sheet.findViewById<TextView>(R.id.text_kunyomi)!!.text.toString() to sheet.findViewById<View>(R.id.button_error_report)!!.isShown)
    }

    @Test
    fun aNoteSavedShowsInTheDetailAndTheNoteListAndAnErrorIsReported() {
        start("ken@mail.test", "ken-pw", "u1002")
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Goes straight to the kanji home; today's kanji read there is the one the note is saved
        // for.
        host.childFragmentManager.primaryNavigationFragment!!.navToKanjiStudy()
        val today = waitFor { screen()?.findViewById<TextView>(R.id.text_kanji)?.text?.toString()?.ifEmpty { null } }
        // Opens today's kanji from the home's daily tile.
        click(R.id.layout_daily)
        // The add-note text is only clicked once it is shown.
        waitFor { screen()?.findViewById<View>(R.id.text_note_add)?.takeIf { it.isShown } }
        click(R.id.text_note_add)
        // The note dialog is kept so the report dialog can be told apart from it later.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<EditText>(R.id.editNote)!!.setText("先写横")
        lastClickTime = 0L
        dialog.findViewById<View>(R.id.textSubmit)!!.performClick()
        // The saved note shows on the detail page once the dialog's submit is through.
        assertEquals("先写横", waitFor { screen()?.findViewById<TextView>(R.id.text_note)?.takeIf { it.isShown }?.text?.toString() })
        // The error report: the server takes it and the dialog thanks and closes.
        click(R.id.button_error_report)
        // The report dialog uses the same editNote and textSubmit ids, so it is found as the
        // newest showing dialog that is not the note dialog.
        val report = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== dialog } }
        report.findViewById<EditText>(R.id.editNote)!!.setText("读音有误")
        lastClickTime = 0L
        report.findViewById<View>(R.id.textSubmit)!!.performClick()
        // Waits until the report dialog has closed and a toast exists, then checks the toast text.
        assertEquals("感谢您的反馈，我们会尽快处理", waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { !report.isShowing } })
        host.navController.navigateUp()
        // Back on the home, the test waits for its note tile.
        waitFor { screen()?.findViewById<View>(R.id.layout_note) }
        click(R.id.layout_note)
        // Waits for a non-empty note text and then takes the whole screen as the row. The lookups
        // below therefore read the first textKanji and textNote on the page.
        val row = waitFor { screen()?.findViewById<TextView>(R.id.textNote)?.text?.toString()?.ifEmpty { null }?.let { screen()!! } }
        // The note list pairs today's kanji with the note saved for it.
        assertEquals(today to "先写横", row.findViewById<TextView>(R.id.textKanji)!!.text.toString() to row.findViewById<TextView>(R.id.textNote)!!.text.toString())
    }

    @Test
    fun theHomesBookListOpensACategorysFreeBookAndItsKanji() {
        start("sakura@mail.test", "sakura-pw")
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment!!.navToKanjiStudy()
        waitFor { screen()?.findViewById<View>(R.id.button_book_list) }
        click(R.id.button_book_list)
        val category = waitFor { screen()?.findViewById<TextView>(R.id.textName)?.takeIf { it.text == "N5汉字" } }
        // The category's count sits beside its name in the same parent row.
        assertEquals("4个汉字", (category.parent as View).findViewById<TextView>(R.id.textWordNum)!!.text.toString())
        AppHelpers.lastNavigateTime = 0L
        (category.parent as View).performClick()
        // Waits for exactly two books: the free one and the members' one.
        val books = waitFor { screen()?.findViewById<RecyclerView>(R.id.recycler)?.takeIf { it.adapter!!.itemCount == 2 } }
        // Each book row is itself a TextView whose text holds the name, the count and, for the
        // members' book, the 会员 mark.
        val free = waitFor { books.findViewHolderForAdapterPosition(0)?.itemView as TextView? }
        val members = books.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals("N5汉字试读（2）" to "N5汉字全集（4）  会员", free.text.toString() to members.text.toString())
        // The members' book leads a non-member to membership instead.
        AppHelpers.lastNavigateTime = 0L
        members.performClick()
        // The current destination must be the one that the global action action_global_vip leads
        // to.
        assertEquals(host.navController.graph.getAction(R.id.action_global_vip)!!.destinationId, host.navController.currentDestination!!.id)
        host.navController.navigateUp()
        AppHelpers.lastNavigateTime = 0L
        // After navigateUp the same row view is used again, so the test waits for it to be
        // attached to the window before clicking it.
        waitFor { free.takeIf { it.isAttachedToWindow } }.performClick()
        // The book's two kanji, the first with its readings.
        val first = waitFor { screen()?.findViewById<TextView>(R.id.textKanji)?.takeIf { it.text == "日" } }
        // The row's reading joins the onyomi and the kunyomi with 、.
        assertEquals("ニチ、ひ", (first.parent as View).findViewById<TextView>(R.id.textReading)!!.text.toString())
        AppHelpers.lastNavigateTime = 0L
        (first.parent as View).performClick()
        // The detail of the free book's first kanji.
        assertEquals("nichi", waitFor { screen()?.findViewById<TextView>(R.id.text_onyomi)?.text?.toString()?.ifEmpty { null } })
    }

    @Test
    fun aKanjiCollectedIntoABookMadeInTheCollectSheetShowsInThatBook() {
        start("sakura@mail.test", "sakura-pw")
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Non-member sakura opens 日, a free kanji.
        host.childFragmentManager.primaryNavigationFragment!!.navToKanjiDetail(KanjiSearch("日", ""), 0)
        waitFor { screen()?.findViewById<TextView>(R.id.text_onyomi)?.text?.toString()?.ifEmpty { null } }
        click(R.id.image_collect)
        val sheet = collectSheet()
        lastClickTime = 0L
        AppHelpers.lastNavigateTime = 0L
        // textAdd on the collect sheet opens the dialog that names a new book.
        sheet.findViewById<View>(R.id.textAdd)!!.performClick()
        // The naming dialog opens over the sheet, so it is the last showing dialog that is not the
        // sheet.
        val dialog = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it !== sheet } }
        dialog.findViewById<EditText>(R.id.editNote)!!.setText("日月")
        lastClickTime = 0L
        dialog.findViewById<View>(R.id.textSubmit)!!.performClick()
        // The new book shows after the default one: the kanji goes into it alone.
        val list = sheet.findViewById<RecyclerView>(R.id.recycler)!!
        // Position 0 holds the default book and position 1 the new book with a count of 0; the
        // wait also needs the naming dialog closed.
        val made = waitFor { (list.findViewHolderForAdapterPosition(1)?.itemView as CheckedTextView?)?.takeIf { it.text == "日月（0）" && !dialog.isShowing } }
        // Unticks the default book, which the first collect shows ticked.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        made.performClick()
        lastClickTime = 0L
        sheet.findViewById<View>(R.id.btnSave)!!.performClick()
        waitFor { screen()!!.findViewById<View>(R.id.image_collect)!!.takeIf { it.isSelected && !sheet.isShowing } }
        // Opens the user's book list from the current fragment.
        host.childFragmentManager.primaryNavigationFragment!!.navToKanjiUserBook()
        // The user's books: the kanji is in the new one only.
        val rows = waitFor { screen()?.let { rowsOf(it) }?.takeIf { it.size == 2 } }
        // The default book stays at 0 while 日月 holds the kanji.
        assertEquals(listOf("默认汉字本" to "0个汉字", "日月" to "1个汉字"), rows)
    }

    /** The name and count of each book row under [v]. */
    private fun rowsOf(v: View): List<Pair<String, String>> = (v as? android.view.ViewGroup)?.let { g ->
        g.findViewById<TextView>(R.id.textWordNum)?.takeIf { it.parent === g }?.let { listOf(g.findViewById<TextView>(R.id.textName)!!.text.toString() to it.text.toString()) }
            ?: (0 until g.childCount).flatMap { rowsOf(g.getChildAt(it)) }
    } ?: emptyList()

    /** The collect sheet once its books are in. */
    private fun collectSheet() = waitFor {
        // The newest dialog counts as the sheet only once it is showing and its RecyclerView holds
        // at least one book; a missing list or adapter counts as 0.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && (it.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0) > 0 }
    }

    /**
     * Gathers the text of every TextView under v, depth first, with the view itself before its
     * children.
     */
    private fun visibleTexts(v: View): List<String> = listOfNotNull((v as? TextView)?.text?.toString()) +
        ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visibleTexts(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The view of the nav host's current page. It is null while no page is current or its view is
     * not made, which lets waitFor retry.
     */
    private fun screen(): View? = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment?.view

    /**
     * Throws a null-pointer error if the page or the view is missing.
     */
    private fun text(id: Int) = screen()!!.findViewById<TextView>(id)!!.text.toString()

    /**
     * Clicks a view of the current page, then runs the main looper five times, each time advancing
     * the clock 100 ms. Work posted up to half a second ahead has run before the next step.
     */
    private fun click(id: Int) {
        lastClickTime = 0L
        screen()!!.findViewById<View>(id)!!.performClick()
        repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
    }
}

/*
 * Exercises collecting exam questions, notes, search, translation and the bottom answer panel,
 * partly through MainActivity's screens and partly through direct apiService calls against
 * AppServer. Before each test the server is started, its address is stored under
 * SERVER_URL_PROPERTY, and sakura is logged in by setting AccountHelper.currentUser from the login
 * response; after each test the user is cleared. The screen tests begin with openExamTab, which
 * also assigns the lateinit activity used for back presses, so it must run before activity is
 * touched. Views are found by a recursive walk from a root view, and every tap made through click
 * first sleeps 600 ms and clears lastClickTime.
 */
package com.zenlazo.learn.app.exam

import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui2.lastClickTime
import appserver.AppServer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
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
import org.robolectric.shadows.ShadowDialog

/** A question's collect, note, search and translation, from the exam tab. */
@RunWith(RobolectricTestRunner::class)
class ExamQuestionTest {

    /**
     * This runs before every test rather than once per class, so AppServer.start and the login are
     * repeated for each test.
     */
    @Before
    fun logIn() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        logIn("sakura@mail.test", "sakura-pw")
    }

    @After
    fun logOut() = AccountHelper.clearUser()

    private fun logIn(email: String, password: String) {
        // The login goes straight to the API inside runBlocking, and the response's data becomes
        // the current user; a test calls this again to switch from sakura to ken.
        AccountHelper.currentUser = runBlocking { apiService().loginWithPassword(mapOf("email" to email, "password" to password)).data }
    }

    /** The daily question collected into a book of the collect sheet; the tab's collect lists the book, and the book the question. */
    @Test
    fun aQuestionIsCollectedIntoAUserBook() {
        val root = openDailyQuestion()
        click(root, R.id.image_collect)
        // The wait ends on the latest dialog that is showing and holds a recycler with at least
        // one book, which is the collect sheet with its books loaded.
        val sheet = waitFor { (ShadowDialog.getLatestDialog() as? Dialog)?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.recycler)?.takeIf { adapterOf(it).data.isNotEmpty() } }
        val books = adapterOf(sheet)
        assertEquals(listOf("默认收藏", "N5 易错"), books.data.map { (it as ExamQuestionUserBook).name })
        // Position 1 is the second book, N5 易错, according to the list asserted just above.
        books.getOnItemClickListener()!!.onItemClick(books, sheet, 1)
        Thread.sleep(600)
        lastClickTime = 0L
        // After the sleep and the lastClickTime reset, the sheet's textEdit view is tapped; the
        // wait that follows requires the dialog to have closed.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.textEdit).performClick()
        waitFor { ShadowDialog.getLatestDialog().takeIf { !it.isShowing } }
        // The back press leaves the question for the exam tab, where the wait expects
        // layoutCollect.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { root.findViewById<View>(R.id.layoutCollect) }

        click(root, R.id.layoutCollect)
        val bookList = waitFor { shownList(root)?.takeIf { adapterOf(it).data.firstOrNull() is ExamQuestionUserBook } }
        val book = adapterOf(bookList)
        // The counts show the question went only into the chosen book: the default book stays at 0
        // and N5 易错 holds 1.
        assertEquals(listOf("默认收藏" to 0, "N5 易错" to 1), book.data.map { (it as ExamQuestionUserBook).let { b -> b.name to b.num } })
        Thread.sleep(600)
        book.getOnItemClickListener()!!.onItemClick(book, bookList, 1)
        // The book list and the question list both use a recycler, so the type of the first row
        // tells them apart.
        val questions = waitFor { shownList(root)?.takeIf { adapterOf(it).data.firstOrNull() is ExamQuestionSearch } }
        assertEquals(listOf("q2"), adapterOf(questions).data.map { (it as ExamQuestionSearch).objectId })
    }

    /** A note written on the daily question opens in its edit and is in the tab's notes. */
    @Test
    fun aNoteWrittenIsListed() {
        val root = openDailyQuestion()
        click(root, R.id.text_note_add)
        // The note dialog is recognised as the one that is showing and holds an editNote field.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.editNote) != null } }
        dialog.requireViewById<EditText>(R.id.editNote).setText("店＝みせ")
        Thread.sleep(600)
        lastClickTime = 0L
        dialog.requireViewById<View>(R.id.textSubmit).performClick()
        // The saved note must appear on the question itself before editing is tried.
        waitFor { root.findViewById<TextView>(R.id.text_note)?.takeIf { it.text.toString() == "店＝みせ" } }
        click(root, R.id.image_note_edit)
        // The identity check !== keeps the earlier add dialog from being taken for the edit
        // dialog, which must open already holding the note.
        val edit = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== dialog && it.isShowing }?.findViewById<EditText>(R.id.editNote) }
        assertEquals("店＝みせ", edit.text.toString())
        // The dialog's own root view is searched for textCancel, because a dialog's views sit in
        // its own window and not under the activity's decor view.
        click(edit.rootView, R.id.textCancel)
        waitFor { ShadowDialog.getLatestDialog().takeIf { !it.isShowing } }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { root.findViewById<View>(R.id.layoutNote) }

        click(root, R.id.layoutNote)
        val notes = waitFor { shownList(root)?.takeIf { adapterOf(it).data.isNotEmpty() } }
        // Each note row pairs a question id with its note text, and q2 is the daily question
        // opened above.
        assertEquals(listOf("q2" to "店＝みせ"), adapterOf(notes).data.map { (it as ExamQuestionSearch).let { q -> q.objectId to q.note } })
        assertEquals("店＝みせ", views(root, R.id.textNote).map { (it as TextView).text.toString() }.single())
    }

    /** A search from the tab finds a reading question; once answered, its translation opens, paragraph by paragraph under the original. */
    @Test
    fun aSearchedQuestionShowsItsTranslation() {
        val root = openExamTab()
        click(root, R.id.layoutSearch)
        val edit = waitFor { root.findViewById<EditText>(R.id.editSearch) }
        edit.setText("パン")
        // The search runs from the typed text alone; the wait ends when the result list has rows.
        val found = waitFor { root.findViewById<RecyclerView>(R.id.recycler)?.takeIf { it.adapter!!.itemCount > 0 } }
        val rows = found.adapter as BaseQuickAdapter<*, *>
        assertEquals(listOf("q4"), rows.data.map { (it as ExamQuestionSearch).objectId })
        Thread.sleep(600)
        rows.getOnItemClickListener()!!.onItemClick(rows, found, 0)

        val options = waitFor { views(root, R.id.buttonOption).takeIf { it.size == 4 } }
        // Picking option 1 answers the question before the answer and translation controls are
        // tapped.
        options[1].performClick()
        click(root, R.id.buttonShowAnswer)
        click(root, R.id.text_show_translate)
        // The translation tap first brings up a MaterialDialog, whose positive button is pressed;
        // the cast fails if the latest dialog is of another kind.
        val tip = ShadowDialog.getLatestDialog() as MaterialDialog
        tip.getActionButton(WhichButton.POSITIVE).performClick()
        // The wait needs both the translate switch and a recycler with rows before the paragraphs
        // are read.
        val list = waitFor { root.findViewById<RecyclerView>(R.id.recycler)?.takeIf { root.findViewById<View>(R.id.switchTranslate) != null && it.adapter!!.itemCount > 0 } }
        // The translations are trimmed and compared in paragraph order.
        assertEquals(listOf("我每天早上吃面包。", "中午吃乌冬面。"), views(list, R.id.textTranslation).map { (it as TextView).text.toString().trim() })
        assertEquals(View.VISIBLE, views(list, R.id.textTitle).first().visibility)
        // Turning the switch off must hide every textTitle row in the list.
        root.requireViewById<SwitchCompat>(R.id.switchTranslate).isChecked = false
        waitFor { views(list, R.id.textTitle).takeIf { titles -> titles.all { it.visibility == View.GONE } } }
    }

    /** Collect rules: the default collect marks the question, a book that is not the user's is refused, the default book can't be deleted. */
    @Test
    fun collectsAreKeptAndRefusedByTheirRules() {
        logIn("ken@mail.test", "ken-pw")
        // ken's default collect on q3 answers with collect 1 and collectDef true.
        val added = runBlocking { apiService().addDefaultExamQuestionCollect("u1002", mapOf("questionId" to "q3")).data!! }
        assertEquals(1 to true, added.collect to added.collectDef)
        // s names qb-nobody in a JSON array and d is an empty array; the call is refused with the
        // message asserted below.
        val refused = runBlocking { apiService().addExamQuestionCollect("u1002", mapOf("questionId" to "q3", "s" to "[\"qb-nobody\"]", "d" to "[]")) }
        assertEquals("收藏夹不存在", refused.msg)
        // The refusal leaves the earlier default collect in place, so q3 still reads collect 1.
        val kept = runBlocking { apiService().getExamQuestionById("u1002", "q3").data!! }
        assertEquals(1, kept.collect)
        val removed = runBlocking { apiService().deleteDefaultExamQuestionCollect("u1002", mapOf("questionId" to "q3")).data!! }
        assertEquals(0 to false, removed.collect to removed.collectDef)
        // Deleting qb-default is refused, and the check after it confirms that a book with def 1
        // still exists.
        val deleteDefault = runBlocking { apiService().deleteExamQuestionUserBook("u1002", mapOf("bookId" to "qb-default")) }
        assertEquals("默认收藏夹不能删除", deleteDefault.msg)
        assertTrue(runBlocking { apiService().findExamQuestionUserBooks("u1002").data!! }.any { it.def == 1 })
    }

    /** With 底部题目面板 on (设置), a searched question with sub-questions opens its panel with the options in sight: one tapped there is chosen. */
    @Test
    fun aSearchedQuestionIsAnsweredInTheBottomPanelAsItOpens() {
        val root = openExamTab()
        // The setting is under the 我的 tab. The test toggles it there, backs out, and returns to 考试
        // before searching.
        selectTab(root, "我的")
        waitFor { root.findViewById<View>(R.id.mine_layout_setting_top) }
        click(root, R.id.mine_layout_setting_top)
        waitFor { root.findViewById<View>(R.id.setting_layout_exam_bottom_question) }
        click(root, R.id.setting_layout_exam_bottom_question)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { root.findViewById<View>(R.id.mine_layout_setting_top) }
        selectTab(root, "考试")
        waitFor { root.findViewById<View>(R.id.layoutSearch) }
        click(root, R.id.layoutSearch)
        waitFor { root.findViewById<EditText>(R.id.editSearch) }.setText("パン")
        val found = waitFor { root.findViewById<RecyclerView>(R.id.recycler)?.takeIf { it.adapter!!.itemCount > 0 } }
        val rows = found.adapter as BaseQuickAdapter<*, *>
        Thread.sleep(600)
        rows.getOnItemClickListener()!!.onItemClick(rows, found, 0)

        // getGlobalVisibleRect returns true only when part of the view is on screen, so the wait
        // holds until the bottom panel has its four options laid out with the second one visible.
        val options = waitFor { root.findViewById<View>(R.id.view_pager_bottom)?.let { views(it, R.id.buttonOption) }?.takeIf { it.size == 4 && it[1].getGlobalVisibleRect(Rect()) } }
        options[1].performClick()
        // Only the tapped second option ends up selected.
        assertEquals(listOf(false, true, false, false), options.map { it.isSelected })
    }

    private lateinit var activity: MainActivity

    /** The exam tab's daily question, opened. */
    private fun openDailyQuestion(): View {
        val root = openExamTab()
        // layoutDaily is tapped only after the daily question's title has loaded and contains みせ.
        waitFor { root.findViewById<TextView>(R.id.textQuestionTitle)?.takeIf { it.text.contains("みせ") } }
        click(root, R.id.layoutDaily)
        waitFor { views(root, R.id.buttonOption).takeIf { it.size == 4 } }
        return root
    }

    private fun openExamTab(): View {
        // Assigns the lateinit activity that the tests' back presses use.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        selectTab(root, "考试")
        waitFor { root.findViewById<View>(R.id.textQuestionTitle) }
        return root
    }

    private fun selectTab(root: View, title: String) {
        val tabs = root.requireViewById<BottomNavigationView>(R.id.main_bottom_nav)
        // first throws NoSuchElementException if no menu item has this title.
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == title }.itemId
    }

    private fun click(root: View, id: Int) {
        // The sleep and the cleared lastClickTime keep a tap from being dropped when it follows
        // another one soon after.
        Thread.sleep(600)
        lastClickTime = 0L
        root.requireViewById<View>(id).performClick()
    }

    /**
     * A SwipeRecyclerView wraps its adapter, so originAdapter is used when present; either way the
     * result must be a BaseQuickAdapter or the cast fails.
     */
    private fun adapterOf(list: RecyclerView) = ((list as? SwipeRecyclerView)?.originAdapter ?: list.adapter) as BaseQuickAdapter<*, *>

    /**
     * Returns the first recycler in tree order whose adapter has at least one item, or null when
     * none has rows.
     */
    private fun shownList(root: View) = views(root, R.id.recycler).map { it as RecyclerView }.firstOrNull { (it.adapter?.itemCount ?: 0) > 0 }

    /**
     * A depth-first walk that lists a view before its descendants, so matches come back in layout
     * order and an id shared by several rows returns all of them.
     */
    private fun views(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), id) } } ?: emptyList())
}

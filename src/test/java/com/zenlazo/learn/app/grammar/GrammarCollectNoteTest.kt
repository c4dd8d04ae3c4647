/*
 * Drives a grammar's detail screen, started through startAsSakura, through a collect, a new book,
 * two note saves and an error report. It then reads the results back from the user's books, one
 * book's grammars and the notes list. Each step waits through waitFor, which hands back the first
 * non-null value its block gives, so every block maps the state it waits for to a value or to
 * null. Taps go through click. Screens and dialogs are found by type among the nav host's child
 * fragments and are looked up again after each navigation.
 */
package com.zenlazo.learn.app.grammar

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui2.lastClickTime
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.grammar.collect.book.GrammarUserBookDialog
import com.zenlazo.learn.app.grammar.collect.book.GrammarUserBookFragment
import com.zenlazo.learn.app.grammar.collect.list.GrammarUserBookListFragment
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.app.grammar.detail.GrammarCollectSheetFragment
import com.zenlazo.learn.app.grammar.detail.GrammarErrorReportDialog
import com.zenlazo.learn.app.grammar.note.GrammarNoteEditFragment
import com.zenlazo.learn.app.grammar.note.GrammarNoteListFragment
import com.zenlazo.learn.app.startAsSakura
import com.zenlazo.learn.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A grammar's detail: its collect goes to the default book, the collect sheet puts it into a book the
 * user makes there, its note saves and an error report is taken; the user's books and the notes list
 * read them back; a note is edited twice in a run, a book's rename starts from its name.
 */
@RunWith(RobolectricTestRunner::class)
class GrammarCollectNoteTest {

    /**
     * Clears the user after the test, so the next test starts with no user.
     */
    @After
    fun logOut() = AccountHelper.clearUser()

    @Test
    fun aGrammarCollectedIntoANewBookAndNoted() {
        val activity = startAsSakura()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Navigation starts from the nav host's current child fragment, with a search entry built
        // by hand whose objectId is g1.
        current(host).navToGrammarDetail(GrammarSearch("1", "〜は〜です", null, null, 5, null).apply { objectId = "g1" }, 0)
        // The detail has loaded once its kana_grammar text is non-empty; an empty text maps to
        // null, so the wait goes on.
        waitFor { activity.findViewById<TextView>(R.id.kana_grammar)?.text?.toString()?.ifEmpty { null } }
        // Its meaning lies on the screen, not in a row off it.
        val meaning = activity.findViewById<TextView>(R.id.text_explication)!!
        // Five 100 ms idles of the main looper let layout finish before the visible rectangle is
        // measured.
        repeat(5) { org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        // getGlobalVisibleRect returns true only when part of the view is visible, so the pair
        // checks the text and the visibility in one assertion.
        assertEquals("表示判断：“……是……”。" to true, meaning.text.toString() to meaning.getGlobalVisibleRect(android.graphics.Rect()))

        // Collected into the default book; the snackbar's action opens the sheet of books.
        click(activity.findViewById(R.id.image_collect)!!)
        click(waitFor { activity.findViewById<View>(com.google.android.material.R.id.snackbar_action) })
        val sheet = waitFor { host.childFragmentManager.fragments.filterIsInstance<GrammarCollectSheetFragment>().firstOrNull() }
        waitFor { sheet.listAdapter.data.takeIf { it.isNotEmpty() } }
        // At first only the default book exists, and the grammar is already in it from the collect
        // tap.
        assertEquals(listOf("默认语法本" to true), sheet.listAdapter.data.map { it.name to it.collect })
        click(sheet.requireView().requireViewById(R.id.textAdd))
        // The EditText is reached through the dialog of the GrammarUserBookDialog fragment, so the
        // wait lasts until that dialog is shown.
        val nameDialog = waitFor { host.childFragmentManager.fragments.filterIsInstance<GrammarUserBookDialog>().firstOrNull()?.dialog?.findViewById<EditText>(R.id.editNote) }
        nameDialog.setText("复习本")
        click(nameDialog.rootView.requireViewById(R.id.textSubmit))
        // The new book counts as added once the sheet's list has two entries.
        waitFor { sheet.listAdapter.data.takeIf { it.size == 2 } }
        val rows = sheet.requireView().requireViewById<RecyclerView>(R.id.recycler)
        // Tapping the second row puts the grammar into the new book. The row is waited for because
        // it is bound after the data changes.
        click(waitFor { rows.findViewHolderForAdapterPosition(1)?.itemView })
        assertEquals(listOf("默认语法本" to true, "复习本" to true), sheet.listAdapter.data.map { it.name to it.collect })
        click(sheet.requireView().requireViewById(R.id.btnSave))
        // takeIf turns false into null, so the wait lasts until no collect sheet is left among the
        // child fragments.
        waitFor { host.childFragmentManager.fragments.none { it is GrammarCollectSheetFragment }.takeIf { it } }

        // The note, written and saved, shows in the detail.
        click(activity.findViewById(R.id.text_note_add)!!)
        val note = waitFor { host.childFragmentManager.fragments.filterIsInstance<GrammarNoteEditFragment>().firstOrNull()?.dialog?.findViewById<EditText>(R.id.editNote) }
        note.setText("判断句")
        click(note.rootView.requireViewById(R.id.textSubmit))
        // The saved note counts only once text_note is visible.
        assertEquals("判断句", waitFor { activity.findViewById<TextView>(R.id.text_note)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString() })
        // Edited again: the dialog opens on the note (the first save does not close it) and saves the new one.
        click(activity.findViewById(R.id.image_note_edit)!!)
        val again = waitFor { host.childFragmentManager.fragments.filterIsInstance<GrammarNoteEditFragment>().firstOrNull()?.dialog?.findViewById<EditText>(R.id.editNote) }
        // The idles give the dialog time to fill its field and lay out before isShown is read.
        repeat(5) { org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        assertEquals("判断句" to true, again.text.toString() to again.isShown)
        again.setText("判断句：は")
        click(again.rootView.requireViewById(R.id.textSubmit))
        // The takeIf rejects the first note, so the wait ends only on text that has changed.
        assertEquals("判断句：は", waitFor { activity.findViewById<TextView>(R.id.text_note)?.text?.toString()?.takeIf { it != "判断句" } })

        // An error report goes to the server, which thanks for it.
        click(activity.findViewById(R.id.button_error_report)!!)
        val report = waitFor { host.childFragmentManager.fragments.filterIsInstance<GrammarErrorReportDialog>().firstOrNull()?.dialog?.findViewById<EditText>(R.id.editNote) }
        report.setText("例句有误")
        click(report.rootView.requireViewById(R.id.textSubmit))
        // Only a toast starting with 感谢 ends the wait, so an earlier toast cannot.
        assertEquals("感谢您的反馈，我们会尽快处理", waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("感谢") } })

        host.navController.navigate(R.id.grammarUserBookFragment)
        val books = waitFor { (current(host) as? GrammarUserBookFragment)?.takeIf { it.adapter.data.size == 2 } }
        // Each book shows a count of one, the same grammar counted in both.
        assertEquals(listOf("默认语法本（1）", "复习本（1）"), books.adapter.data.map { "${it.name}（${it.grammarNum}）" })
        // A long press on a book renames it: the dialog opens on its name.
        waitFor { books.view?.findViewById<RecyclerView>(R.id.recycler)?.findViewHolderForAdapterPosition(1)?.itemView }.performLongClick()
        val rename = waitFor { host.childFragmentManager.fragments.filterIsInstance<GrammarUserBookDialog>().firstOrNull()?.dialog?.findViewById<EditText>(R.id.editNote) }
        repeat(5) { org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        assertEquals("修改语法本" to "复习本", rename.rootView.requireViewById<TextView>(R.id.textTitle).text.toString() to rename.text.toString())
        // Cancelling leaves the name unchanged, so the tap on the same row below opens that book.
        click(rename.rootView.requireViewById(R.id.textCancel))
        click(waitFor { books.view?.findViewById<RecyclerView>(R.id.recycler)?.findViewHolderForAdapterPosition(1)?.itemView })
        // mAdapter holds the grammars of the opened book.
        val inBook = waitFor { (current(host) as? GrammarUserBookListFragment)?.takeIf { it.mAdapter.data.isNotEmpty() } }
        assertEquals(listOf("〜は〜です"), inBook.mAdapter.data.map { it.grammar })

        host.navController.navigate(R.id.grammarNoteFragment)
        val notes = waitFor { (current(host) as? GrammarNoteListFragment)?.takeIf { it.adapter.data.isNotEmpty() } }
        // The notes list holds the grammar once, with the second, edited note.
        assertEquals(listOf("〜は〜です" to "判断句：は"), notes.adapter.data.map { it.grammar to it.note })
    }

    /**
     * Throws if the nav host has no primary child fragment.
     */
    private fun current(host: NavHostFragment): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * Zeroes both lastClickTime and AppHelpers.lastNavigateTime before every tap, so each tap
     * starts with no recorded earlier click or navigation time.
     */
    private fun click(view: View) {
        lastClickTime = 0L
        AppHelpers.lastNavigateTime = 0L
        view.performClick()
    }
}

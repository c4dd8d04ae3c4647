/*
 * Checks that a note typed in the editor opened from a word's detail shows on that detail and is
 * returned in the server's list of the user's notes. The word is seeded locally and passed by id
 * only. The detail's kanji is awaited before the add button is clicked, and the editor is
 * submitted before the detail's note text is read.
 */
package com.zenlazo.learn.app.word.note

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.waitFor
import com.zenlazo.learn.app.word.detail.WordDetailFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WordNoteTest {

    /** A note written from the word detail is saved: the detail shows it, and it is among the user's notes. */
    @Test
    fun aNoteSavedFromTheWordDetailShowsInTheNotes() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        // Nulls the database singleton so the word inserted below is not mixed with rows kept from
        // an earlier test.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "u3101" }
        runBlocking { AppDatabase.getInstance().getWordDao().insertAll(listOf(DWord("猫", "ねこ").apply { objectId = "dw1"; kanji = "猫" })) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.navController.navigate(R.id.wordDetailFragment, Bundle().apply { putSerializable("bundle_key_word", DWord("", "").apply { objectId = "dw1" }) })
        val detail = waitFor { host.childFragmentManager.primaryNavigationFragment as? WordDetailFragment }
        waitFor { detail.view?.findViewById<TextView>(R.id.text_kanji)?.text?.takeIf { it.isNotEmpty() } }
        // Cleared before each of the two clicks so neither is held back by the time of the click
        // before.
        app.ui2.lastClickTime = 0L
        detail.requireView().requireViewById<View>(R.id.text_note_add).performClick()
        // The editor is looked for among the host's child fragments, not as its primary navigation
        // fragment.
        val edit = waitFor { host.childFragmentManager.fragments.filterIsInstance<WordNoteEditFragment>().firstOrNull() }
        edit.binding.editNote.setText("猫舌は熱いものが苦手")
        app.ui2.lastClickTime = 0L
        edit.binding.textSubmit.performClick()
        val note = detail.requireView().requireViewById<TextView>(R.id.text_note)
        // The server's list is read only after the detail shows the typed note.
        waitFor { note.text.toString().takeIf { it == "猫舌は熱いものが苦手" } }
        assertEquals(View.VISIBLE, note.visibility)
        val notes = runBlocking { apiService().listWordNotes("u3101", mapOf("page" to "0", "size" to "20")) }.data!!
        // The single listed note carries the word's id dw1 as its objectId, together with the text
        // that was typed.
        assertEquals(listOf("dw1" to "猫舌は熱いものが苦手"), notes.map { it.objectId to it.note })
    }
}

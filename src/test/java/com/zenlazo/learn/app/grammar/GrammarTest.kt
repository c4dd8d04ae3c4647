/*
 * Checks two ways into a grammar: the study screen for a member, where a saved book decides which
 * grammar is shown, and the detail sheet for the user started by startAsSakura. The first test
 * sets up the server, the membership, the login and the saved book itself before it navigates. The
 * second opens the sheet through NavToGrammarDetailSheet and reads it from the latest dialog.
 */
package com.zenlazo.learn.app.grammar

import com.zenlazo.learn.app.startAsSakura
import com.zenlazo.learn.app.waitFor
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.ui2.lastClickTime
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.NavToGrammarDetailSheet
import com.zenlazo.learn.app.common.ext.navToGrammarStudy
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarBookStorage
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The study screen shows the grammar at the saved position of the book studied, as the server gives
 * it to a member, and collects it into the default book; the detail sheet shows a free grammar to anyone.
 */
@RunWith(RobolectricTestRunner::class)
class GrammarTest {

    @After
    fun logOut() = AccountHelper.clearUser()

    @Test
    fun studyShowsTheBooksGrammarAtTheSavedPositionAndCollectsIt() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        // Membership is granted to u1002 on the running server before the login below.
        AppServer.grantMembership("u1002")
        AccountHelper.currentUser = runBlocking {
            apiService().loginWithPassword(mapOf("email" to "ken@mail.test", "password" to "ken-pw")).data
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The book with objectId gb1 is saved after the activity is built but before the study
        // screen opens, which takes its position from that book.
        GrammarBookStorage.saveBook(GrammarBook("N5 文法", 0, 2, 12, "", 1).apply { objectId = "gb1" })
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment!!.navToGrammarStudy()
        // 〜てください is the grammar the study screen must show at that saved position.
        assertEquals("〜てください", waitFor { activity.findViewById<TextView>(R.id.kana_grammar)?.text?.toString()?.ifEmpty { null } })
        lastClickTime = 0L
        activity.findViewById<View>(R.id.image_collect)!!.performClick()
        // The collect icon turns selected once the collect is done, and the wait looks it up by id
        // on each pass.
        waitFor { activity.findViewById<View>(R.id.image_collect)!!.takeIf { it.isSelected } }
    }

    @Test
    fun detailSheetShowsAFreeGrammarToANonMember() {
        val activity = startAsSakura()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val search = GrammarSearch("1", "〜は〜です", null, null, 5, null).apply { objectId = "g1" }
        // The NavToGrammarDetailSheet is built for the current fragment and the grammar, then
        // called with the nav controller to show the sheet.
        NavToGrammarDetailSheet(host.childFragmentManager.primaryNavigationFragment!!, search)(host.navController)
        // The sheet is a dialog, so its content is read from ShadowDialog's latest dialog.
        assertEquals("〜は〜です", waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.kana_grammar)?.text?.toString()?.ifEmpty { null } })
    }
}

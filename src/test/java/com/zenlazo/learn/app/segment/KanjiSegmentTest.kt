/*
 * Drives the main activity from the 探索 tab into the kanji segment screen. Each run types a
 * sentence into editSrc, taps textSrcTranslate, and reads the result from textDstContent. It
 * checks the split words with their readings, the word list screen, the reading-style sheet, a
 * sentence with no known words, and the refusal for a non-member. The activity is built in a
 * property initializer, so each test gets a fresh one after the server address and the u1002 user
 * are set. Membership is granted on the server within each test. openSegment must run before
 * segment() and dst(), which look up views through the window's decor view.
 */
package com.zenlazo.learn.app.segment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import appserver.AppServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.segment.list.KanjiSegmentListFragment
import com.zenlazo.learn.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The explore tab's kanji-transform entry: a sentence split into the server's words with their readings, for members. */
@RunWith(RobolectricTestRunner::class)
class KanjiSegmentTest {

    /**
     * Order matters: the server address and the signed-in user are set before the activity is
     * built.
     */
    private val activity = run {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        AccountHelper.currentUser = UserInfo(nickname = "Ken").apply { objectId = "u1002" }
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    /**
     * Getters, so each use reads the activity's current state rather than the state at
     * construction.
     */
    private val root get() = activity.window.decorView
    private val nav get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    @After
    fun logOut() = AccountHelper.clearUser()

    @Test
    fun aSentenceIsSplitIntoWordsWithReadings() {
        // Segmenting is for members, so the server is told u1002 is one before any request.
        AppServer.grantMembership("u1002")
        openSegment()
        segment("猫舌の犬が好きです")
        // The longest word first: 猫舌, not 猫.
        assertEquals("猫舌(ねこじた)の犬(いぬ)が好き(すき)です", waitFor { dst().ifEmpty { null } })

        root.requireViewById<View>(R.id.buttonWordList).performClick()
        // Walks the whole window tree for the first txtReading view; the cast to TextView? returns
        // null, and waitFor retries, while none exists. The first reading is ねこじた, that of the
        // longest match 猫舌.
        assertEquals("ねこじた", waitFor { views(root).firstOrNull { it.id == R.id.txtReading } as TextView? }.text.toString())
        assertEquals(R.id.kanjiSegmentListFragment, nav.currentDestination!!.id)
        // The shown fragment is the nav host's primary child; the cast fails if the word list is
        // not on top.
        val words = ((activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as KanjiSegmentListFragment).listAdapter.data
        // Surfaces and readings line up index by index. Kana-only pieces such as の and です carry
        // themselves as their reading.
        assertEquals(listOf("猫舌", "の", "犬", "が", "好き", "です"), words.map { it.surface })
        assertEquals(listOf("ねこじた", "の", "いぬ", "が", "すき", "です"), words.map { it.reading })
    }

    /** The setting sheet's kana choice shows at once; a sentence the server knows none of stays as it is; one who is no member is led to membership. */
    @Test
    fun readingsFollowTheSettingAndOnlyMembersSegment() {
        AppServer.grantMembership("u1002")
        openSegment()
        segment("犬が好き")
        // Waits for a first result, so the style changes below act on text already shown.
        waitFor { dst().ifEmpty { null } }
        root.requireViewById<View>(R.id.imageSetting).performClick()
        // The latest dialog is the sheet the setting image opened; the cast fails if some other
        // dialog opened after it.
        val sheet = ShadowDialog.getLatestDialog() as SegmentSettingSheet
        sheet.binding.radioKata.performClick()
        // Read straight after the click with no waitFor, so the new style must show on the current
        // text synchronously.
        assertEquals("犬(イヌ)が好き(スキ)", dst())
        sheet.binding.radioRomaji.performClick()
        assertEquals("犬(inu)が好き(suki)", dst())
        // Hiragana is restored before the sheet closes, so the next result is compared in that
        // style.
        sheet.binding.radioHira.performClick()
        sheet.dismiss()

        segment("ふむふむ")
        // The takeIf drops the previous hiragana result, so waitFor waits for the new text. A
        // sentence with no known words comes back unchanged.
        assertEquals("ふむふむ", waitFor { dst().takeIf { it != "犬(いぬ)が好き(すき)" } })

        // Sakura is no member: the server's refusal leads to membership.
        AccountHelper.currentUser = UserInfo(nickname = "Sakura").apply { objectId = "u1001" }
        // Only the local user changed; the server has membership only for u1002, so this request
        // is refused.
        segment("犬")
        assertEquals("会员专享，请先开通会员", waitFor { ShadowToast.getTextOfLatestToast() })
        // The refusal also navigates to payFragment; takeIf yields null until that is the
        // destination.
        waitFor { nav.currentDestination?.id?.takeIf { it == R.id.payFragment } }
    }

    private fun openSegment() {
        val tabs = root.requireViewById<BottomNavigationView>(R.id.main_bottom_nav)
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "探索" }.itemId
        // The explore page's entries appear only after the tab switch is handled, hence the wait
        // before clicking.
        waitFor { root.findViewById<View>(R.id.layout_kanji_transform) }.performClick()
        waitFor { root.findViewById<View>(R.id.editSrc) }
    }

    private fun segment(text: String) {
        root.requireViewById<EditText>(R.id.editSrc).setText(text)
        root.requireViewById<View>(R.id.textSrcTranslate).performClick()
    }

    private fun dst() = root.requireViewById<TextView>(R.id.textDstContent).text.toString()

    /**
     * Flattens the subtree in pre-order: the view itself, then each child's subtree in index
     * order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}

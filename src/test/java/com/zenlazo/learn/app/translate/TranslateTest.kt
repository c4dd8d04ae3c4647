/*
 * Drives the main activity from the 探索 tab into the translate screen. It checks translation in
 * both directions with the kana segments of each side, the history list, the refusal of blank
 * text, the handwriting pad's recognition, delete and close, and voice play for a member. Each
 * test gets a fresh activity built after the server address is set. openTranslate must run first;
 * translate() and dst() then share the screen's source box, translate button and result view.
 * Tests that tap debounced buttons zero app.ui2.lastClickTime first, since one timestamp guards
 * every view.
 */
package com.zenlazo.learn.app.translate

import android.os.SystemClock
import android.view.MotionEvent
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
import com.zenlazo.learn.app.common.weight.custom.SegmentKanaView
import com.zenlazo.learn.app.waitFor
import com.zenlazo.learn.common.base.appContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The explore tab's translate entry: Japanese to Chinese and back over the server's word set, an empty text refused, the history, handwriting (its pad's delete and close) and play. */
@RunWith(RobolectricTestRunner::class)
class TranslateTest {

    private val activity = run {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    private val root get() = activity.window.decorView

    @After
    fun logOut() = AccountHelper.clearUser()

    /** Strokes on the pad go to the recognizer stand-in: its candidate (four strokes: 犬) fills the text box. */
    @Test
    fun handwritingFillsTheTextBox() {
        openTranslate()
        // Clears the shared debounce, so the 手写 tap is not swallowed after the explore entry's
        // click.
        app.ui2.lastClickTime = 0L
        root.requireViewById<View>(R.id.buttonHwr).performClick()
        val pad = root.requireViewById<View>(R.id.hwrView)
        assertEquals(true, pad.isShown)
        // Four strokes at y 20, 50, 80 and 110 (20 + 30 × i), each a DOWN at x 10, a MOVE at x 60
        // and an UP at x 90. All three events of a stroke share one time t as both down time and
        // event time, with meta state 0.
        repeat(4) { i ->
            val t = SystemClock.uptimeMillis()
            for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f)) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 20f + 30 * i, 0))
            }
        }
        // ifEmpty turns the still-empty box into null, so polling goes on until the recognized
        // character is written.
        assertEquals("犬", waitFor { root.requireViewById<EditText>(R.id.editSrc).text.toString().ifEmpty { null } })
        // The pad's 删除 takes the character before the cursor.
        root.requireViewById<View>(R.id.text_hwr_delete).performClick()
        // Checked with no wait: the delete must act on the box synchronously, leaving it empty
        // after the single character.
        assertEquals("", root.requireViewById<EditText>(R.id.editSrc).text.toString())
    }

    /** The pad's 关闭 takes the pad off the screen; 手写 opens it again. */
    @Test
    fun thePadClosesByItsClose() {
        openTranslate()
        app.ui2.lastClickTime = 0L
        val button = root.requireViewById<View>(R.id.buttonHwr)
        button.performClick()
        val pad = root.requireViewById<View>(R.id.hwrView)
        assertEquals(true, pad.isShown)
        root.requireViewById<View>(R.id.text_hwr_close).performClick()
        // isShown is false once the pad, or any of its parents, is no longer visible.
        assertEquals(false, pad.isShown)
        // Cleared again, since the close tap just set the shared timestamp and would swallow the
        // reopening tap.
        app.ui2.lastClickTime = 0L
        button.performClick()
        assertEquals(true, pad.isShown)
    }

    /** A member's play: the speech token, then the speech stand-in's clip of the translation, handed to the voice player. */
    @Test
    fun playByAMemberHandsTheClipToThePlayer() {
        val played = mutableListOf<DataSource>()
        // Records every data source the MediaPlayer shadow is asked about. Each gets media info of
        // 1000 ms length and no preparation delay, so preparing succeeds.
        ShadowMediaPlayer.setMediaInfoProvider { played.add(it); ShadowMediaPlayer.MediaInfo(1000, 0) }
        AppServer.grantMembership("u1002")
        // Membership is set both on the server and on the local user, for the same id u1002.
        AccountHelper.currentUser = UserInfo(nickname = "Ken", vipState = 2).apply { objectId = "u1002" }
        openTranslate()
        translate("犬")
        waitFor { dst().ifEmpty { null } }
        root.requireViewById<View>(R.id.textDstPlay).performClick()
        // Waits until the player has been handed a source; firstOrNull gives null until then.
        val clip = waitFor { played.firstOrNull() }
        // single() fails unless the tts cache folder holds exactly one file, the clip just
        // fetched.
        val file = File(appContext().cacheDir, "tts").listFiles()!!.single()
        assertEquals(DataSource.toDataSource(file.path), clip)
        // The file starts with the four bytes RIFF, the header of a RIFF container.
        assertEquals("RIFF", String(file.readBytes().copyOf(4)))
    }

    @Test
    fun aSentenceIsTranslatedBothWaysAndKeptInTheHistory() {
        openTranslate()
        translate("私は猫舌の犬が好きです。")
        // Known words in the other language (particles with none are dropped), longest match first, the unknown kept.
        assertEquals("我怕吃烫的人的狗喜欢。", waitFor { dst().ifEmpty { null } })
        val kana = root.requireViewById<SegmentKanaView>(R.id.exampleKanaSrcContent)
        // Each segment reads as its kana followed by its word. Pieces shown without kana, such as
        // は and the full stop, contribute only the word.
        assertEquals(listOf("わたし私", "は", "ねこじた猫舌", "の", "いぬ犬", "が", "すき好き", "です", "。"), segments(kana))

        root.requireViewById<View>(R.id.imageLanguageSwitch).performClick()
        // After the switch the source side is Chinese, so the next text is translated into
        // Japanese.
        assertEquals("中文", root.requireViewById<TextView>(R.id.textLanguageSrc).text.toString())
        translate("我喜欢狗和猫")
        // The takeIf skips the previous result, so the wait lasts until the new translation
        // replaces it.
        assertEquals("私好き犬和猫", waitFor { dst().takeIf { it != "我怕吃烫的人的狗喜欢。" } })
        assertEquals(listOf("わたし私", "すき好き", "いぬ犬", "和", "ねこ猫"), segments(root.requireViewById(R.id.exampleKanaDstContent)))

        val history = root.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        // Two translations made, two history rows.
        assertEquals(2, history.adapter!!.itemCount)
    }

    @Test
    fun anEmptyTextIsRefused() {
        openTranslate()
        // Whitespace only counts as empty text.
        translate("   ")
        // The toast is read without waiting, so the refusal happens synchronously on the tap, and
        // the result card stays hidden.
        assertEquals("请输入要翻译的内容", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, root.requireViewById<View>(R.id.cardDst).visibility)
    }

    private fun openTranslate() {
        val tabs = root.requireViewById<BottomNavigationView>(R.id.main_bottom_nav)
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "探索" }.itemId
        waitFor { root.findViewById<View>(R.id.layout_translate) }.performClick()
        waitFor { root.findViewById<View>(R.id.editSrc) }
        // Confirms the explore entry reached the translate destination, not some other screen.
        assertEquals(R.id.translateFragment, (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.currentDestination!!.id)
    }

    private fun translate(text: String) {
        root.requireViewById<EditText>(R.id.editSrc).setText(text)
        root.requireViewById<View>(R.id.textSrcTranslate).performClick()
    }

    private fun dst() = root.requireViewById<TextView>(R.id.textDstContent).text.toString()

    /** Each segment's kana (where shown) and word. */
    private fun segments(view: SegmentKanaView) =
        (0 until view.childCount).map { i -> (view.getChildAt(i) as ViewGroup).let { (it.getChildAt(0) as TextView).text.toString() + (it.getChildAt(1) as TextView).text } }
}

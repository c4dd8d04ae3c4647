/*
 * Runs MainActivity under Robolectric against the AppServer URL, with a user logged in through the
 * real login call, and walks from the explore tab into the conversation screens. The activity is
 * built in a field initializer, so each test instance sets the server property, logs in and then
 * sets up the activity, in that order. Views are read by walking the whole tree under the window's
 * decor view and matching texts or ids. Every wait goes through waitFor, since screens and replies
 * appear only after the calls that cause them.
 */
package com.zenlazo.learn.app.conversation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import appserver.AppServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.utils.VoiceDirs
import com.zenlazo.learn.app.conversation.common.list.ConversationFragment
import com.zenlazo.learn.app.waitFor
import app.util.AppUtils
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import state.DownloadState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The explore tab's conversation entry: a group's sentences with their voices, and the emergency phrases. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {

    private val activity = run {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        // runBlocking holds the initializer until the login reply arrives, so the activity is set
        // up with the user already present; data is null when the login is refused.
        AccountHelper.currentUser = runBlocking {
            apiService().loginWithPassword(mapOf("email" to "sakura@mail.test", "password" to "sakura-pw")).data
        }
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    private val root get() = activity.window.decorView
    /**
     * The nav host is the activity's primary navigation fragment, and its controller reports the
     * current destination.
     */
    private val nav get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    @After
    fun logOut() = AccountHelper.clearUser()

    @Test
    fun aGroupShowsItsSentences() {
        openConversation()
        // Group 2's row is matched by its visible text and then tapped.
        waitFor { textView("第2组") }!!.performClick()
        waitFor { textView("これはいくらですか。") }
        assertEquals(R.id.conversationFragment, nav.currentDestination!!.id)
        // The textInter views are read in tree order, so the group's two translations must appear
        // in this order.
        assertEquals(listOf("这个多少钱？", "车站在哪里？"), texts(R.id.textInter))

        // A sentence's voice comes from the server replacement, kept under the middle of its id's MD5.
        val voice = VoiceDirs.conversationDir().resolve(AppUtils.md5Hex("c1-1").substring(8, 24))
        // Registers a 1000 ms duration for that file's path, so the shadow MediaPlayer can prepare
        // it instead of failing on an unknown data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        views(root).first { it.id == R.id.imagePlay }.performClick()
        // The conversation screen is the primary child of the nav host, not of the activity's own
        // fragment manager.
        val screen = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ConversationFragment
        // waitFor retries until the voice state is Ready; its path must then be the MD5-named
        // file.
        assertEquals(voice.path, waitFor { screen.voiceViewModel.exampleVoiceLiveData.value as? DownloadState.Ready }.path)
    }

    @Test
    fun theEmergencyPhrasesShow() {
        openConversation()
        // The emergency phrases are reached through their own entry on the conversation screen.
        waitFor { textView("紧急日语") }!!.performClick()
        waitFor { textView("助けて！") }
        // Three translations, in tree order.
        assertEquals(listOf("救命！", "请叫救护车。", "警察局在哪里？"), texts(R.id.textInter))
    }

    /** The explore tab, then its conversation entry. */
    private fun openConversation() {
        // Tab selection goes by the menu item's title; first throws if 探索 is missing.
        val tabs = root.requireViewById<BottomNavigationView>(R.id.main_bottom_nav)
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "探索" }.itemId
        waitFor { root.findViewById<View>(R.id.layout_japanese_conversation) }.performClick()
        // Group 1's label showing means the conversation screen has loaded its groups.
        waitFor { textView("第1组") }
    }

    /**
     * Returns the first TextView in tree order whose text equals text exactly, or null, so waitFor
     * keeps trying.
     */
    private fun textView(text: String): TextView? = views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /**
     * Casts each view carrying the id to TextView, so every view with that id must be a TextView.
     */
    private fun texts(id: Int) = views(root).filter { it.id == id }.map { (it as TextView).text.toString() }

    /**
     * Returns the view, then each descendant depth first, so the order follows the layout.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}

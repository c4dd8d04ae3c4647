/*
 * Each test goes through openLyrics. It sets the AppServer URL, grants membership when asked, logs
 * in, builds MainActivity through an ActivityController kept in controller, and clicks the lyrics
 * tile under 探索. Later steps read the nav host's current fragment with current() and wait on its
 * adapters, bindings or view model, so assertions run only once the data they need is loaded. The
 * search test also sets the collection directly through apiService(), and each test's user is
 * cleared afterwards.
 */
package com.zenlazo.learn.app.lyrics

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui2.lastClickTime
import com.afollestad.materialdialogs.utils.AppHelpers
import appserver.AppServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.lyrics.collect.LyricsCollectFragment
import com.zenlazo.learn.app.lyrics.detail.LyricsDetailFragment
import com.zenlazo.learn.app.lyrics.make.LyricsMakeFragment
import com.zenlazo.learn.app.lyrics.mine.LyricsMineFragment
import com.zenlazo.learn.app.lyrics.search.LyricsSearchFragment
import com.zenlazo.learn.app.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The explore lyrics entry: a member opens a song's lines, plays it on the app's player and collects
 * it (the ranking puts it first), searches by name or singer, uncollects from the collected songs,
 * makes a song of their own; a non-member is sent to the membership page.
 */
@RunWith(RobolectricTestRunner::class)
class LyricsTest {

    @After
    fun logOut() = AccountHelper.clearUser()

    @Test
    fun aMemberReadsPlaysAndCollectsASong() {
        // Registered before the activity exists, at the server address plus the song path, with a
        // 180000 ms duration and no preparation delay, so Robolectric's media player can play s2.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppServer.start() + "song/s2.mp3"), ShadowMediaPlayer.MediaInfo(180000, 0))
        val host = openLyrics("u1002", "ken@mail.test", "ken-pw")
        // The home's order before the song is collected.
        assertEquals(listOf("さくらさくら", "故郷"), waitFor { (current(host) as? LyricsMainFragment)?.takeIf { it.listAdapter.data.size == 2 } }.listAdapter.data.map { it.name })
        // Opens the second song on the home, 故郷.
        val detail = openSecondSong(host)
        assertEquals(listOf("兎追いし かの山", "小鮒釣りし かの川"), detail.listAdapter.data.map { it.content })
        click(detail.binding.imagePlay)
        waitFor { audio.AppGlobals.control!!.isPlaying().takeIf { it } }
        click(detail.binding.imageCollect)
        // Waits for the collect icon to turn selected, the sign that the collect has gone through.
        waitFor { detail.binding.imageCollect.isSelected.takeIf { it } }

        host.navController.popBackStack()
        val again = waitFor { (current(host) as? LyricsMainFragment)?.takeIf { it.listAdapter.data.isNotEmpty() } }
        // The flag is set first so the wait below can tell that the reload finished: it passes
        // only when data is present and the flag is off again.
        again.binding.swipeRefresh.isRefreshing = true
        again.viewModel.load()
        waitFor { again.listAdapter.data.takeIf { it.isNotEmpty() && !again.binding.swipeRefresh.isRefreshing } }
        // After the collect, 故郷 comes first.
        assertEquals(listOf("故郷", "さくらさくら"), again.listAdapter.data.map { it.name })
    }

    @Test
    fun searchBySingerAndTheCollectedSongs() {
        val host = openLyrics("u1002", "ken@mail.test", "ken-pw")
        val home = waitFor { (current(host) as? LyricsMainFragment)?.takeIf { it.listAdapter.data.isNotEmpty() } }
        click(home.requireView().requireViewById(R.id.layout_search))
        val search = waitFor { current(host) as? LyricsSearchFragment }
        val edit = waitFor { search.view?.findViewById<EditText>(R.id.edit_search) }
        edit.setText("唱歌")
        // 唱歌 is searched as typed, before any radio choice is made.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // By name nothing holds it; by singer one song does.
        waitFor { search.viewModel.searchState.value?.takeIf { it.isSuccess } }
        assertEquals(emptyList<String>(), search.lyricsAdapter.data.map { it.name })
        // Switching to the singer radio runs the search again.
        click(search.requireView().requireViewById(R.id.radio_artist))
        waitFor { search.lyricsAdapter.data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("故郷"), search.lyricsAdapter.data.map { it.name })

        // The collection is set on the server directly: s2 is removed and s1 added for u1002, so
        // the collected list below should hold s1 alone.
        runBlocking {
            apiService().deleteLyricsCollect("s2", "u1002")
            apiService().addLyricsCollect("s1", "u1002")
        }
        // Navigates by destination id, skipping the home.
        host.navController.navigate(R.id.lyricsCollectFragment)
        val collected = waitFor { (current(host) as? LyricsCollectFragment)?.takeIf { it.listAdapter.data.isNotEmpty() } }
        assertEquals(listOf("さくらさくら" to true), collected.listAdapter.data.map { it.name to it.selected })
        // Clicks the collect icon inside the first row, not the row itself.
        click(waitFor { collected.binding.recycler.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.imageCollect) })
        // The row stays in the list while its selected flag turns false.
        waitFor { collected.listAdapter.data[0].takeIf { !it.selected } }
        // The server's first page of 20 collected songs for u1002 is empty after the uncollect.
        assertEquals(emptyList<String>(), runBlocking { apiService().listCollectedLyrics(1, 20, "u1002").data!!.map { it.name } })
    }

    @Test
    fun aMemberMakesASongOfTheirOwn() {
        val host = openLyrics("u1002", "ken@mail.test", "ken-pw")
        val home = waitFor { (current(host) as? LyricsMainFragment)?.takeIf { it.listAdapter.data.isNotEmpty() } }
        click(home.requireView().requireViewById(R.id.layout_lyrics_make))
        val make = waitFor { current(host) as? LyricsMakeFragment }
        waitFor { make.view?.findViewById<EditText>(R.id.edit_name) }.setText("春の歌")
        // The add-line control is the parent of text_add_line.
        click(make.requireView().requireViewById<View>(R.id.text_add_line).parent as View)
        val line = waitFor { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.editWord) }
        line.setText("春が来た")
        // The kana field is found from the word field's root view, in the same dialog.
        line.rootView.requireViewById<EditText>(R.id.editKana).setText("はるがきた")
        click(line.rootView.requireViewById(R.id.buttonConfirm))
        // The view model holds the one line confirmed in the dialog.
        assertEquals(listOf("春が来た"), make.viewModel.lines.map { it.content })
        // textEdit saves the song, and the app goes back to the lyrics home.
        click(make.requireView().requireViewById(R.id.textEdit))
        waitFor { current(host) as? LyricsMainFragment }

        host.navController.navigate(R.id.lyricsMineFragment)
        val mine = waitFor { (current(host) as? LyricsMineFragment)?.takeIf { it.adapter.data.isNotEmpty() } }
        // The new song is the last one in the user's own list.
        assertEquals("春の歌", mine.adapter.data.last().name)
        // Opens the detail by hand, with the new song's objectId under bundle_key_id and 1 under
        // bundle_key_type.
        host.navController.navigate(R.id.lyricsDetailFragment, android.os.Bundle().apply {
            putString("bundle_key_id", mine.adapter.data.last().objectId)
            putInt("bundle_key_type", 1)
        })
        val detail = waitFor { (current(host) as? LyricsDetailFragment)?.takeIf { it.listAdapter.data.isNotEmpty() } }
        // The line keeps both the words and the kana typed in the dialog.
        assertEquals(listOf("春が来た" to "はるがきた"), detail.listAdapter.data.map { it.content to it.kana })
    }

    @Test
    fun aLineOfTheSongOpensWithItsWords() {
        val host = openLyrics("u1002", "ken@mail.test", "ken-pw")
        val home = waitFor { (current(host) as? LyricsMainFragment)?.takeIf { it.listAdapter.data.isNotEmpty() } }
        click(home.requireView().requireViewById(R.id.layout_lyrics_make))
        val make = waitFor { current(host) as? LyricsMakeFragment }
        // The add-line control exists only once the view is made, so its lookup is waited on.
        click(waitFor { make.view?.findViewById<View>(R.id.text_add_line)?.parent as View? })
        val line = waitFor { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.editWord) }
        line.setText("春が来た")
        click(line.rootView.requireViewById(R.id.buttonConfirm))
        // the header holds the song's credits, the first line comes after it
        click(waitFor { make.binding.recycler.findViewHolderForAdapterPosition(make.lineAdapter.headerLayoutCount)?.itemView })
        // The dialog opened from the row must be a new one, not the first dialog's EditText, and
        // it must hold the line's text.
        val edit = waitFor { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.editWord)?.takeIf { it !== line } }
        assertEquals("春が来た", edit.text.toString())
    }

    /** A line read on its own, and the screen recreated with it open (a rotation): the song shows again. */
    @Test
    fun aLineReadOnItsOwnOutlivesARotation() {
        val detail = openSecondSong(openLyrics("u1002", "ken@mail.test", "ken-pw"))
        // Clicks the first line's row, past the header rows.
        click(waitFor { detail.binding.recycler.findViewHolderForAdapterPosition(detail.listAdapter.headerLayoutCount)?.itemView })
        // The line is open once a dialog fragment with this tag is among the detail's child
        // fragments.
        waitFor { detail.childFragmentManager.findFragmentByTag("lyric_reading_dialog") }
        // Destroys and rebuilds the activity as a configuration change does, so the old activity
        // and its fragments are no longer used after this.
        controller.recreate()
        // The rebuilt activity's nav host, read from the same controller.
        val restored = controller.get().supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // After the rebuild the detail is current again and the reading dialog is no longer among
        // its children.
        waitFor { (current(restored) as? LyricsDetailFragment)?.takeIf { it.childFragmentManager.findFragmentByTag("lyric_reading_dialog") == null } }
    }

    @Test
    fun aNonMemberIsSentToTheMembershipPage() {
        // No membership is granted to sakura.
        val host = openLyrics(null, "sakura@mail.test", "sakura-pw")
        val home = waitFor { (current(host) as? LyricsMainFragment)?.takeIf { it.listAdapter.data.isNotEmpty() } }
        // The first song row sits right after the recycler's header rows.
        click(waitFor { home.binding.recycler.findViewHolderForAdapterPosition(home.binding.recycler.headerCount)?.itemView })
        // Waits for any destination other than the home, then checks that it is the pay page.
        assertEquals(R.id.payFragment, waitFor { host.navController.currentDestination?.id?.takeIf { it != R.id.lyricsMainFragment } })
    }

    /**
     * A null member skips the grant; the controller is kept so a test can recreate the activity.
     */
    private fun openLyrics(member: String?, email: String, password: String): NavHostFragment {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        member?.let { AppServer.grantMembership(it) }
        AccountHelper.currentUser = runBlocking { apiService().loginWithPassword(mapOf("email" to email, "password" to password)).data }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "探索" }.itemId
        click(waitFor { activity.findViewById<View>(R.id.layout_lyrics) })
        // The nav host is read once here, so after a recreate a fresh one must be read from the
        // controller.
        return activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
    }

    /** The home's second song opened, its lines in. */
    private fun openSecondSong(host: NavHostFragment): LyricsDetailFragment {
        val home = waitFor { (current(host) as? LyricsMainFragment)?.takeIf { it.listAdapter.data.size == 2 } }
        // headerCount + 1 is the second song after the headers.
        click(waitFor { home.binding.recycler.findViewHolderForAdapterPosition(home.binding.recycler.headerCount + 1)?.itemView })
        return waitFor { (current(host) as? LyricsDetailFragment)?.takeIf { it.listAdapter.data.isNotEmpty() } }
    }

    /**
     * Set by openLyrics, so only a test that has called it may use it.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Returns null while no page is current, which the waitFor blocks treat as not ready.
     */
    private fun current(host: NavHostFragment): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /**
     * Zeros both fields before the click, as every click in these tests does.
     */
    private fun click(view: View) {
        lastClickTime = 0L
        AppHelpers.lastNavigateTime = 0L
        view.performClick()
    }
}

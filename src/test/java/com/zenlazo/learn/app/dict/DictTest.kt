/*
 * Drives the dictionary screens under Robolectric, both through their view models directly and
 * through MainActivity's navigation graph, against the server that AppServer starts once for the
 * class. Each test gets a fresh AppDatabase because forgetDatabase first nulls its static
 * instance. The screen tests build a new MainActivity, navigate by destination id, advance the
 * main looper 400 ms and then read the newest fragment of the NavHostFragment's child manager;
 * openDetail and openSheet hold this sequence. Asynchronous results are checked through await and
 * waitFor conditions rather than fixed sleeps.
 */
package com.zenlazo.learn.app.dict

import android.os.Bundle
import android.os.Looper
import android.view.View
import app.ui2.lastClickTime
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.detail.DictUserBookCollectAdapter
import androidx.navigation.fragment.NavHostFragment
import app.result.Result2
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.collect.book.DictUserBookFragment
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.detail.DictWordDetailFragment
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.dict.search.DictSearchViewModel
import com.zenlazo.learn.app.reading.ReadingTest.Companion.await
import com.zenlazo.learn.app.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.io.File

/** Dictionary search and word detail against the server replacement and the local database. */
@RunWith(RobolectricTestRunner::class)
class DictTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs once, before any test in the class; AppServer.start's return value is stored
            // under SERVER_URL_PROPERTY for every test that follows.
            System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        }
    }

    /** Each test runs a new app, so the app's one database is built anew for it. */
    @Before
    fun forgetDatabase() {
        // Reflection clears AppDatabase's static field named instance. Setting it with a null
        // receiver only works because the field is static, and renaming the field makes
        // getDeclaredField throw NoSuchFieldException, which fails every test.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun searchShowsTheServersWords() {
        val model = DictSearchViewModel()
        model.keyword = "猫"
        model.search(true, isForce = true, lang = 0)
        // await holds the test until resultState has a value, and the list comparison then checks
        // both the words and their order.
        await { model.resultState.value != null }
        assertEquals(listOf("猫", "猫舌"), model.resultState.value!!.listData.map { it.word })
    }

    @Test
    fun wordDetailIsKeptLocallyAndCollectingWritesTheDatabase() {
        val model = DictWordDetailViewModel()
        model.searchWord("猫", "ねこ", "dw1")
        await { model.wordDetail.value != null }
        // The cast throws ClassCastException if the load ended in anything but Result2.Success,
        // and single() requires exactly one entry under data.single.
        val word = (model.wordDetail.value as Result2.Success).data.single.single()
        // Reading the row with objectId dw1 inside runBlocking shows that searchWord stored the
        // entry in the local database; !! fails the test if no row was written.
        assertEquals("猫", runBlocking { model.wordDao.findByObjectId("dw1")!!.inter })
        model.dictWordCollect(word)
        await { model.wordCollectState.value != null }
        assertTrue(model.wordCollectState.value!!.success)
        // The collect flag on the same row must now be true, which shows the collect call writes
        // through to the database and not only to wordCollectState.
        assertTrue(runBlocking { model.wordDao.findByObjectId("dw1")!!.collect })
    }

    /** The voice button downloads the word's voice from the server into the speaker's folder and hands it to the player. */
    @Test
    fun aWordsVoiceIsDownloadedAndPlayed() {
        // The expected file lies under the app cache in voice/dict, then Takumi, then word/medium,
        // and is named by the objectId dw1; the player is matched against this exact path.
        val voice = File(RuntimeEnvironment.getApplication().cacheDir, "voice/dict/Takumi/word/medium/dw1")
        // Registering media info for the path lets the shadow player accept it as a data source,
        // with a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every MediaPlayer created during the test is recorded, so the wait below can find the
        // one the voice button starts.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        openDetail("猫", "ねこ").detailView.binding.layoutVoice.performClick()
        // The wait ends when some player has the voice file as its data source and is in the
        // STARTED state.
        waitFor { players.firstOrNull { it.dataSource == DataSource.toDataSource(voice.path) && it.state == ShadowMediaPlayer.State.STARTED } }
        // A non-empty file shows the download wrote the voice before it was played.
        assertTrue(voice.length() > 0)
    }

    @Test
    fun collectBooksOpenFromTheirRoute() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.navController.navigate(R.id.dictUserBookFragment)
        // Advancing the main looper by 400 ms lets the navigation and fragment creation run before
        // the child manager is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val screen = host.childFragmentManager.primaryNavigationFragment as DictUserBookFragment
        // The books load asynchronously, so the names are compared only once the adapter holds two
        // of them.
        await { screen.listAdapter.data.size == 2 }
        assertEquals(listOf("默认收藏本", "动物"), screen.listAdapter.data.map { it.name })
    }

    private fun openDetail(word: String, kana: String): DictWordDetailFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // The detail screen takes its word as a DWordSearch under the bundle_key_search argument.
        host.navController.navigate(R.id.dictWordDetailFragment, Bundle().apply { putSerializable("bundle_key_search", DWordSearch(word, kana)) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val screen = host.childFragmentManager.primaryNavigationFragment as DictWordDetailFragment
        // The fragment counts as open only once its detail view has a word.
        await { screen.detailView.word != null }
        return screen
    }

    @Test
    fun wordDetailOpensFromItsRouteWithTheServersEntry() {
        val screen = openDetail("猫", "ねこ")
        assertEquals("猫", screen.detailView.binding.textKanji.text.toString())
        assertEquals("ねこ", screen.detailView.word!!.kana)
    }

    /** The heart collects a word that is not collected and un-collects a collected one. */
    @Test
    fun theCollectIconTogglesTheWordsCollectState() {
        val icon = openDetail("食べる", "たべる").detailView.binding.imageCollect
        icon.performClick()
        await { icon.isSelected }
        // Clearing lastClickTime lets the second tap through even though it closely follows the
        // first.
        lastClickTime = 0L
        icon.performClick()
        await { !icon.isSelected }
    }

    private fun openSheet(id: Int, args: Bundle): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.navController.navigate(id, args)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The last fragment in the host's child manager is taken as the sheet; requireView throws
        // if it has no view yet.
        return host.childFragmentManager.fragments.last().requireView()
    }

    @Test
    fun wordDetailSheetOpensFromItsRouteWithTheServersEntry() {
        val sheet = openSheet(R.id.dictWordDetailSheet, Bundle().apply { putSerializable("bundle_key_search", DWordSearch("犬", "いぬ")) })
        // The safe calls let this check run before the kanji view exists and while its text is
        // still empty.
        await { sheet.findViewById<TextView>(R.id.text_kanji)?.text?.isNotEmpty() == true }
        assertEquals("犬", sheet.requireViewById<TextView>(R.id.text_kanji).text.toString())
    }

    /** With the word in no book the first book is checked; saving puts it there, as the sheet shows on its next opening. */
    @Test
    fun collectSheetSavesTheCheckedBooks() {
        val args = Bundle().apply { putString("bundle_key_id", "dw2") }
        var sheet = openSheet(R.id.dictWordCollectSheet, args)
        // waitFor returns the recycler once the sheet has inflated it, and the cast fails unless
        // its adapter is a DictUserBookCollectAdapter.
        var books = waitFor { sheet.findViewById<RecyclerView>(R.id.recycler) }.adapter as DictUserBookCollectAdapter
        await { books.items.isNotEmpty() }
        // With dw2 in no book, only the first of the two books starts checked.
        assertEquals(listOf(true, false), books.items.map { it.collect })
        sheet.requireViewById<View>(R.id.btnSave).performClick()
        // The save is observed through the shared appViewModel, whose wordCollectEvent must carry
        // dw2.
        await { appViewModel.wordCollectEvent.value?.collectId == "dw2" }
        // A new activity and a new sheet reload the books, so this second [true, false] comes from
        // the saved state and not from the first sheet's items.
        sheet = openSheet(R.id.dictWordCollectSheet, args)
        books = waitFor { sheet.findViewById<RecyclerView>(R.id.recycler) }.adapter as DictUserBookCollectAdapter
        await { books.items.isNotEmpty() }
        assertEquals(listOf(true, false), books.items.map { it.collect })
        assertTrue(appViewModel.wordCollectEvent.value!!.collected)
    }
}

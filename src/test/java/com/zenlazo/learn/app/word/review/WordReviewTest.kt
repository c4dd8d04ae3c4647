/*
 * Drives the word review screen under Robolectric. The first two tests seed a fresh local database
 * with DWord entries and wrap two of them in Word rows. They hand those rows to the activity's
 * WordViewModel as a WordTuple, then navigate to the review fragment with a
 * KanaXuanyiEnterStrategy and tap the first page's matching option. The third test calls the enter
 * strategies directly, with no screen. openKanaToMeaning does all the shared setup, and tupleOf
 * builds the WordTuple by reflection.
 */
package com.zenlazo.learn.app.word.review

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.strategy.data.KanaXuanciStrategy
import com.zenlazo.learn.app.word.review.strategy.data.KanaXuanyiStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.CalendarReviewEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.KanaXuanyiEnterStrategy
import com.zenlazo.learn.app.word.review.strategy.enter.WordMultiTestEnterStrategy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.ParameterizedType

@RunWith(RobolectricTestRunner::class)
class WordReviewTest {

    /** The kana-to-meaning review opens from its route on words of the local database; the right meaning completes the first word and saves its review bit. */
    @Test
    fun theRightOptionCompletesTheFirstWord() {
        // Each key becomes a DWord's objectId and text, and each value its meaning. All four are
        // stored so the option list can draw on them, though only ねこ and いぬ are reviewed.
        val meanings = mapOf("ねこ" to "cat", "いぬ" to "dog", "とり" to "bird", "うま" to "horse")
        val (activity, first) = openKanaToMeaning(meanings)

        val pager = activity.requireViewById<ViewPager>(R.id.view_pager)
        // Right after opening, the pager's first child is the page of item 0.
        val page = pager.getChildAt(0)
        assertEquals(first, page.requireViewById<TextView>(R.id.textQuestion).text.toString())
        val options = listOf(R.id.buttonOptionA, R.id.buttonOptionB, R.id.buttonOptionC, R.id.buttonOptionD).map { page.requireViewById<Button>(it) }
        // Only the set of texts is checked, so the order of the four options may vary.
        assertEquals(setOf("cat", "dog", "bird", "horse"), options.map { it.text.toString() }.toSet())
        // single() fails if no option, or more than one, shows the meaning.
        options.single { it.text == meanings[first] }.performClick()
        ShadowLooper.idleMainLooper()
        // Idling the looper runs the posted page turn, so item 1 means the pager moved on to the
        // second word.
        assertEquals(1, pager.currentItem)

        val db = AppDatabase.getInstance().openHelper.readableDatabase
        // -1 means the row has not been read yet.
        var review = -1
        // The review value is written off the main thread, so the query is retried up to 100
        // times, idling the looper and sleeping 20 ms between tries.
        repeat(100) {
            db.query("SELECT review FROM Word WHERE objectId = ?", arrayOf(first)).use { if (it.moveToFirst()) review = it.getInt(0) }
            if (review >= 0) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(8, review)
    }

    /** A meaning that holds an ampersand is answered by tapping it. */
    @Test
    fun aMeaningWithAnAmpersandIsTheRightOption() {
        // The ampersands must reach the button text unchanged for the exact match below to find
        // one option.
        val meanings = mapOf("ねこ" to "cat & kitten", "いぬ" to "dog & puppy", "とり" to "bird", "うま" to "horse")
        val (activity, first) = openKanaToMeaning(meanings)

        val pager = activity.requireViewById<ViewPager>(R.id.view_pager)
        val page = pager.getChildAt(0)
        listOf(R.id.buttonOptionA, R.id.buttonOptionB, R.id.buttonOptionC, R.id.buttonOptionD).map { page.requireViewById<Button>(it) }
            .single { it.text == meanings[first] }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, pager.currentItem)
    }

    /** The mixed test tests each word in one of the enabled ways its type allows; the calendar review leaves out the words it has done. */
    @Test
    fun strategiesFollowTheWordsTypeAndReviewBits() {
        // The strategy is chosen on each call, so 20 calls give many chances to catch a pick
        // outside the two kana strategies.
        val word = Word(wordId = "w", type = 0x48, planId = "p")
        repeat(20) {
            val strategy = WordMultiTestEnterStrategy().getWordReviewList(listOf(word)).single().reviewStrategy
            assertTrue(strategy is KanaXuanyiStrategy || strategy is KanaXuanciStrategy)
        }
        val done = Word(wordId = "d", type = 0x48, review = 0x4000, planId = "p")
        // The pair holds every word first and the words still left second. done's review value
        // keeps it in the first list only.
        val (all, left) = CalendarReviewEnterStrategy().getWordList(tupleOf(listOf(word, done), emptyList()))
        assertEquals(listOf(word, done), all)
        assertEquals(listOf(word), left)
    }

    /** Opens the kana-to-meaning review from its route on ねこ and いぬ of a local database holding [meanings]; the activity and the first word's id. */
    private fun openKanaToMeaning(meanings: Map<String, String>): Pair<MainActivity, String> {
        // logged out: the word tab's own reload (a logged-in user's would download) is done before the tuple is set
        com.zenlazo.learn.app.account.common.AccountHelper.clearUser()
        // The server URL must be set before anything builds a network client.
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        // Clearing the private static instance makes getInstance open a new database rather than
        // one left by an earlier test.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val dao = AppDatabase.getInstance().getWordDao()
        runBlocking { dao.insertAll(meanings.map { (kana, inter) -> DWord(kana, kana).apply { objectId = kana; this.inter = inter } }) }
        // Only ねこ and いぬ become Words, and both wordId and objectId take the DWord's objectId, so
        // the returned id is the kana itself.
        val words = runBlocking { dao.findByObjectIds(listOf("ねこ", "いぬ")) }
            .map { Word(wordId = it.objectId, type = 0, planId = "p").apply { objectId = it.objectId; dWord = it } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The options come from findAllWordSelects, so all four stored meanings are available to
        // them.
        ViewModelProvider(activity)[WordViewModel::class.java].tupleLiveData.value = tupleOf(words, runBlocking { dao.findAllWordSelects() })
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // The enter strategy travels in the bundle as a Serializable under this key.
        host.navController.navigate(R.id.wordReviewFragment, Bundle().apply { putSerializable("bundle_key_strategy", KanaXuanyiEnterStrategy()) })
        ShadowLooper.idleMainLooper()
        return activity to words.first().wordId
    }

    /** A tuple whose every review list holds the words and whose options are the selects. */
    private fun tupleOf(words: List<Word>, selects: List<WordSelect>): WordTuple {
        // Assumes WordTuple has exactly one public constructor.
        val constructor = WordTuple::class.java.constructors.single()
        // Each parameter is filled by its generic type: false, 0 or "" for primitives and strings,
        // the selects for a type whose first argument is WordSelect, and the words for anything
        // else. Any parameter of another kind must be parameterized, or the cast throws.
        return constructor.newInstance(*constructor.genericParameterTypes.map {
            when {
                it == Boolean::class.javaPrimitiveType -> false
                it == Int::class.javaPrimitiveType -> 0
                it == String::class.java -> ""
                (it as ParameterizedType).actualTypeArguments[0] == WordSelect::class.java -> selects
                else -> words
            }
        }.toTypedArray()) as WordTuple
    }
}

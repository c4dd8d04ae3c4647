/*
 * Checks that the word detail screen, given a word that carries nothing but its id, shows the
 * kanji of the word stored under that id in the local database.
 */
package com.zenlazo.learn.app.word.detail

import android.os.Bundle
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.reading.ReadingTest.Companion.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WordDetailTest {

    /** A word passed by id only (as a review's wrong option) is looked up in the local database and shown. */
    @Test
    fun theRouteShowsTheWordKeptUnderItsId() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        // Nulls AppDatabase's private static instance field by reflection, so the row inserted
        // next does not go into a database kept from an earlier test in the same run.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        runBlocking { AppDatabase.getInstance().getWordDao().insertAll(listOf(DWord("猫", "ねこ").apply { objectId = "dw1"; kanji = "猫" })) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // The DWord passed has empty texts and only objectId dw1, so a 猫 shown later can only come
        // from the row inserted above.
        host.navController.navigate(R.id.wordDetailFragment, Bundle().apply { putSerializable("bundle_key_word", DWord("", "").apply { objectId = "dw1" }) })
        await { host.childFragmentManager.primaryNavigationFragment is WordDetailFragment }
        val kanji = host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<TextView>(R.id.text_kanji)
        // The kanji may still be empty right after the fragment appears, so it is awaited before
        // being compared.
        await { kanji.text.isNotEmpty() }
        assertEquals("猫", kanji.text.toString())
    }
}

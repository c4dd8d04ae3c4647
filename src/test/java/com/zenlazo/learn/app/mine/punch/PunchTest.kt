/*
 * Prepares a logged-in account with a saved recite plan and two words in a fresh local database,
 * opens the punch page in MainActivity, and checks the punch-day count, the duration and today's
 * mark on the calendar. await advances the main looper and real time together, because the page
 * loads on a delay and fetches its data from AppServer.
 */
package com.zenlazo.learn.app.mine.punch

import androidx.navigation.fragment.NavHostFragment
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.utils.RecitePlanUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PunchTest {

    /** After a day's words, the punch page punches today and shows the account's punch days and today on its calendar. */
    @Test
    fun thePunchPageShowsTheServersPunchDays() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        // AppDatabase's private static instance field is set to null through reflection, so the
        // singleton is not carried over from an earlier test.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AccountHelper.currentUser = runBlocking {
            apiService().loginWithPassword(mapOf("email" to "sakura@mail.test", "password" to "sakura-pw")).data
        }
        runBlocking {
            // Plan p1 has 2 words, with 2 a day, so the two words inserted below fill a whole
            // day's quota.
            RecitePlanUtils.saveRecitePlan(RecitePlanUtils.emptyRecitePlan().apply { objectId = "p1"; name = "N5"; totalWordNum = 2; dailyWordNum = 2 })
            for (i in 1..2) AppDatabase.getInstance().getWordDao2().insert(Word(no = i, wordId = "dw$i", type = 0, planId = "p1").apply {
                // Only word 1 has a start time of now; word 2 keeps 0.
                objectId = "w$i"; startTime = if (i == 1) System.currentTimeMillis() else 0
            })
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.navController.navigate(R.id.punchFragment)
        // The fragment is only added once navigation runs on the looper, so the test waits for it
        // before casting.
        await { host.childFragmentManager.primaryNavigationFragment is PunchFragment }
        val page = host.childFragmentManager.primaryNavigationFragment as PunchFragment
        // An empty schemeDateMap means the punch data has not arrived yet.
        await { page.viewModel.schemeDateMap.isNotEmpty() }
        // The page must show 4 punch days and a duration of 120, both taken from the server's
        // answer.
        assertEquals("4", page.binding.punchTxtPunchDays.text.toString())
        assertEquals("120", page.binding.punchTxtPunchDuration.text.toString())
        // Calendar keys are dates written as yyyyMMdd, and today's key must be among them.
        assertTrue(page.viewModel.schemeDateMap.containsKey(SimpleDateFormat("yyyyMMdd").format(Date())))
    }

    /** Runs the main looper, its clock going on (the page loads 300 ms after it shows), until [done] or 10 s. */
    private fun await(done: () -> Boolean) {
        // The bound is 10 s of real time; if it runs out, await returns quietly and the assertions
        // that follow fail.
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20)
        }
    }
}

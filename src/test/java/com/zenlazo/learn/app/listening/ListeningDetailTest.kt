/*
 * Checks the listening article both at the view model and through MainActivity, each time against
 * the in-process AppServer whose URL is set as a system property before the API is used. The
 * refusal test calls ListeningViewModel directly and pumps the main looper until its detail result
 * is set. The member tests grant membership, log in, build the activity and open the article
 * through the navigation extension. The user is cleared after each test.
 */
package com.zenlazo.learn.app.listening

import com.zenlazo.learn.app.waitFor
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.result.Result2
import app.ui2.lastClickTime
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.common.ext.navToListeningDetail
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** A listening article is for members: the server refuses a user who is not one (8122); a member reads its sentences. */
@RunWith(RobolectricTestRunner::class)
class ListeningDetailTest {

    @After
    fun logOut() = AccountHelper.clearUser()

    @Test
    fun nonMemberIsRefusedTheArticle() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        AccountHelper.currentUser = runBlocking {
            apiService().loginWithPassword(mapOf("email" to "sakura@mail.test", "password" to "sakura-pw")).data
        }
        // The id is set before loadDetail, which loads the article it names.
        val model = ListeningViewModel().apply { listeningId = "l1" }
        model.loadDetail()
        // Runs up to 100 rounds of idling the main looper and sleeping 20 ms, about two seconds,
        // and stops as soon as a result arrives. If none comes, the cast below fails the test.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (model.detailResult.value != null) break
            Thread.sleep(20)
        }
        assertEquals(8122, (model.detailResult.value as Result2.Error).error.errCode)
    }

    @Test
    fun aMemberReadsTheSentencesAndTheSettingSheetHidesTheTranslation() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        val (activity, host) = openArticleAsMember()
        val translation = waitFor { activity.findViewById<TextView>(R.id.translation) }
        assertEquals("车站在哪里？", translation.text)
        lastClickTime = 0L
        activity.findViewById<View>(R.id.imageSetting)!!.performClick()
        // The newest dialog is the setting sheet opened by the click above; its translate switch
        // is toggled once.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.switch_translate)!!.performClick()
        assertEquals(View.GONE, waitFor { activity.findViewById<View>(R.id.translation)!!.takeIf { it.visibility == View.GONE } }.visibility)
    }

    @Test
    fun theWordListOpensWhileTheArticlePlays() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        // Robolectric's media player must have media info for a data source before it can play it.
        // This registers the article's audio at the server address with a 180000 ms duration and
        // no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppServer.start() + "audio/l1.mp3"), ShadowMediaPlayer.MediaInfo(180000, 0))
        val (activity, host) = openArticleAsMember()
        waitFor { activity.findViewById<TextView>(R.id.translation) }
        lastClickTime = 0L
        activity.findViewById<View>(R.id.imagePlay)!!.performClick()
        // The shared player control reports playing once the play click has taken effect.
        waitFor { audio.AppGlobals.control!!.isPlaying().takeIf { it } }
        lastClickTime = 0L
        activity.findViewById<View>(R.id.imageWordList)!!.performClick()
        // the article plays on behind the word list, its progress reported on every tick
        waitFor { host.navController.currentDestination?.id?.takeIf { it == R.id.listeningWordListFragment } }
        waitFor { audio.AppGlobals.control!!.isPlaying().takeIf { it } }
        // back on the article, its new view follows the playing position again
        host.navController.popBackStack()
        // Popping back makes the article's view again, and its seek bar must show progress above
        // 0.
        waitFor { activity.findViewById<SeekBar>(R.id.seekbarProgress)?.progress?.takeIf { it > 0 } }
    }

    /** A member (ken) opens the article l1 from the main screen. */
    private fun openArticleAsMember(): Pair<MainActivity, NavHostFragment> {
        // Membership is granted before the login, so ken signs in as a member.
        AppServer.grantMembership("u1002")
        AccountHelper.currentUser = runBlocking {
            apiService().loginWithPassword(mapOf("email" to "ken@mail.test", "password" to "ken-pw")).data
        }
        // Built after the login, so the app starts signed in.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment!!.navToListeningDetail("l1")
        return activity to host
    }
}

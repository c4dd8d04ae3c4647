/*
 * Reaches the listening list the way a user does. The test logs in through the API, builds
 * MainActivity, picks the 探索 tab, clicks the listening tile and waits for the list fragment's
 * adapter to fill before taking the first row. The member test opens that row and reads its
 * translation. The non-member test is sent to PayFragment and checks that one back press lands on
 * ListeningFragment.
 */
package com.zenlazo.learn.app.listening

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui2.lastClickTime
import com.afollestad.materialdialogs.utils.AppHelpers
import appserver.AppServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zenlazo.learn.app.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The explore tab's listening entry lists the articles; one opens its sentences for a member. */
@RunWith(RobolectricTestRunner::class)
class ListeningTest {

    private lateinit var activity: MainActivity
    /**
     * A getter, so each read looks up the nav host of the activity set at that moment; it cannot
     * be read before firstArticle sets activity.
     */
    private val host get() = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    @After
    fun logOut() = AccountHelper.clearUser()

    @Test
    fun exploreListeningEntryOpensAnArticle() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        // Granted before firstArticle logs in, so ken starts as a member.
        AppServer.grantMembership("u1002")
        val row = firstArticle("ken@mail.test", "ken-pw")
        assertEquals("駅で", row.requireViewById<TextView>(R.id.itemArticleTxtTitle).text.toString())
        click(row)
        assertEquals("车站在哪里？", waitFor { activity.findViewById<TextView>(R.id.translation) }.text.toString())
    }

    /** A non-member sent to pay from an article is back on the list from the pay page, not sent there again. */
    @Test
    fun backFromThePayPageReachesTheList() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        click(firstArticle("sakura@mail.test", "sakura-pw"))
        // Waits for the pay page to be current and resumed, not merely created.
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? PayFragment)?.takeIf { it.isResumed } }
        activity.onBackPressedDispatcher.onBackPressed()
        // Whichever fragment is resumed after the back press must be a ListeningFragment.
        val back = waitFor { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed } }
        assertEquals(ListeningFragment::class.java, back.javaClass)
    }

    /** The user logs in and opens 探索 → 听力: the list's first article. */
    private fun firstArticle(email: String, password: String): View {
        AccountHelper.currentUser = runBlocking {
            apiService().loginWithPassword(mapOf("email" to email, "password" to password)).data
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "探索" }.itemId
        click(waitFor { activity.findViewById<View>(R.id.layout_listening) })
        // Waits until the list fragment is current and its adapter holds at least one article.
        val screen = waitFor { (host.childFragmentManager.primaryNavigationFragment as? ListeningFragment)?.takeIf { it.adapter.data.isNotEmpty() } }
        // The row exists only once the RecyclerView has laid out position 0.
        return waitFor { screen.view?.findViewById<RecyclerView>(R.id.recycler)?.findViewHolderForAdapterPosition(0)?.itemView }
    }

    private fun click(view: View) {
        lastClickTime = 0L
        AppHelpers.lastNavigateTime = 0L
        view.performClick()
    }
}

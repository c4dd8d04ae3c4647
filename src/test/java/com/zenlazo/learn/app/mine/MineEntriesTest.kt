/*
 * Drives the mine tab's entry rows through a real MainActivity under Robolectric, backed by the
 * local AppServer, and checks where each tap lands: the page shown, its texts, cache files on
 * disk, toasts and the server's record of the account. Every test builds its own activity in the
 * field initializer, opens the tab, then taps with click, which resets the debounce and idles the
 * main looper so navigation and posted work finish before the next assertion. Login state is
 * static and shared by all tests, so logInNewAccount sets it and the @After hook clears it again.
 */
package com.zenlazo.learn.app.mine

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import app.ui2.lastClickTime
import appserver.AppServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.config.AppConfig
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.utils.AppStorage
import com.zenlazo.learn.app.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** The mine tab's entries: feedback, about, clear cache, invite a friend, the free membership page. */
@RunWith(RobolectricTestRunner::class)
class MineEntriesTest {

    /**
     * The server URL property has to be set before MainActivity is built, so that the app's
     * network calls reach the AppServer started here.
     */
    private val activity = run {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    /**
     * A getter, not a stored value, so each read returns the nav controller of whichever
     * NavHostFragment is primary at that moment.
     */
    private val nav get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    /**
     * AccountHelper and appViewModel outlive a single test, so both are reset here; otherwise the
     * next test would start logged in.
     */
    @After
    fun logOut() {
        AccountHelper.clearUser()
        appViewModel.userInfoEvent.value = null
    }

    @Test
    fun feedbackOpensItsPage() {
        openMineTab()
        click(find(R.id.mine_txt_feedback))
        assertEquals(R.id.feedbackFragment, nav.currentDestination!!.id)
        assertEquals("帮助与反馈", find<Toolbar>(R.id.webToolbar).title)
    }

    @Test
    fun aboutShowsTheVersion() {
        openMineTab()
        click(find(R.id.mine_txt_about))
        assertEquals("版本 1.0", find<TextView>(R.id.about_txt_version).text)
    }

    @Test
    fun bookShareOpensTheSharedBookScreen() {
        openMineTab()
        click(find(R.id.mine_txt_book_share))
        assertEquals(R.id.wordListByTypeFragment, nav.currentDestination!!.id)
        assertEquals("从用户分享添加", find<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun clearCacheEmptiesTheTickedCache() {
        // 2048 bytes under voice/dict form the word-sound cache; other.tmp sits outside that
        // folder and must survive the clearing.
        val sound = File(AppStorage.cacheDir(), "voice/dict/a.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        val other = File(AppStorage.cacheDir(), "other.tmp").apply { writeBytes(ByteArray(10)) }
        openMineTab()
        click(find(R.id.mine_layout_setting_top))
        click(find(R.id.setting_layout_clear_cache))
        // 2048 bytes show as 2.05 kB, so sizes are counted in units of 1000 bytes (2.048) and
        // rounded to two places; the 10-byte file is not counted.
        assertEquals("2.05 kB", find<TextView>(R.id.cacheTxtWordSound).text.toString())
        click(find<CheckBox>(R.id.cacheCheckboxWordSound))
        click(find(R.id.buttonConfirm))
        assertFalse(sound.exists())
        assertTrue(other.exists())
        // Once the ticked cache is deleted, the row shows its size again, now 0 B.
        assertEquals("0 B", find<TextView>(R.id.cacheTxtWordSound).text.toString())
    }

    @Test
    fun aFriendsInviteCodeIsTakenOnceAndAWrongOrOwnOneRefusedAndASharedCodeFailsWithoutAClient() {
        val user = logInNewAccount()
        openMineTab()
        click(find(R.id.mine_txt_share))
        // The invite page fills in its code only after an answer comes back, so the test polls
        // until the text equals the account's own code.
        assertEquals(user.inviteCode, waitFor { find<TextView>(R.id.textInviteCode).text.toString().takeIf { it == user.inviteCode } })
        // The pairs run in order against one account, so the fourth code is sent after the third
        // has been answered. A wrong code and the account's own code must both give the same
        // refusal toast.
        for ((code, answer) in listOf("ZZZZZZ" to "邀请码无效", user.inviteCode!! to "邀请码无效", "SK3F9Q" to "邀请码已提交", "KN7M2P" to "你已填写过邀请码")) {
            // Each code replaces the field's text before its submit tap.
            find<TextView>(R.id.editInviteCode).text = code
            assertEquals(answer, toastAfter { click(find(R.id.buttonSubmit)) })
        }
        // The share icon's tap must end in the share-failure toast.
        assertEquals("分享失败", toastAfter { click(find(R.id.imageWxShare)) })
    }

    @Test
    fun theFreePagesTasksGiveNoMembership() {
        logInNewAccount()
        // The entry shows once the server's config has come.
        waitFor { true.takeIf { AppConfig.getConfig().apple } }
        openMineTab()
        assertEquals(View.VISIBLE, find<View>(R.id.mine_txt_free_vip).visibility)
        click(find(R.id.mine_txt_free_vip))
        assertEquals("普通用户", find<TextView>(R.id.text_vip_state).text)
        click(find(R.id.button_ad))
        click(find(R.id.button_rate))
        click(find(R.id.button_invite_friend))
        assertEquals(R.id.inviteFriendFragment, nav.currentDestination!!.id)
        // The server is asked for the account directly, which shows that the ad, rate and invite
        // taps changed nothing it stores; vipState must still be 0.
        val held = runBlocking { apiService().getUserInfo(AccountHelper.getUserId(), mapOf()).data!! }
        assertEquals(0, held.vipState)
    }

    /** A new account of the server's, logged in. */
    private fun logInNewAccount() = runBlocking {
        // The nanoTime in the address keeps every call from registering an address that is already
        // taken.
        val email = "m${System.nanoTime()}@mail.test"
        apiService().registerWithEmail(mapOf("email" to email, "password" to "new-pw1", "nickname" to "Mika")).data!!
    }.also {
        // Both holders are set, so the app sees the login just as logOut later clears it.
        AccountHelper.currentUser = it
        appViewModel.userInfoEvent.value = it
    }

    /** The toast that [action] brings. */
    private fun toastAfter(action: () -> Unit): String {
        // The count before the action is kept so that an earlier toast is never returned. takeIf
        // yields null until the count has grown, and only then the latest toast's text.
        val before = ShadowToast.shownToastCount()
        action()
        return waitFor { ShadowToast.getTextOfLatestToast().takeIf { ShadowToast.shownToastCount() > before } }
    }

    private fun openMineTab() {
        // The selected id is taken from the menu's size less one, which picks the last item.
        find<BottomNavigationView>(R.id.main_bottom_nav).run { selectedItemId = menu.size() - 1 }
        idle()
    }

    private fun <T : View> find(id: Int): T = activity.findViewById<T>(id)!!

    private fun click(view: View) {
        // lastClickTime is the app's click debounce; zeroing it keeps a tap that follows another
        // quickly from being ignored.
        lastClickTime = 0L
        view.performClick()
        idle()
    }

    /**
     * Five passes of 100 ms move the main looper 500 ms in all, running posted tasks and delayed
     * ones that fall due in that time.
     */
    private fun idle() = repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
}

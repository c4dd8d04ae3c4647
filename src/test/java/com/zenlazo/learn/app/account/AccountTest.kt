package com.zenlazo.learn.app.account

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.ui2.lastClickTime
import appserver.AppServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The account screens: the email login, register, password reset, and the user info's edits. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private val screen = run {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }
    private val activity = screen.get()
    private val nav get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    /** The activity ends first, so a user info refresh still under way cannot log its account in again in a later test. */
    @After
    fun end() {
        screen.destroy()
        logOut()
    }

    private fun logOut() {
        AccountHelper.clearUser()
        appViewModel.userInfoEvent.value = null
    }

    @Test
    fun emailLoginWithAWrongPasswordIsRefusedAndWithTheRightOneLogsIn() {
        openEmailLogin()
        click(find(R.id.checkbox_privacy))
        assertEquals("账号或密码错误", toastAfter { logIn("sakura@mail.test", "wrong-pw") })
        assertEquals(R.id.loginEmailFragment, nav.currentDestination!!.id)
        logIn("sakura@mail.test", "sakura-pw")
        assertEquals("Sakura", waitFor { AccountHelper.currentUser }.nickname)
        idle()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
    }

    @Test
    fun aRegisteredAccountLogsInAndItsEmailCannotRegisterAgain() {
        val email = "r${System.nanoTime()}@mail.test"
        openEmailLogin()
        click(find(R.id.text_register))
        register(email)
        assertEquals("Haru", waitFor { AccountHelper.currentUser }.nickname)
        idle()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        logOut()
        openEmailLogin()
        click(find(R.id.checkbox_privacy))
        logIn(email, "haru-pw1")
        assertEquals(email, waitFor { AccountHelper.currentUser }.email)
        logOut()
        nav.navigate(R.id.registerFragment)
        idle()
        assertEquals("该邮箱已注册", toastAfter { register(email) })
    }

    @Test
    fun aPasswordResetNeedsTheCodeSentToTheEmail() {
        val user = newAccount()
        openEmailLogin()
        click(find(R.id.text_forgot_password))
        find<TextView>(R.id.edit_account).text = user.email
        find<TextView>(R.id.edit_password).text = "reset-pw1"
        click(find(R.id.btn_send_code))
        val code = waitFor { AppServer.sentCode(user.email) }
        find<TextView>(R.id.edit_verify_code).text = if (code == "000000") "111111" else "000000"
        assertEquals("验证码错误", toastAfter { click(find(R.id.btn_reset)) })
        assertNull(AccountHelper.currentUser)
        find<TextView>(R.id.edit_verify_code).text = code
        click(find(R.id.btn_reset))
        assertEquals(user.objectId, waitFor { AccountHelper.currentUser }.objectId)
        assertEquals(200, runBlocking { apiService().loginWithPassword(mapOf("email" to user.email!!, "password" to "reset-pw1")).code })
        assertEquals(8002, runBlocking { apiService().loginWithPassword(mapOf("email" to user.email!!, "password" to "haru-pw1")).code })
    }

    @Test
    fun aNewNicknameShowsOnTheUserInfo() {
        openUserInfo(newAccount())
        click(find(R.id.user_info_layout_nickname))
        find<TextView>(R.id.edit_nickname).text = "Natsu"
        click(find(R.id.btn_save))
        assertEquals("Natsu", waitFor { activity.findViewById<TextView>(R.id.user_info_txt_nickname)?.text?.toString()?.takeIf { it == "Natsu" } })
    }

    @Test
    fun aNewEmailWithItsCodeShowsOnTheUserInfo() {
        openUserInfo(newAccount())
        val email = "e${System.nanoTime()}@mail.test"
        click(find(R.id.user_info_layout_email))
        find<TextView>(R.id.editEmail).text = email
        click(find(R.id.btnSendSms))
        find<TextView>(R.id.editVerifyCode).text = waitFor { AppServer.sentCode(email) }
        click(find(R.id.btnLogin))
        assertEquals(email, waitFor { activity.findViewById<TextView>(R.id.user_info_txt_email)?.text?.toString()?.takeIf { it == email } })
    }

    @Test
    fun aNewPhoneWithItsCodeShowsOnTheUserInfoAndATakenOneIsRefused() {
        openUserInfo(newAccount())
        click(find(R.id.user_info_layout_phone))
        find<TextView>(R.id.edit_phone).text = "13800000001"
        assertEquals("该账号不可用", toastAfter { click(find(R.id.btn_send_sms)) })
        val phone = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        find<TextView>(R.id.edit_phone).text = phone
        click(find(R.id.btn_send_sms))
        find<TextView>(R.id.edit_verify_code).text = waitFor { AppServer.sentCode(phone) }
        click(find(R.id.btn_save))
        val shown = phone.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
        assertEquals(shown, waitFor { activity.findViewById<TextView>(R.id.user_info_txt_phone)?.text?.toString()?.takeIf { it == shown } })
    }

    @Test
    fun aBoundPhoneLogsInWithItsPassword() {
        openUserInfo(newAccount())
        nav.navigate(R.id.action_userInfoFragment_to_phoneBindFragment)
        idle()
        val phone = "137" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        find<TextView>(R.id.edit_phone).text = phone
        find<TextView>(R.id.edit_password).text = "bind-pw1"
        click(find(R.id.btn_send_sms))
        find<TextView>(R.id.edit_verify_code).text = waitFor { AppServer.sentCode(phone) }
        click(find(R.id.btn_bind))
        waitFor { nav.currentDestination!!.id.takeIf { it == R.id.userInfoFragment } }
        val login = runBlocking { apiService().loginWithPhone(mapOf("phone" to phone, "password" to "bind-pw1")) }
        assertEquals(AccountHelper.getUserId(), login.data!!.objectId)
    }

    /** The toast that [action] brings. */
    private fun toastAfter(action: () -> Unit): String {
        val before = ShadowToast.shownToastCount()
        action()
        return waitFor { ShadowToast.getTextOfLatestToast().takeIf { ShadowToast.shownToastCount() > before } }
    }

    private fun openEmailLogin() {
        find<BottomNavigationView>(R.id.main_bottom_nav).run { selectedItemId = menu.size() - 1 }
        idle()
        click(find(R.id.mine_txt_user_name))
        click(find(R.id.text_password_login))
    }

    private fun logIn(email: String, password: String) {
        find<TextView>(R.id.edit_email).text = email
        find<TextView>(R.id.edit_password).text = password
        click(find(R.id.btn_login))
    }

    private fun register(email: String) {
        find<TextView>(R.id.edit_email).text = email
        find<TextView>(R.id.edit_password).text = "haru-pw1"
        find<TextView>(R.id.edit_nickname).text = "Haru"
        click(find(R.id.checkbox_privacy))
        click(find(R.id.btn_register))
    }

    /** A new account of the server's (password haru-pw1), not logged in. */
    private fun newAccount(): UserInfo = runBlocking {
        val email = "n${System.nanoTime()}@mail.test"
        apiService().registerWithEmail(mapOf("email" to email, "password" to "haru-pw1", "nickname" to "Haru")).data!!
    }

    private fun openUserInfo(user: UserInfo) {
        AccountHelper.currentUser = user
        appViewModel.userInfoEvent.value = user
        nav.navigate(R.id.action_navigation_mine_to_navigation_settings)
        idle()
    }

    private fun <T : View> find(id: Int): T = activity.findViewById<T>(id)!!

    private fun click(view: View) {
        lastClickTime = 0L
        view.performClick()
        idle()
    }

    private fun idle() = repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
}

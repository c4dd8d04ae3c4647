package com.zenlazo.learn.app.account.info

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The user-info screen, logged in with the server's account, shows the account the server holds. */
@RunWith(RobolectricTestRunner::class)
class UserInfoTest {

    @After
    fun logOut() {
        AccountHelper.clearUser()
        appViewModel.userInfoEvent.value = null
    }

    @Test
    fun theScreenShowsTheServersNickname() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val login = mapOf("email" to "sakura@mail.test", "password" to "sakura-pw")
        AccountHelper.currentUser = runBlocking { apiService().loginWithPassword(login).data }
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.navigate(R.id.action_navigation_mine_to_navigation_settings)
        repeat(50) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals("Sakura", activity.findViewById<TextView>(R.id.user_info_txt_nickname)!!.text.toString())
    }
}

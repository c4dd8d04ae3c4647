/*
 * Exercises the app's common layer under Robolectric. One test writes and reads shared preferences
 * through several aliased imports of sp and put. Another runs the login and member navigation
 * guards on a NavController built from the app's nav_main graph. A third calls
 * BaseViewModel.request against a local AppServer, and the last checks the UpdateManager prompt.
 * The private await helpers idle the main looper until a value appears, so asynchronous results
 * can be asserted.
 */
package com.zenlazo.learn.common.ext

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import org.robolectric.RuntimeEnvironment
import app.result.Result2
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.app.common.ext.runIfMember
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.network.AppException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Activity
import android.content.DialogInterface
import com.zenlazo.learn.common.update.UpdateManager
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.sp as getSharedPrefs
import com.zenlazo.learn.common.ext.sp as sharedPref

@RunWith(RobolectricTestRunner::class)
class CommonLayerTest {

    @Test
    fun preferencesWrittenUnderOneNameAreReadUnderTheOthers() {
        // The aliases all resolve to the same extension functions. As the reads below show, sp()
        // with no name opens shared_file_config_all.
        sp("shared_file_config_all").put("key_exam_daily_level", "N3")
        putBoolean(sp(), "key_memory_stay", false)
        this.sp().putBoolean("key_listening_show_source", true)
        assertEquals("N3", sharedPref("shared_file_config_all").getString("key_exam_daily_level", "N5"))
        assertFalse(getSharedPrefs(this, "shared_file_config_all").getBoolean("key_memory_stay", true))
        // sp can also be called with any receiver, here a string.
        assertTrue("binding".sharedPref().getBoolean("key_listening_show_source", false))
        // Putting null and then getting the default shows that null removes the key.
        sp().put("key_exam_daily_level", null)
        assertEquals("N5", sp().getString("key_exam_daily_level", "N5"))
    }

    /** Records where the guards send the user; the graph is the app's own. */
    @Navigator.Name("fragment")
    class Screens : Navigator<NavDestination>() {
        /**
         * navigate returns the destination, so NavController moves currentDestination without any
         * real fragment or dialog being shown.
         */
        override fun createDestination() = NavDestination(this)
        override fun navigate(d: NavDestination, a: Bundle?, o: NavOptions?, e: Extras?) = d
        override fun popBackStack() = true
    }

    /**
     * Returns where the guard left the controller and whether it ran the action. lastNavigateTime
     * is reset so a throttle cannot drop this navigation after the previous call.
     */
    private fun guarded(user: UserInfo?, guard: (NavController, (NavController) -> Unit) -> Unit): Pair<Int?, Boolean> {
        AccountHelper.currentUser = user
        AppHelpers.lastNavigateTime = 0L
        val controller = NavController(RuntimeEnvironment.getApplication())
        controller.navigatorProvider.addNavigator(Screens())
        // The same navigator is registered again as "dialog" so the graph's dialog destinations
        // resolve too.
        controller.navigatorProvider.addNavigator("dialog", Screens())
        // setGraph puts the controller on the graph's start, which the expectations below show is
        // mainFragment.
        controller.setGraph(R.xml.nav_main)
        var ran = false
        guard(controller) { ran = true }
        return controller.currentDestination?.id to ran
    }

    @Test
    fun navigationGuardsSendLoggedOutUsersToLoginAndNonMembersToTheVipCentre() {
        // A logged-out user lands on fast login, and the action does not run.
        val login = R.id.fastLoginFragment to false
        assertEquals(login, guarded(null) { c, a -> runIfLoggedIn(c, a) })
        assertEquals(login, guarded(null) { c, a -> runIfMember(c, a) })
        assertEquals(R.id.mainFragment to true, guarded(UserInfo()) { c, a -> runIfLoggedIn(c, a) })
        assertEquals(R.id.payFragment to false, guarded(UserInfo(vipState = 3)) { c, a -> runIfMember(c, a) })
        assertEquals(R.id.mainFragment to true, guarded(UserInfo(vipState = 2)) { c, a -> runIfMember(c, a) })
        AccountHelper.clearUser()
    }

    private fun <T> await(get: () -> T?): T {
        // Tries up to 500 times, about 5 s, idling the main looper between tries, and fails if the
        // value never becomes non-null.
        repeat(500) { shadowOf(Looper.getMainLooper()).idle(); get()?.let { return it }; Thread.sleep(10) }
        error("no result")
    }

    private fun <T> MutableLiveData<T>.await(): T = await { value }

    @Test
    fun requestsUnwrapTheServersReplyIntoDataOrItsError() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        val vm = object : BaseViewModel() {}
        val ok = MutableLiveData<Result2<UserInfo>>()
        // This overload posts a Result2 into the LiveData. The overload below hands any
        // AppException to its error lambda instead.
        vm.request({ apiService().loginWithPassword(mapOf("email" to "sakura@mail.test", "password" to "sakura-pw")) }, ok)
        assertEquals("u1001", (ok.await() as Result2.Success).data.objectId)
        val refused = MutableLiveData<AppException>()
        vm.request({ apiService().loginWithPhone(mapOf("phone" to "13800000001", "password" to "wrong")) },
            success = { error("refused login passed") }, error = { refused.value = it })
        assertEquals("账号或密码错误", refused.await().errorMsg)
    }

    @Test
    fun updateCheckOffersTheNewVersionUntilTheUserIgnoresIt() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        UpdateManager.updateUrl = "https://api.studyapp.example//v2/japanese/update"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Resetting lastCheckTime before each check keeps a throttle from skipping the second
        // check.
        val check = { UpdateManager.Builder.lastCheckTime = 0; UpdateManager.Builder(activity).apply { showPrompt = true }.checkUpdate() }
        check()
        val prompt = await { ShadowAlertDialog.getLatestAlertDialog() }
        assertTrue(shadowOf(prompt).message.contains("2.0.0"))
        // After the neutral button, the second check shows a toast instead of a dialog.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        check()
        val said = await { ShadowToast.getTextOfLatestToast() }
        assertEquals("该版本已经忽略", said)
    }
}

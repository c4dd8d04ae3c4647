/*
 * Checks the mine tab's login flow, user-info log-out and log-off, and the font-scale, theme and
 * background choices, each through a real MainActivity backed by AppServer. Most tests act as a
 * user would, with click or pick, which reset the debounce and idle the looper. The theme and
 * background tests then build a second MainActivity, to show that the saved choice is read when a
 * main screen starts. Login state is set by logIn or by the SMS flow and cleared in @After.
 */
package com.zenlazo.learn.app.mine

import com.zenlazo.learn.app.waitFor
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.theme2.BackgroundStyles
import app.theme2.FontScale
import app.theme2.ThemePreferences
import androidx.navigation.fragment.NavHostFragment
import app.ui2.lastClickTime
import appserver.AppServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.info.UserInfoFragment
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.weight.custom.CountDownButton
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.serverHttpClient
import com.zenlazo.learn.app.mine.font.AppFontScaleSettingSheet
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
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
import java.util.concurrent.TimeUnit

/** The mine tab from the main screen: logged out it asks for a login, a login shows the user, a log-off ends it; a chosen font scale or background stays; a chosen theme or background shows on the main screen. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    /**
     * The server property must be set before the activity is built.
     */
    private val activity = run {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    private val nav get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    @After
    fun logOut() {
        // Static login state is cleared so that every test starts logged out.
        AccountHelper.clearUser()
        appViewModel.userInfoEvent.value = null
    }

    @Test
    fun loggedOutTheTabAsksForALoginThatBackAndTheToolbarLeave() {
        val name = openMineTab()
        assertEquals("请登录", name.text)
        click(name)
        assertEquals(R.id.fragment_phone_login, nav.currentDestination!!.id)
        // A back press from the login page must return to the main fragment.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        click(find(R.id.mine_txt_user_name))
        val toolbar = find<Toolbar>(R.id.toolbar)
        // The toolbar's navigation arrow is its first ImageButton child; tapping it must also
        // leave the login page.
        click((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
    }

    @Test
    fun aLoginWithTheServersAccountShowsTheUser() {
        click(openMineTab())
        find<TextView>(R.id.edit_phone).text = "13800000001"
        click(find(R.id.btn_send_sms))
        // The login takes a code only once the app has the server's answer and counts down.
        waitFor { true.takeIf { find<CountDownButton>(R.id.btn_send_sms).isCounting } }
        // AppServer keeps the code it sent for the number, and the test polls until that code is
        // there.
        find<TextView>(R.id.edit_verify_code).text = waitFor { AppServer.sentCode("13800000001") }
        click(find(R.id.checkbox_privacy))
        click(find(R.id.btn_login))
        // The login answer comes back off the main thread, so the test waits for currentUser to be
        // set before idling the UI.
        waitFor { AccountHelper.currentUser }
        idle()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        assertEquals("Sakura", find<TextView>(R.id.mine_txt_user_name).text)
    }

    @Test
    fun aChosenFontScaleIsKeptForTheNextTime() {
        // Choosing Large must set the current font scale to 1.2.
        AppFontScaleSettingSheet(activity).apply { show() }.findViewById<RadioButton>(R.id.fontScaleLarge)!!.performClick()
        assertEquals(1.2f, FontScale.current())
        // A new sheet instance must read the stored scale and show Large as checked.
        val again = AppFontScaleSettingSheet(activity).apply { show() }
        assertEquals(R.id.fontScaleLarge, again.findViewById<RadioGroup>(R.id.group_font_scale)!!.checkedRadioButtonId)
    }

    @Test
    fun theNameOpensTheUserInfoWhoseLogOutReturnsToTheTabLoggedOut() {
        logIn(mapOf("email" to "sakura@mail.test", "password" to "sakura-pw"))
        // This tap goes through performClick and not click, so the debounce is reset by hand and
        // the looper is idled in the loop below.
        lastClickTime = 0L
        openMineTab().performClick()
        // The page asks for the account once it has opened (readyToRefresh goes); the answer comes before the log out and is heard after it.
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        // A missing fragment counts as still loading, since null != false holds. The loop only
        // idles, 10 ms a round, while the fragment is absent or readyToRefresh is not false, and
        // the 100 rounds cap it at one second of looper time.
        repeat(100) { if ((host.childFragmentManager.primaryNavigationFragment as? UserInfoFragment)?.readyToRefresh != false) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS) }
        assertEquals(R.id.userInfoFragment, nav.currentDestination!!.id)
        // This waits, in real time, up to 500 rounds of 10 ms for OkHttp's dispatcher to have no
        // calls running, so the account answer is already in before the log out.
        repeat(500) { if (serverHttpClient.dispatcher.runningCallsCount() > 0) Thread.sleep(10) }
        lastClickTime = 0L
        find<View>(R.id.user_info_layout_logout).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        // After the dialog's positive button, the user is cleared and the tab shows the login
        // prompt again.
        assertEquals(null, AccountHelper.currentUser)
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        assertEquals("请登录", find<TextView>(R.id.mine_txt_user_name).text)
    }

    @Test
    fun aLogOffFromTheUserInfoEndsTheLoginAndReturnsToTheTab() {
        // The same credentials are used after the log-off to check what the server now says.
        val ken = mapOf("email" to "ken@mail.test", "password" to "ken-pw")
        logIn(ken)
        click(openMineTab())
        // Log-off needs the privacy box ticked before its button, and then the confirmation
        // dialog.
        click(find(R.id.user_info_layout_logoff))
        click(find(R.id.checkbox_privacy))
        click(find(R.id.color_button_logoff))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The log-off finishes asynchronously, so the test polls until isLoggedIn is false.
        waitFor { true.takeUnless { AccountHelper.isLoggedIn() } }
        idle()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        // A password login with the account that was logged off must answer with code 8088.
        assertEquals(8088, runBlocking { apiService().loginWithPassword(ken).code })
    }

    @Test
    fun aPickedBackgroundIsKeptWithItsTheme() {
        // This navigates straight to the background grid, without going through the settings rows.
        nav.navigate(R.id.background_setting_fragment)
        idle()
        val grid = find<RecyclerView>(R.id.backgroundStyleContainer)
        // The card at position 1 stores both a background key and a theme key, and the theme is
        // also published on appViewModel.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("gradientSakura", BackgroundStyles.getCurrentBackground())
        assertEquals("sakura", ThemePreferences.getSavedThemeKey())
        assertEquals("sakura", appViewModel.appTheme.value)
    }

    @Test
    fun aThemeChosenOnItsPageColoursANewMainScreen() {
        pick(R.id.setting_layout_theme, R.id.themeStyleContainer, 1)
        // A fresh MainActivity must read the saved theme; the checked-state icon tint must be the
        // colour of the theme picked at position 1.
        val tabs = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<BottomNavigationView>(R.id.main_bottom_nav)!!
        assertEquals(Color.parseColor("#FF3C96"), tabs.itemIconTintList!!.getColorForState(intArrayOf(android.R.attr.state_checked), 0))
    }

    @Test
    fun aBackgroundChosenOnItsPageShowsBehindTheMainScreen() {
        // The card at position 3 must give the window's decor view a GradientDrawable with exactly
        // these two colours, in this order.
        pick(R.id.setting_layout_background, R.id.backgroundStyleContainer, 3)
        val window = Robolectric.buildActivity(MainActivity::class.java).setup().get().window
        assertEquals(listOf(Color.parseColor("#EFFAF1"), Color.parseColor("#CDEBD4")), (window.decorView.background as? GradientDrawable)?.colors?.toList())
    }

    /** 我的 → 设置 → [row], and the [position]th card of its grid. */
    private fun pick(row: Int, grid: Int, position: Int) {
        openMineTab()
        click(find(R.id.mine_layout_setting_top))
        click(find(row))
        // The view holder exists only because click idled the looper after the row opened, which
        // let the grid lay out.
        click(find<RecyclerView>(grid).findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun logIn(account: Map<String, String>) {
        // data is null if the login fails, and currentUser is then left null as well.
        AccountHelper.currentUser = runBlocking { apiService().loginWithPassword(account).data }
        appViewModel.userInfoEvent.value = AccountHelper.currentUser
    }

    /**
     * Returns the name row, whose text and tap depend on the login state.
     */
    private fun openMineTab(): TextView {
        // The mine tab is the last one.
        find<BottomNavigationView>(R.id.main_bottom_nav).run { selectedItemId = menu.size() - 1 }
        idle()
        return find(R.id.mine_txt_user_name)
    }

    private fun <T : View> find(id: Int): T = activity.findViewById<T>(id)!!

    /** A tap as a user makes it, after the debounce interval. */
    private fun click(view: View) {
        lastClickTime = 0L
        view.performClick()
        idle()
    }

    private fun idle() = repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

}

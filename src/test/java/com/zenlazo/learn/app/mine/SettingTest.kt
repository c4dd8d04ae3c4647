/*
 * Opens the settings screen in a fresh MainActivity and checks three rows. The dictionary sheet
 * stores and publishes a mark type, the review-type sheet keeps a bit mask in shared preferences
 * and turns members-only switches back for other users, and the update row offers a newer version
 * from AppServer. Sheets are opened through open, which resets the debounce, taps the row, idles,
 * and returns the latest dialog.
 */
package com.zenlazo.learn.app.mine

import android.view.View
import android.widget.RadioGroup
import androidx.navigation.fragment.NavHostFragment
import app.ui2.lastClickTime
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.waitFor
import com.zenlazo.learn.common.update.UpdateManager
import appserver.AppServer
import com.zenlazo.learn.common.ext.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The settings screen's dictionary and review-type sheets: each choice is stored and published; members-only ways stay off for others. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {

    /**
     * Every test starts on the settings fragment; the navigation and idle run while the activity
     * is built.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
        (supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.navigate(R.id.settingFragment)
        idle()
    }

    @Test
    fun theDictionarySheetPublishesTheChosenMarkType() {
        open(R.id.setting_layout_example).findViewById<RadioGroup>(R.id.group_type)!!.check(R.id.radio_kata)
        idle()
        // The kata choice is stored under key_dict_kanji_mark_type as 1 and published in the same
        // form on dictSetting.
        assertEquals(1, sp().getInt("key_dict_kanji_mark_type", 0))
        assertEquals(1, appViewModel.dictSetting.value!!.markType)
    }

    @Test
    fun reviewTypesAreStoredAsBitsAndMembersOnlyWaysRevertForOthers() {
        // With no user logged in, the account is not a member, which the members-only check below
        // relies on.
        AccountHelper.clearUser()
        val sheet = open(R.id.setting_layout_word_review_type)
        sheet.findViewById<View>(R.id.switch_voice_xuanyi)!!.performClick()
        // After the voice switch is tapped, the stored mask must equal 0xF8 with bit 128 cleared,
        // that is 0x78 or 120.
        assertEquals(0xF8 and 128.inv(), sp().getInt("key_word_review_type", 0))
        val spell = sheet.findViewById<android.widget.CompoundButton>(R.id.switch_kana_spell)!!
        // The debounce is reset again, because this second tap follows the first at once.
        lastClickTime = 0L
        spell.performClick()
        // For a non-member the spelling switch must end unchecked, and the stored mask must stay
        // 120.
        assertFalse(spell.isChecked)
        assertEquals(0xF8 and 128.inv(), sp().getInt("key_word_review_type", 0))
    }

    /** The update row asks the server replacement, which knows a newer version: the app offers it. */
    @Test
    fun theUpdateRowOffersTheServersNewerVersion() {
        // The server is started inside this test, after the activity has been built.
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        // The Builder's static lastCheckTime is state kept across tests, so it is zeroed before
        // the tap.
        UpdateManager.Builder.lastCheckTime = 0
        lastClickTime = 0L
        activity.findViewById<View>(R.id.setting_layout_update)!!.performClick()
        // waitFor polls until an AlertDialog has been shown; its message must name version 2.0.0.
        assertTrue(shadowOf(waitFor { ShadowAlertDialog.getLatestAlertDialog() }).message.contains("2.0.0"))
    }

    /**
     * Returns whatever dialog was shown last; the row's tap is taken to open exactly one.
     */
    private fun open(row: Int): android.app.Dialog {
        lastClickTime = 0L
        activity.findViewById<View>(row)!!.performClick()
        idle()
        return ShadowDialog.getLatestDialog()
    }

    private fun idle() = repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
}

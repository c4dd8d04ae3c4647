/*
 * Stores ratio 3 under key_review_ratio in the shared_file_config_all preferences, then opens
 * ReviewRatioSettingSheet on the application context. It checks that the sheet opens on the
 * matching radio button and that choosing no limit writes 100 back to the same key.
 */
package com.zenlazo.learn.app.word

import android.widget.RadioGroup
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.setting.ReviewRatioSettingSheet
import com.zenlazo.learn.common.ext.sp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The review ratio sheet opens on the stored ratio and stores the one picked ("no limit" is 100). */
@RunWith(RobolectricTestRunner::class)
class WordSettingTest {

    @Test
    fun reviewRatioSheetStoresThePickedRatio() {
        // commit() writes synchronously, so the value is stored before the sheet reads it.
        sp("shared_file_config_all").edit().putInt("key_review_ratio", 3).commit()
        val sheet = ReviewRatioSettingSheet(RuntimeEnvironment.getApplication()).apply { show() }
        val group = sheet.findViewById<RadioGroup>(R.id.groupType)!!
        assertEquals(R.id.radioRatio3, group.checkedRadioButtonId)
        // RadioGroup.check fires the group's change listener, so the ratio is stored without a
        // click. It is read back at once, so the write must be synchronous too.
        group.check(R.id.radioRatioNoLimit)
        assertEquals(100, sp("shared_file_config_all").getInt("key_review_ratio", 0))
    }
}

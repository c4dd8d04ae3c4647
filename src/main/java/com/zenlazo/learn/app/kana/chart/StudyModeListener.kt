/*
 * Saves the kana chart study mode flag when a SwitchView2 tab is clicked: the left tab stores
 * false and the right tab stores true, under key_kana_chart_study_mode.
 */
package com.zenlazo.learn.app.kana.chart

import com.zenlazo.learn.app.common.weight.custom.SwitchView2
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.sp

class StudyModeListener : SwitchView2.OnTabClickListener {
    override fun onLeftTabClick() {
        sp("shared_file_config_all").putBoolean("key_kana_chart_study_mode", false)
    }

    override fun onRightTabClick() {
        sp("shared_file_config_all").putBoolean("key_kana_chart_study_mode", true)
    }
}

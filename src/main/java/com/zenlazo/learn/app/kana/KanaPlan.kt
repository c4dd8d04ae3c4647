package com.zenlazo.learn.app.kana

import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp

/** The kana plan: how many new kana a day's recite takes, kept with the app's other settings. */
object KanaPlan {
    var dailyNum: Int
        get() = sp("shared_file_config_all").getInt("key_kana_plan_daily_num", 5)
        set(value) = sp("shared_file_config_all").put("key_kana_plan_daily_num", value)
}

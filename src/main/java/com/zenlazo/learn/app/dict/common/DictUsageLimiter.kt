/*
 * Caps how many times an action may succeed per calendar day, keeping a date and a counter per key
 * in the shared preferences file, so each key has its own daily budget.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.common.ext.put as putInt
import com.zenlazo.learn.common.ext.put as putString
import com.zenlazo.learn.common.ext.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DictUsageLimiter {

    /**
     * Days are compared as plain yyyyMMdd text, so any date change counts as a new day.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)

    public fun tryConsumeUsage(limit:Int, key:String):Boolean {
        val today = dateFormat.format(Date())
        val lastDate = sp("shared_file_config_all").getString("key_dict_detail_last_date" + key, "")
        var count = sp("shared_file_config_all").getInt("key_dict_detail_usage_count" + key, 0)
        // A stored date other than today, including the first call for a key, restarts the counter
        // at 1 and allows the call whatever the limit.
        if(lastDate != today) {
            //新的一天
            putString(sp("shared_file_config_all"), "key_dict_detail_last_date" + key, today)
            putInt(sp("shared_file_config_all"), "key_dict_detail_usage_count" + key, 1)
            return true
        }else {
            // With limit 3, calls on one day return true, true, true, then false, and the counter
            // stays at 3.
            if(count < limit) {
                putInt(sp("shared_file_config_all"), "key_dict_detail_usage_count" + key, count + 1)
                return true
            }else {
                return false
            }
        }
    }

}

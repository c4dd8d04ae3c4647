/*
 * Stores and restores the current user's recite plan as one tab-separated string in shared
 * preferences, keyed by user id. saveRecitePlan writes twelve fields in a fixed order and
 * loadRecitePlan parses them by the same indexes, so both must change together. Missing, malformed
 * or unparsable records load as emptyRecitePlan.
 */
package com.zenlazo.learn.app.word.utils

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.common.ext.put as putString
import com.zenlazo.learn.common.ext.sp

object RecitePlanUtils {
    /**
     * 空默认值
     */
    fun emptyRecitePlan(): RecitePlan {
        // Has a blank name, so saveRecitePlan refuses to store it; learning is false and sync is
        // true.
        return RecitePlan(
            name = "",
            cover = "",
            points = 0,
            totalWordNum = 0,
            totalRecitedNum = 0,
            dailyWordNum = 0,
            startTime = 0,
            endTime = 0,
            learning = false,
            sync = true,
            lastSyncTime = 0,
        )
    }

    /**
     * 本地读取默认的背单词计划类
     */
    fun loadRecitePlan(): RecitePlan {
        val currentUserId = AccountHelper.currentUserId()
        val jsonStr =
            sp("shared_file_config_other").getString("key_word_recite_plan" + currentUserId, "")
        // Nothing saved for this user yields the empty plan, never null.
        if (jsonStr.isNullOrEmpty()) {
            return emptyRecitePlan()
        }

        val jsonParts = jsonStr.split("\t")
        val size = jsonParts.size
        // A record with another field count, such as a name containing a tab that splits into 13
        // parts, is dropped whole.
        if (size != 12) {
            return emptyRecitePlan()
        }

        // Any bad number, e.g. "12a".toInt(), throws NumberFormatException and returns the empty
        // plan.
        return try {
            val recitePlan = RecitePlan(
                name = jsonParts[1],
                cover = jsonParts[2],
                points = jsonParts[3].toInt(),
                totalWordNum = jsonParts[4].toInt(),
                totalRecitedNum = jsonParts[5].toInt(),
                dailyWordNum = jsonParts[6].toInt(),
                startTime = jsonParts[7].toLong(),
                endTime = jsonParts[8].toLong(),
                learning = jsonParts[9].toInt() == 1,
                sync = jsonParts[10].toInt() == 1,
                lastSyncTime = jsonParts[11].toLong(),
            )
            // objectId is not passed to the constructor, so it is set afterwards from field 0.
            recitePlan.apply {
                objectId = jsonParts[0]
            }
        } catch (e: Exception) {
            emptyRecitePlan()
        }
    }

    /**
     * 保存背单词计划
     */
    fun saveRecitePlan(recitePlan: RecitePlan) {
        // Plans without an id or name are not saved, leaving any earlier record unchanged.
        if (recitePlan.objectId.isEmpty() || recitePlan.name.isEmpty()) {
            return
        }
        val currentUserId = AccountHelper.currentUserId()
        val jsonStr = buildString {
            append(recitePlan.objectId)
            append("\t")
            append(recitePlan.name)
            append("\t")
            append(recitePlan.cover)
            append("\t")
            append(recitePlan.points)
            append("\t")
            append(recitePlan.totalWordNum)
            append("\t")
            append(recitePlan.totalRecitedNum)
            append("\t")
            append(recitePlan.dailyWordNum)
            append("\t")
            append(recitePlan.startTime)
            append("\t")
            append(recitePlan.endTime)
            append("\t")
            // Booleans are written as 1 or 0; loading treats only 1 as true.
            append(if (recitePlan.learning) 1 else 0)
            append("\t")
            append(if (recitePlan.sync) 1 else 0)
            append("\t")
            append(recitePlan.lastSyncTime)
        }
        sp("shared_file_config_other").putString("key_word_recite_plan" + currentUserId, jsonStr)
    }
}

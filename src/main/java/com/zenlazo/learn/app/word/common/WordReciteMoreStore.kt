/*
 * Keeps one extra-review record per account and per day: the start of today, the planned extra
 * count and the count done so far. The record is stored as a tab-separated string in the
 * "shared_file_config_other" preferences, under a key ending in the account id. Loading returns
 * all zeros when the string is missing, malformed or from another day. Saving writes nothing for
 * records that fail its checks.
 */
package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.account.common.getAccountId
import com.zenlazo.learn.common.ext.put as putSharedString
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import util.StudyClock

object WordReciteMoreStore{

    /**
     * 增加今日加量复习
     */
    fun addTodayMoreRecited(){
        val wordReciteMore = loadWordReciteMore()
        // Counts only against today's record and only while below the plan; with moreNum 5 and
        // moreRecitedNum 5, nothing changes, and an all-zero load never matches today.
        if (wordReciteMore.startTime == StudyClock.todayStartTime() && wordReciteMore.moreRecitedNum < wordReciteMore.moreNum) {
            LogUtil.debug("今日加量复习+1前 moreNum = ${wordReciteMore.moreNum} moreRecitedNum = ${wordReciteMore.moreRecitedNum}")
            wordReciteMore.moreRecitedNum++
            saveWordReciteMore(wordReciteMore)
        }
    }

    /**
     * 清除今日加量复习
     */
    fun clearTodayMoreRecited(){
        LogUtil.debug("清除今日加量复习")
        val userId = getAccountId()
        val fileName = "shared_file_config_other"
        val sharedPref = sp(fileName)
        // An empty string makes the next load return the all-zero record.
        sharedPref.putSharedString("key_word_recite_more${userId}", "")
    }

    /**
     * 获取加量复习信息
     */
    fun loadWordReciteMore(): WordReciteMore {
        val userId = getAccountId()
        val moreInfo = sp("shared_file_config_other")
            .getString("key_word_recite_more$userId", "")
        if (moreInfo.isNullOrEmpty()) return WordReciteMore(0, 0, 0)
        val split = moreInfo.split("\t")
        // Needs exactly start time, planned count and done count; "<today start>\t5\t2" gives
        // moreNum 5 and moreRecitedNum 2.
        if (split.size != 3) return WordReciteMore(0, 0, 0)
        return try {
            val startTime = split[0].toLong()
            // A record from an earlier day counts as absent, so the plan resets each day without
            // clearing.
            if (startTime != StudyClock.todayStartTime()){
                WordReciteMore(0, 0, 0)
            }else{
                val moreNum = split[1].toInt()
                val moreRecitedNum = split[2].toInt()
                WordReciteMore(startTime, moreNum, moreRecitedNum)
            }
        } catch (e: Exception) {
            WordReciteMore(0, 0, 0)
        }
    }

    /**
     * 增加或修改加量复习计划
     */
    fun saveWordReciteMore(wordReciteMore: WordReciteMore) {
        // Rejects the all-zero record and zero plans, so saving a failed load writes nothing.
        if (wordReciteMore.startTime > 0 && wordReciteMore.moreNum > 0 && wordReciteMore.moreRecitedNum >= 0) {
            LogUtil.debug("增加或修改加量复习计划 startTime = ${wordReciteMore.startTime} moreNum = ${wordReciteMore.moreNum} moreRecitedNum = ${wordReciteMore.moreRecitedNum} ")
            val userId = getAccountId()
            val fileName = "shared_file_config_other"
            val sharedPref = sp(fileName)
            val moreInfo =
                "${wordReciteMore.startTime}\t${wordReciteMore.moreNum}\t${wordReciteMore.moreRecitedNum}"
            sharedPref.putSharedString("key_word_recite_more$userId", moreInfo)
        }
    }
}

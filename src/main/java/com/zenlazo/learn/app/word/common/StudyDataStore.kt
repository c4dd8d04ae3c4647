/*
 * Stores per-account study statistics in shared preferences as one tab-separated string. Each save
 * also publishes the data to the app view model. loadStudyData and saveStudyData must keep the
 * same field order.
 */
package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.put as putString
import com.zenlazo.learn.common.ext.sp

object StudyDataStore {

  /**
   * 读取学习数据
   */
  fun loadStudyData(): StudyData {
    val id = AccountHelper.getAccountId()
    // The key is "key_study_data" followed by the account id, so each account keeps its own
    // record.
    return sp(this, "shared_file_config_other").getString("key_study_data" + id, "").run {
      // A missing or empty stored value falls back to all-zero statistics.
      return if (this == null || this.isEmpty()) {
        StudyData(0, 0, 0, 0, 0, 0, 0)
      } else {
        val split = split("\t")
        // Fewer than seven fields also gives all zeros. Fields past the seventh are ignored.
        if (split.size < 7) {
          StudyData(0, 0, 0, 0, 0, 0, 0)
        } else {
          // Fields are read by position in the order saveStudyData writes them. For example,
          // "3\t10\t1\t5\t60\t900\t7" gives todayNum 3 and totalNum 10.
          StudyData(
            todayNum = split[0].toInt(),
            totalNum = split[1].toInt(),
            todayReviewNum = split[2].toInt(),
            totalReviewNum = split[3].toInt(),
            todayDuration = split[4].toLong(),
            totalDuration = split[5].toLong(),
            todayTime = split[6].toLong()
          )
        }
      }
    }
  }

  /**
   * 保存学习数据
   */
  fun saveStudyData(data: StudyData) {
    val id = AccountHelper.getAccountId()
    // Each value is written with a tab after it except the last, so the stored text splits back
    // into exactly seven fields.
    sp(this, "shared_file_config_other").putString(
      "key_study_data" + id,
      data.todayNum.toString() + "\t"
          + data.totalNum + "\t"
          + data.todayReviewNum + "\t"
          + data.totalReviewNum + "\t"
          + data.todayDuration + "\t"
          + data.totalDuration + "\t"
          + data.todayTime
    )
    // After writing, the shared studyData value is updated so observers get the new statistics
    // without reloading.
    appViewModel.studyData.setValue(data)
  }
}

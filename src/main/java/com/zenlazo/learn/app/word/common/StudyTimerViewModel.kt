/*
 * Adds up study time over start/stop pairs and can write the running total to shared preferences.
 */
package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.put as putLong
import com.zenlazo.learn.common.ext.sp

class StudyTimerViewModel: BaseViewModel() {

  var startTimestamp: Long? = null
  var elapsedTime = 0L

  /**
   * 保存临时学习时间
   */
  fun saveTempStudyTime() {
    sp(this, "shared_file_config_all").putLong("key_temp_study_time", elapsedTime)
  }

  fun startTiming() {
    // A repeated start keeps the first timestamp, so the open interval is not reset.
    if (startTimestamp == null) {
      startTimestamp = System.currentTimeMillis()
    }
  }

  fun stopTiming() {
    // A stop with no open interval does nothing. For example, a start at 1000 and a stop at 4000
    // adds 3000 ms and closes the interval.
    startTimestamp?.let {
      elapsedTime += System.currentTimeMillis() - it
      startTimestamp = null
    }
  }
}

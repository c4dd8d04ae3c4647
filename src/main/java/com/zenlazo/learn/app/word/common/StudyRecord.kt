package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 学习记录
 */
data class StudyRecord(
  var studyTime: Long = 0,
  var planNum: Int = 0,
  var recitedNum: Int = 0,
  var reviewedNum: Int = 0,
  var complete: Int = 0,
  var sync: Boolean = true
) : BaseEntity()

package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** Words learnt and reviewed, today and in all, and the time spent (today's day in todayTime). */
data class StudyData(
    val todayNum: Int,
    val totalNum: Int,
    val todayReviewNum: Int,
    val totalReviewNum: Int,
    val todayDuration: Long,
    val totalDuration: Long,
    val todayTime: Long
) : BaseEntity()

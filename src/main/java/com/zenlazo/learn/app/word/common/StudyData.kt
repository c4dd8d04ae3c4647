package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** Words learnt and reviewed, today and in all, and the time spent (today's day in todayTime). */
data class StudyData(
    var todayNum: Int,
    var totalNum: Int,
    var todayReviewNum: Int,
    var totalReviewNum: Int,
    var todayDuration: Long,
    var totalDuration: Long,
    var todayTime: Long
) : BaseEntity()

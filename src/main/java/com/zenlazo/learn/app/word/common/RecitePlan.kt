package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** The user's recite plan; sync tells whether the server has its latest state. */
data class RecitePlan(
    var name: String,
    var cover: String,
    var points: Int,
    var totalWordNum: Int,
    var totalRecitedNum: Int,
    var dailyWordNum: Int,
    var startTime: Long,
    var endTime: Long,
    var learning: Boolean,
    var sync: Boolean,
    var lastSyncTime: Long
) : BaseEntity()

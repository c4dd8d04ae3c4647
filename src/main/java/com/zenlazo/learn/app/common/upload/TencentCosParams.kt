package com.zenlazo.learn.app.common.upload

import com.zenlazo.learn.app.common.base.BaseEntity

/** What the server signs for one upload to the file store. */
data class TencentCosParams(
    val appid: String,
    val bucket: String,
    val cosPath: String,
    val sign: String
) : BaseEntity()

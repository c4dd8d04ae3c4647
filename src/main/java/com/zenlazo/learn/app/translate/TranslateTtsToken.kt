/*
 * Holds a non-null appKey and accessToken plus a Long expireTime, all mutable.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.app.common.base.BaseEntity

data class TranslateTtsToken(
    var appKey: String,
    var accessToken: String,
    var expireTime: Long
) : BaseEntity()

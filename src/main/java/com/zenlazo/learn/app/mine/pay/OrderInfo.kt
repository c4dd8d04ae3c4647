/*
 * Carries one mutable string, info, as a data class extending BaseEntity.
 */
package com.zenlazo.learn.app.mine.pay

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * Generated equals, hashCode and copy use only info, not BaseEntity's fields.
 */
data class OrderInfo(
    var info: String
) : BaseEntity()

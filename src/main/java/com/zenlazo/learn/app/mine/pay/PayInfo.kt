package com.zenlazo.learn.app.mine.pay

import com.zenlazo.learn.app.common.base.BaseEntity

/** A membership offer; isSelect marks the one chosen first. */
data class PayInfo(val vipType: Int, val isSelect: Boolean) : BaseEntity()

package com.zenlazo.learn.app.mine.pay

import com.zenlazo.learn.app.common.base.BaseEntity

/** A membership offer; isSelect marks the chosen one, the server's choice first. */
data class PayInfo(
    val vipType: Int,
    var isSelect: Boolean,
    val title: String = "",
    val price: String = "",
) : BaseEntity()

package com.zenlazo.learn.app.explore

import com.zenlazo.learn.app.common.base.BaseEntity

/** A banner and the link it opens. */
data class Banner(val link: String) : BaseEntity() {
    var title: String = ""
}

package com.zenlazo.learn.app.reading.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A reading article as a list or banner shows it. */
class Reading : BaseEntity() {
    var title: String = ""
}

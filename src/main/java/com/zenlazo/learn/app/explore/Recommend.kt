package com.zenlazo.learn.app.explore

import com.zenlazo.learn.app.common.base.BaseEntity

/** A recommended item of the explore page and the link it opens. */
class Recommend : BaseEntity() {
    var title: String = ""
    var link: String = ""
}

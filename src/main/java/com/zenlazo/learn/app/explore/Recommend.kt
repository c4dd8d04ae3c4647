package com.zenlazo.learn.app.explore

import com.zenlazo.learn.app.common.base.BaseEntity

/** A recommended item of the explore page. */
class Recommend : BaseEntity()

package com.zenlazo.learn.app.mine.punch

import com.zenlazo.learn.app.common.base.BaseEntity

/** The result of a punch (check-in). */
class PunchInfo : BaseEntity()

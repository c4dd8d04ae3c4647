package com.zenlazo.learn.app.mine.punch

import com.zenlazo.learn.app.common.base.BaseEntity

/** The result of a punch (check-in). */
class PunchInfo(
    /** Days punched in all. */
    var punchDays: Int = 0,
    /** Minutes studied in all. */
    var punchDuration: Int = 0,
    /** New words learned on the punched day. */
    var newWordNum: Int = 0,
    /** When the punch was made (epoch millis). */
    var punchTime: Long = 0,
) : BaseEntity()

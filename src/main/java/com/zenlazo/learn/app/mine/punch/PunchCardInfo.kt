/*
 * Data record for punch-card (check-in) info: counts, a rate, the last check-in time and day
 * total, on the shared entity base.
 */
package com.zenlazo.learn.app.mine.punch

import com.zenlazo.learn.app.common.base.BaseEntity

data class PunchCardInfo(
    var num: Int,
    var rate: Int,
    /**
     * 最后打卡日期
     */
    var lastTime: Long,
    /**
     * 打卡天数
     */
    var days: Int
) : BaseEntity()

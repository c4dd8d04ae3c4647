package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * The account as the server sends it. vipState: 2 a member, 3 an expired member, else none;
 * the VIP times are in seconds.
 */
data class UserInfo(
    var nickname: String? = null,
    var userIcon: String? = null,
    var thirdUserIcon: String? = null,
    var email: String? = null,
    var mobilePhoneNumber: String? = null,
    var punchDays: Int = 0,
    var vipState: Int = 0,
    var vipStartTime: Long = 0,
    var vipEndTime: Long = 0,
    var weixinId: String? = null,
    var weiboId: String? = null,
    var qqId: String? = null,
    /** The code a friend enters on the invite page. */
    var inviteCode: String? = null
) : BaseEntity()

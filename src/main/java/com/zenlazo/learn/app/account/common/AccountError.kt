/*
 * Pairs each numeric account error code with a user-facing message; getKey returns the code and
 * getValue returns the message.
 */
package com.zenlazo.learn.app.account.common

enum class AccountError(private val code: Int, private val err: String) {

    AUTHENTICATION_ERROR(8007, "你的登录已过期，请重新登录"),
    NO_AUTHENTICATION(8010, "你的登录已过期，请重新登录"),
    LOGIN_REPEAT_ERROR(8023, "你的账号已在另一个设备登录，请重新登录"),
    ACCOUNT_LOGOFF_ERROR(8088, "该账号已注销，请登录新账号"),
    /**
     * These two constants, like the first two, share one message, so a message alone cannot
     * identify its code.
     */
    DATA_SIGN_ERROR_KAKA(8141, "非正规版本，请在应用商店重新下载安装"),
    DATA_SIGN_ERROR_JP(8089, "非正规版本，请在应用商店重新下载安装"),
    NO_LOGIN_ERROR(2000, "");

    fun getKey() = code

    fun getValue() = err

}

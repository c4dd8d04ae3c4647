package com.zenlazo.learn.app.account.common

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.network.AppException

/** The account the app is logged in with; null when logged out. */
object AccountHelper {

    var currentUser: UserInfo? = null

    /** [currentUser] under the name other callers read. */
    val userInfo: UserInfo? get() = currentUser

    /** The logged-in account's id; empty when logged out. */
    fun getUserId(): String = currentUser?.objectId ?: ""

    fun currentUserId(): String = getUserId()

    fun getAccountId(): String = getUserId()

    /** What the server's user paths take: the account's id. */
    fun getToken(): String = getUserId()

    fun isLogin(): Boolean = isLoggedIn()

    /** Logs out: the account and the user info the screens show (userInfoEvent) go. */
    fun clearUser() {
        currentUser = null
        appViewModel.userInfoEvent.value = null
    }

    fun clearAccount() = clearUser()

    fun isLoggedIn(): Boolean = currentUser != null

    /** A logged-in member (vipState 2); an expired member (3) is not one. */
    fun isMember(): Boolean = currentUser?.vipState == 2

    fun isVip(): Boolean = isMember()

    /** A member whose membership has no end time. */
    fun isForeverMember(): Boolean = isMember() && currentUser?.vipEndTime == 0L

    /** A logged-in account whose membership has run out. */
    fun isVipExpired(): Boolean = currentUser?.vipState == 3

    /**
     * A refusal that ends the login (AccountError: expired, logged in elsewhere, logged off, not a
     * genuine copy) logs the account out and says why; other errors change nothing.
     */
    fun handleAccountExit(fragment: Fragment, error: AppException) {
        if (AccountError.values().none { it.getKey() == error.errCode }) return
        clearAccount()
        fragment.showFragmentToast(error.errorMsg)
    }
}

/** The logged-in account's id; empty when logged out. */
fun getAccountId(): String = AccountHelper.getAccountId()

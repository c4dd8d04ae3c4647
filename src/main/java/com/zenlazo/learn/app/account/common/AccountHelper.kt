package com.zenlazo.learn.app.account.common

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

    fun clearUser() {
        currentUser = null
    }

    fun clearAccount() = clearUser()

    fun isLoggedIn(): Boolean = currentUser != null

    /** A logged-in member (vipState 2); an expired member (3) is not one. */
    fun isMember(): Boolean = currentUser?.vipState == 2
}

/** The logged-in account's id; empty when logged out. */
fun getAccountId(): String = AccountHelper.getAccountId()

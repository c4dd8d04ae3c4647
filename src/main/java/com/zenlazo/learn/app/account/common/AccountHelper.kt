package com.zenlazo.learn.app.account.common

/** The account the app is logged in with; null when logged out. */
object AccountHelper {

    var currentUser: UserInfo? = null

    fun isLoggedIn(): Boolean = currentUser != null

    /** A logged-in member (vipState 2); an expired member (3) is not one. */
    fun isMember(): Boolean = currentUser?.vipState == 2
}

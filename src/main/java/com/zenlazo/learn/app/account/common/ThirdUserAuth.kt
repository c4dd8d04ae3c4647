package com.zenlazo.learn.app.account.common

/** A third-party platform's sign-in as the server takes it: the platform and its user's fields. */
data class ThirdUserAuth(val platform: String, val uid: String, val name: String, val icon: String) {
    fun toMap(): Map<String, String> = mapOf("platform" to platform, "uid" to uid, "name" to name, "icon" to icon)
}

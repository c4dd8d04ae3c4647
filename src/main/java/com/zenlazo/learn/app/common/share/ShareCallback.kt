package com.zenlazo.learn.app.common.share

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zenlazo.learn.app.account.common.ThirdUserAuth

/** A platform sign-in's outcome handed to the screen's lambdas. */
open class ShareCallback(
    private val error: (Throwable?) -> Unit,
    private val success: (SHARE_MEDIA, Map<String, String>) -> Unit,
    private val cancel: () -> Unit,
) : UMAuthListener {
    override fun onStart(media: SHARE_MEDIA) {}
    override fun onComplete(media: SHARE_MEDIA, action: Int, data: Map<String, String>) = success(media, data)
    override fun onError(media: SHARE_MEDIA, action: Int, t: Throwable?) = error(t)
    override fun onCancel(media: SHARE_MEDIA, action: Int) = cancel()
}

/** The same callback under the names the login screen gives its lambdas. */
class DetailHost(
    onError: (Throwable?) -> Unit,
    onComplete: (SHARE_MEDIA, Map<String, String>) -> Unit,
    onCancel: () -> Unit,
) : ShareCallback(onError, onComplete, onCancel)

/** The platform's user (umeng's keys uid, name, iconurl) as the server's sign-in takes it. */
fun toAuth(media: SHARE_MEDIA, data: Map<String, String>) =
    ThirdUserAuth(media.name, data["uid"].orEmpty(), data["name"].orEmpty(), data["iconurl"].orEmpty())

fun toThirdUserAuth(media: SHARE_MEDIA, data: Map<String, String>) = toAuth(media, data)

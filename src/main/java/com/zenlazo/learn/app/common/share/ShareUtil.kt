package com.zenlazo.learn.app.common.share

import android.app.Activity
import android.widget.Toast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/** Shares a short text to one platform through umeng's share SDK; a failed share is shown as a toast. */
object ShareUtil {
    fun shareShort(activity: Activity, title: String, text: String, media: SHARE_MEDIA) {
        ShareAction(activity).setPlatform(media).withSubject(title).withText(text).setCallback(object : UMShareListener {
            override fun onStart(media: SHARE_MEDIA) {}
            override fun onResult(media: SHARE_MEDIA) = Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show()
            override fun onError(media: SHARE_MEDIA, t: Throwable?) = Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show()
            override fun onCancel(media: SHARE_MEDIA) {}
        }).share()
    }
}

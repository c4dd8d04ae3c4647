package com.zenlazo.learn.app.mine

import android.content.Context
import com.alibaba.sdk.android.feedback.impl.IPermissionRequestInterrupt
import com.alibaba.sdk.android.feedback.impl.InterruptCallback

/** The album needs no warning first: its permission request goes on. */
class AlbumPermissionHandler : IPermissionRequestInterrupt {
    override fun interrupt(context: Context?, permission: String?, permissions: Array<out String>?, interruptCallback: InterruptCallback?) {
        interruptCallback?.goOnRequest()
    }
}

/*
 * Handles the feedback SDK's permission-request interrupt by only showing a toast that asks the
 * user to pick from the album. The InterruptCallback is never invoked.
 */
package com.zenlazo.learn.app.mine

import android.content.Context
import com.alibaba.sdk.android.feedback.impl.IPermissionRequestInterrupt
import com.alibaba.sdk.android.feedback.impl.InterruptCallback
import com.zenlazo.learn.app.common.ext.showFragmentToast

class PermissionInterruptHandler(
    val fragment: MineFragment
) : IPermissionRequestInterrupt {
    override fun interrupt(
        context: Context?,
        permission: String?,
        permissions: Array<out String>?,
        interruptCallback: InterruptCallback?
    ) {
        fragment.showFragmentToast("请从相册中选取")
    }

}

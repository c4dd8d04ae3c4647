// Plain stand-in for Alibaba's feedback SDK (not served): the app's hook before a permission request.
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;

public interface IPermissionRequestInterrupt {
    void interrupt(Context context, String permission, String[] permissions, InterruptCallback callback);
}

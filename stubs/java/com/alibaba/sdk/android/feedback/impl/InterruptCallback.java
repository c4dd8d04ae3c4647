// Plain stand-in for Alibaba's feedback SDK (not served): lets an interrupted permission request go on.
package com.alibaba.sdk.android.feedback.impl;

public interface InterruptCallback {
    void goOnRequest();
}

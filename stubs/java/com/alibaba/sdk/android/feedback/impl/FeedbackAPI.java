// Plain stand-in for Alibaba's feedback SDK (not served): it keeps what it is given; there is no
// feedback service behind it, so its page does not open and nothing is ever unread.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;

import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;

import java.util.HashMap;
import java.util.Map;

public class FeedbackAPI {
    private static final Map<String, IPermissionRequestInterrupt> interrupts = new HashMap<>();
    private static String userNick;
    private static int backIcon;

    public static void init(Application application, String appKey, String appSecret) {
    }

    public static void setPermissionInterrupt(String name, IPermissionRequestInterrupt interrupt) {
        interrupts.put(name, interrupt);
    }

    public static void setBackIcon(int resId) {
        backIcon = resId;
    }

    public static void setUserNick(String nick) {
        userNick = nick;
    }

    public static void openFeedbackActivity() {
    }

    public static void getFeedbackUnreadCount(IUnreadCountCallback callback) {
        callback.onSuccess(0);
    }
}

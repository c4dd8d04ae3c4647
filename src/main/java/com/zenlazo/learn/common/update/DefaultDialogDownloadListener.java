package com.zenlazo.learn.common.update;

import android.content.Context;

/** Download progress of an update; updates go through the app store, so nothing is downloaded here. */
public class DefaultDialogDownloadListener {
    private final Context context;

    public DefaultDialogDownloadListener(Context context) {
        this.context = context;
    }
}

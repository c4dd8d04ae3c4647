package com.zenlazo.learn.common.update;

import android.content.Context;
import android.widget.Toast;

/** Tells the user why a check ended; a check the user asked for (showPrompt) also says when all is up to date. */
public class DefaultFailureListener {
    private final Context context;

    public DefaultFailureListener(Context context) {
        this.context = context;
    }

    public void onFailure(UpdateError error, boolean showPrompt) {
        if (showPrompt || error.isError()) {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}

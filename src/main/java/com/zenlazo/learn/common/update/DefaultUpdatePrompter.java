/*
 * Shows a dialog that offers a newer version, built from the info an UpdateAgent carries. All
 * three of its buttons report to one UpdateDialogListener.
 */
package com.zenlazo.learn.common.update;

import android.app.AlertDialog;
import android.content.Context;

import app.update.UpdateDialogListener;
import app.update.UpdatePrompt;
import updater.UpdateAgent;

/** Offers the newer version: update (through the app store), later, or ignore this version. */
public class DefaultUpdatePrompter {
    private final Context context;

    public DefaultUpdatePrompter(Context context) {
        this.context = context;
    }

    public AlertDialog prompt(UpdateAgent agent) {
        // A single listener serves all three buttons, so it alone decides between the three
        // choices. agent.info must be non-null because its fields are read to build the message.
        UpdateDialogListener listener = new UpdateDialogListener(new UpdatePrompt(context, agent.info));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("应用更新")
                .setMessage("最新版本：" + agent.info.version + "\n\n" + agent.info.content)
                .setPositiveButton("立即更新", listener)
                .setNegativeButton("以后再说", listener)
                .setNeutralButton("忽略该版", listener)
                .create();
        // The dialog is shown before it is returned, so the caller gets a visible dialog that it
        // can keep or dismiss.
        dialog.show();
        return dialog;
    }
}

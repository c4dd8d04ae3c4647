package updater;

import android.content.Context;
import android.os.Handler;

import com.zenlazo.learn.common.update.DefaultFailureListener;
import com.zenlazo.learn.common.update.DefaultUpdatePrompter;
import com.zenlazo.learn.common.update.UpdateError;

/** One update check: parses the server's answer and prompts for a newer version, or reports why not. */
public class UpdateAgent {
    public Context context;
    public String url;
    public boolean showPrompt;
    public UpdateInfo info;
    public UpdateParser parser;
    public DefaultUpdatePrompter prompter;
    public DefaultFailureListener failureListener;
    public Handler handler;

    /** Reads the answer; a fetched one is kept for checks made offline. Unreadable text leaves no info. */
    public void parse(String source) {
        try {
            info = parser.parse(source);
            context.getSharedPreferences("shared_file_config_update", Context.MODE_PRIVATE).edit().putString("key_update_info", source).apply();
        } catch (Exception e) {
            info = null;
        }
    }

    /** Prompts for a newer version that the user has not ignored; otherwise reports the reason. */
    public void handleInfo() {
        if (info == null) {
            onFailure(new UpdateError(2006));
        } else if (!info.hasUpdate) {
            onFailure(new UpdateError(1002));
        } else if (info.version.equals(context.getSharedPreferences("ezy.update.prefs", Context.MODE_PRIVATE).getString("ezy.update.prefs.ignore", ""))) {
            onFailure(new UpdateError(1001));
        } else {
            prompter.prompt(this);
        }
    }

    public void onFailure(UpdateError error) {
        failureListener.onFailure(error, showPrompt);
    }
}

// Plain stand-in for the crash-tracking SDK's manager (not served): it keeps its context and key and reports nothing.
package bugtrackcore;

import android.content.Context;

public class BugTrackManager {
    public static BugTrackManager instance;
    public final Context context;
    public final String nonFatalApiKey;

    public BugTrackManager(Context context, String nonFatalApiKey) {
        this.context = context;
        this.nonFatalApiKey = nonFatalApiKey;
    }
}

// Plain stand-in for the crash-tracking SDK's entry holder (not served): it holds the one manager.
package bugtrack;

import androidx.fragment.app.Fragment;
import bugtrackcore.BugTrackManager;
import com.zenlazo.learn.app.account.common.AccountHelper;
import com.zenlazo.learn.common.network.AppException;

public class BugTrackHolder {
    public static BugTrackHolder instance;
    public static BugTrackManager manager;

    /** The app's own handling of a refused account, under the name the mine screen calls. */
    public static void handleAccountExit(Fragment fragment, AppException error) {
        AccountHelper.INSTANCE.handleAccountExit(fragment, error);
    }
}

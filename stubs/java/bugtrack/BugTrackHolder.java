// Plain stand-in for the crash-tracking SDK's entry holder (not served): it holds the one manager.
package bugtrack;

import bugtrackcore.BugTrackManager;

public class BugTrackHolder {
    public static BugTrackHolder instance;
    public static BugTrackManager manager;
}

package handlers;

import android.os.Handler;
import android.os.Looper;

/** Runs the update check's steps on the main thread; [what] tags its messages. */
public class DefaultHandler extends Handler {
    public final int what;

    public DefaultHandler(int what) {
        super(Looper.getMainLooper());
        this.what = what;
    }
}

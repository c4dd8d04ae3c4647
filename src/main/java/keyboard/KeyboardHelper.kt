package keyboard

import android.app.Activity

/** The soft keyboard of [activity]'s window, as a search screen follows it. */
class KeyboardHelper(activity: Activity?) : KeyboardState {
    override val monitor = KeyboardMonitor(activity)
}

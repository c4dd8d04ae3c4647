package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Watches the window's visible frame: [heightFlow] gives, at each layout, the height the keyboard
 * covers now and the largest keyboard height seen so far (0 and 0 while none was shown).
 */
class KeyboardMonitor(private val activity: Activity?) {
    private var largest = 0

    val heightFlow: Flow<Pair<Int, Int>> = callbackFlow {
        val root = activity?.window?.decorView
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            root!!.getWindowVisibleDisplayFrame(frame)
            val height = (root.rootView.height - frame.bottom).coerceAtLeast(0)
            if (height > largest) largest = height
            trySend(height to largest)
        }
        root?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        awaitClose { root?.viewTreeObserver?.removeOnGlobalLayoutListener(listener) }
    }.distinctUntilChanged()
}

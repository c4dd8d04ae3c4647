package v4

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/** Builds the app's toasts: the custom one shows in the middle of the screen, the system one at its usual place. */
object ToastFactory {

    var useCustomToast = true

    fun customToast(context: Context, s: String): Toast =
        Toast.makeText(context, s, Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }

    fun systemToast(context: Context, s: String): Toast = Toast.makeText(context, s, Toast.LENGTH_SHORT)
}

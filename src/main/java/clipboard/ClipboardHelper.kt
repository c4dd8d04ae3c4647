package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.zenlazo.learn.common.base.appContext

/** Puts text on the system clipboard; the callers tell the user. */
object ClipboardHelper {

    fun copy(text: CharSequence) {
        val manager = appContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    fun copyToClipboard(text: String) = copy(text)
}

package textsearch

import android.os.Handler
import android.os.Looper

/**
 * Hands the text typed last to its [callback] once typing pauses ([DELAY_MILLIS]): each new text
 * replaces the one waiting. An empty text is handed on only when the callback asks for it.
 */
class OptionSearch(looper: Looper?) {

    interface IJPTextSearcherCallback {
        fun didFinishSearchTextCompleteValue(result: String)
        fun shouldNotifySearchCallbackWithEmpty(): Boolean
    }

    var callback: IJPTextSearcherCallback? = null

    private val handler = Handler(looper ?: Looper.getMainLooper())

    fun search(text: String) {
        handler.removeCallbacksAndMessages(null)
        val callback = callback ?: return
        if (text.isEmpty() && !callback.shouldNotifySearchCallbackWithEmpty()) return
        handler.postDelayed({ callback.didFinishSearchTextCompleteValue(text) }, DELAY_MILLIS)
    }

    companion object {
        const val DELAY_MILLIS = 300L
    }
}

/*
 * Sends text to the sentence-token endpoint and keeps the texts segmented successfully, most
 * recent first, saving the list after every change. Results go to segmentData; segmenting and
 * speech failures both go to error.
 */
package com.zenlazo.learn.app.segment

import androidx.lifecycle.MutableLiveData
import app.viewmodel.EventLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.translate.speak
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.network.AppException

/** A sentence split into its words with their readings, and the sentences split so far, newest first, kept in the preferences. */
class KanjiSegmentViewModel : BaseViewModel() {

    val segmentData = MutableLiveData<Segment>()
    val error = EventLiveData<AppException>()

    /** The clip of the sentence spoken, for the voice player. */
    val clip = EventLiveData<String>()
    /**
     * Read once when the view model is built; empty lines are dropped.
     */
    val history: ArrayList<String> = ArrayList(sp().getString(KEY_HISTORY, "")!!.split("\n").filter { it.isNotEmpty() })

    fun segment(content: String) {
        // Only a success touches the history. The text is removed and re-added at the front, so
        // segmenting it twice leaves one entry.
        request(
            block = { apiService().getSentenceToken(AccountHelper.getUserId(), mapOf("content" to content)) },
            success = {
                history.remove(content)
                history.add(0, content)
                save()
                segmentData.value = it
            },
            error = { error.value = it }
        )
    }

    fun speak(text: String) = speak(text, clip) { error.value = it }

    fun clearHistory() {
        history.clear()
        save()
    }

    /**
     * Only the first MAX_HISTORY entries are written; the list in memory keeps any beyond that
     * until it is next loaded.
     */
    private fun save() = sp().put(KEY_HISTORY, history.take(MAX_HISTORY).joinToString("\n"))

    companion object {
        const val KEY_HISTORY = "key_segment_history"
        const val MAX_HISTORY = 100
    }
}

package com.zenlazo.learn.app.reading.history

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp

/** The reading articles the user opened on this device, the last one first (at most [MAX]). */
class ReadingHistoryViewModel : BaseViewModel() {

    val historyList = MutableLiveData<ArrayList<Reading>>()

    fun getHistoryList() {
        historyList.value = load()
    }

    companion object {
        const val MAX = 50

        private fun key() = "key_reading_history" + AccountHelper.currentUserId()

        /** One line an article: its id, a tab, its title. */
        fun load(): ArrayList<Reading> {
            val text = sp("shared_file_config_other").getString(key(), "") ?: ""
            return text.lines().filter { it.contains('\t') }.mapTo(ArrayList()) { line ->
                Reading().apply { title = line.substringAfter("\t"); objectId = line.substringBefore("\t") }
            }
        }

        /** Puts the article first, once. */
        fun record(articleId: String, title: String) {
            val list = load().filter { it.objectId != articleId }.take(MAX - 1)
            val lines = listOf("$articleId\t${title.replace('\t', ' ').replace('\n', ' ')}") + list.map { "${it.objectId}\t${it.title}" }
            sp("shared_file_config_other").put(key(), lines.joinToString("\n"))
        }
    }
}

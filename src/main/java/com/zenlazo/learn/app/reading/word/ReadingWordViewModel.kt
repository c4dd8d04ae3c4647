/*
 * Loads an article's words twenty at a time for the current user. Each page is published as a
 * PageState that records whether it was a refresh, an error, or whether more pages may follow.
 */
package com.zenlazo.learn.app.reading.word

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import uistate.PageState

/** The words of an article ([articleId]) page by page: a reading one ([type] 0) or a listening one (1). */
class ReadingWordViewModel : BaseViewModel() {

    var articleId = ""

    var type = 0

    private var page = 0

    val pageSize = 20

    val listState = MutableLiveData<PageState<DWordSearch>>()

    fun refresh(isRefresh: Boolean) {
        if (isRefresh) page = 0
        // The body uses page as it is now. page grows only after a success, so a failed load
        // requests the same page again.
        val body = hashMapOf("articleId" to articleId, "page" to "$page", "size" to "$pageSize")
        val userId = AccountHelper.currentUserId()
        // Only type 1 uses the listening endpoint; 0 or any other value requests reading words.
        request({ if (type == 1) apiService().findListeningWords(userId, body) else apiService().findArticleWords(userId, body) }, {
            page++
            listState.value = PageState<DWordSearch>().apply { withData(isRefresh, it, it.size == pageSize) }
        }, { listState.value = PageState<DWordSearch>().apply { withError(isRefresh, it) } })
    }
}

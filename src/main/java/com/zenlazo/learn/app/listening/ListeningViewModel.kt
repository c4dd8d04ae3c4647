package com.zenlazo.learn.app.listening

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.listening.common.Listening
import com.zenlazo.learn.app.listening.common.ListeningDetail
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import uistate.PageState

/** The listening articles page by page; one listening article, by the id the detail screen opens with; the server gives it to members only. */
class ListeningViewModel : BaseViewModel() {
    var listeningId = ""

    val detailResult = MutableLiveData<Result2<ListeningDetail>>()

    fun loadDetail() = request({ apiService().getListeningArticle(listeningId, AccountHelper.currentUserId()) }, detailResult)

    /** The listening list's next page (zero-based); it moves on only after a page came. */
    private var page = 0

    val listState = MutableLiveData<PageState<Listening>>()

    /** The listening articles: the first page again, or the next one. */
    fun refresh(isRefresh: Boolean) {
        if (isRefresh) page = 0
        request({ apiService().findListeningArticles(mapOf("page" to "$page", "size" to "20")) }, {
            page++
            listState.value = PageState<Listening>().apply { withData(isRefresh, it, it.size == 20) }
        }, { listState.value = PageState<Listening>().apply { withError(isRefresh, it) } })
    }
}

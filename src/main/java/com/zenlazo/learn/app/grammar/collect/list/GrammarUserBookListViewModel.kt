/*
 * Pages through one book's collected grammars: each loadData call sends bookId, page and size,
 * then publishes a PageState that the list screen renders.
 */
package com.zenlazo.learn.app.grammar.collect.list

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import uistate.PageState

/** The grammars of one of the user's grammar books ([bookId]), page by page. */
class GrammarUserBookListViewModel : BaseViewModel() {

    var bookId = ""

    /**
     * Index of the next page to request; a refresh resets it and only a success advances it, so a
     * failed page is requested again.
     */
    private var page = 0

    val pageSize = 20

    val listState = MutableLiveData<PageState<GrammarSearch>>()

    fun loadData(isRefresh: Boolean) {
        if (isRefresh) page = 0
        val body = hashMapOf("bookId" to bookId, "page" to "$page", "size" to "$pageSize")
        request({ apiService().findGrammarUserBookCollects(AccountHelper.currentUserId(), body) }, {
            // A full page of 20 marks that more may follow; 7 rows mark the end.
            page++
            listState.value = PageState<GrammarSearch>().apply { withData(isRefresh, it, it.size == pageSize) }
        }, { listState.value = PageState<GrammarSearch>().apply { withError(isRefresh, it) } })
    }
}

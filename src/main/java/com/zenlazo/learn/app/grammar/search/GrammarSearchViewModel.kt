package com.zenlazo.learn.app.grammar.search

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import uistate.PageState

/** Grammar search: the keyword's results page by page, and the grammars opened from them (the history). */
class GrammarSearchViewModel : BaseViewModel() {

    var keyword = ""

    private var page = 0

    val pageSize = 20

    val searchState = MutableLiveData<PageState<GrammarSearch>>()

    val history = ArrayList<GrammarSearch>()

    /** The keyword's first page again, or its next one; an empty keyword searches nothing. */
    fun search(isRefresh: Boolean) {
        if (keyword.isEmpty()) return
        if (isRefresh) page = 0
        request({ apiService().searchGrammar(AccountHelper.currentUserId(), keyword, page, pageSize) }, {
            page++
            searchState.value = PageState<GrammarSearch>().apply { withData(isRefresh, it, it.size == pageSize) }
        }, { searchState.value = PageState<GrammarSearch>().apply { withError(isRefresh, it) } })
    }

    fun searchGrammar(isRefresh: Boolean) = search(isRefresh)
}

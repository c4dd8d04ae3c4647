/*
 * Loads the user's noted grammars pageSize at a time and posts each page or error to listState as
 * a PageState. refresh(true) starts again at page 0, and refresh(false) asks for the next page.
 */
package com.zenlazo.learn.app.grammar.note

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import uistate.PageState

/** The grammars the user wrote notes on, page by page. */
class GrammarNoteViewModel : BaseViewModel() {

    private var page = 0

    val pageSize = 20

    val listState = MutableLiveData<PageState<GrammarSearch>>()

    fun refresh(isRefresh: Boolean) {
        if (isRefresh) page = 0
        request({ apiService().listGrammarNotes(AccountHelper.currentUserId(), hashMapOf("page" to "$page", "size" to "$pageSize")) }, {
            // The page advances only on success, so a failed load asks for the same page again. A
            // full page counts as "more": 20 rows from page 0 mean page 1 comes next.
            page++
            listState.value = PageState<GrammarSearch>().apply { withData(isRefresh, it, it.size == pageSize) }
        }, { listState.value = PageState<GrammarSearch>().apply { withError(isRefresh, it) } })
    }
}

/*
 * Holds grammar-book screen data as LiveData filled by apiService requests. Categories, a
 * category's books and the daily grammar are one-shot requests whose results go to their own
 * LiveData. The chosen book's grammars load in pages tracked by pageIndex, and each load, success
 * or failure, publishes a PageState to searchResult.
 */
package com.zenlazo.learn.app.grammar.common

import androidx.lifecycle.MutableLiveData
import uistate.PageState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import app.result.Result2
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.launchRequestWithCallbacks

class GrammarBookViewModel : BaseViewModel() {

    val categories = MutableLiveData<Result2<ArrayList<GrammarBookCategory>>>()

    val grammarBooks = MutableLiveData<Result2<ArrayList<GrammarBook>>>()

    /**
     * Next page to request: reset to 0 on refresh and advanced only on success, so a failed page
     * is asked for again.
     */
    private var pageIndex = 0

    var grammarBookId: String? = null

    /**
     * Page length sent in each request and compared against the returned size to set hasMore.
     */
    val pageSize = 20

    val searchResult = MutableLiveData<PageState<GrammarSearch>>()

    fun getGrammarBookCategory() {
        launchRequest(
            block = {
                apiService().getGrammarBookCategories()
            },
            response = categories,
        )
    }

    fun getGrammarBookGrammarList(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 0
        }

        val map = HashMap<String, String>()
        map["page"] = "$pageIndex"
        map["size"] = "$pageSize"
        // A null id is sent as an empty string, which keeps the key present.
        map["grammarBookId"] = grammarBookId ?: ""

        // A full page implies more: 20 items gives hasMore true and 13 gives false, while a last
        // page of exactly 20 costs one more request that comes back empty. On error pageIndex
        // stays put and an empty list is published with the same isRefresh.
        launchRequestWithCallbacks(
            request = {
                apiService().findGrammarList(AccountHelper.currentUserId(), map)
            },
            success = { pageList ->
                pageIndex++
                val pageState = PageState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = pageList.isEmpty(),
                    hasMore = pageList.size == pageSize,
                    isFirstEmpty = isRefresh && pageList.isEmpty(),
                    listData = pageList
                )
                searchResult.value = pageState
            },
            error = {
                val pageState = PageState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<GrammarSearch>()
                )
                searchResult.value = pageState
            }
        )
    }

    fun getGrammarBookList(categoryId: String) {
        launchRequest(
            block = {
                apiService().getGrammarBooksByCategory(categoryId)
            },
            response = grammarBooks,
        )
    }

    /** The books of the category shown, in the order the list shows them. */
    val items = ArrayList<GrammarBook>()

    val dailyGrammar = MutableLiveData<Result2<GrammarSearch>>()

    /** Today's grammar of a level (1..5 for N1..N5). */
    fun getDailyGrammar(level: Int) {
        launchRequest(block = { apiService().getDailyGrammar(level) }, response = dailyGrammar)
    }

    /** The book's grammars: the first page again, or the next one. */
    fun loadGrammars(isRefresh: Boolean) = getGrammarBookGrammarList(isRefresh)
}

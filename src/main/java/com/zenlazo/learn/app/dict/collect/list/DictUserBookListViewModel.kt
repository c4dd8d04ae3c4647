/*
 * Pages through the current user's collected words in one word book, and adds or removes single
 * words from that book. Results are published through LiveData: list loads go out as PageState,
 * and add or delete calls go out as CollectResult keyed by word id. A null wordBook sends an empty
 * string as the book id.
 */
package com.zenlazo.learn.app.dict.collect.list

import androidx.lifecycle.MutableLiveData
import collect.CollectResult
import uistate.PageState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.util.LogUtil
import org.json.JSONArray

class DictUserBookListViewModel: BaseViewModel() {
    /**
     * Holds the zero-based index of the next page to request.
     */
    var page = 0
    val pageSize: Int = 20

    val listData = MutableLiveData<PageState<DWordSearch>>()
    val collectResult = MutableLiveData<CollectResult>()
    val editable = MutableLiveData<Boolean>()

    var wordBook: DUserBook? = null
    fun getListData(isRefresh: Boolean) {
        // A refresh restarts at page 0. isRefresh is also carried into PageState, so observers can
        // tell a replace from an append.
        if (isRefresh) {
            page = 0
        }
        val query = HashMap<String, String>()
        query["page"] = page.toString()
        query["size"] = pageSize.toString()
        query["wordbookId"] = wordBook?.objectId ?: ""
        // page only advances on success, so a failed load retries the same page. hasMore is true
        // only for a full page: 20 items means more may follow, and 7 means this was the last
        // page.
        request(
            block = { apiService().findWordCollects(AccountHelper.getUserId(), query) },
            success = {
                page++
                for (wordSearch in it) {
                    // Every word returned here is already collected, so its collect button starts
                    // selected.
                    wordSearch.selected = true
                    // editable is read when a page loads, so changing it later does not update
                    // words that are already loaded.
                    wordSearch.editable = (editable.value ?: false)
                    LogUtil.log("${wordSearch.objectId} ${wordSearch.word}")
                }
                val state = PageState(isSuccess = true, isRefresh = isRefresh, isEmpty = it.isEmpty(), hasMore = it.size == pageSize, isFirstEmpty = isRefresh && it.isEmpty(), listData = it)
                listData.setValue(state)
            },
            error = {
                listData.setValue(
                    PageState(
                        isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh,
                        listData = arrayListOf()
                    )
                )
            }
        )
    }

    fun addUserCollect(wordId: String) {
        val query = HashMap<String, String>()
        // book ids and word ids are sent as JSON arrays
        val bookIds = JSONArray()
        bookIds.put(wordBook?.objectId ?: "")
        val wordIds = JSONArray()
        wordIds.put(wordId)
        query["b"] = bookIds.toString()
        query["w"] = wordIds.toString()
        // The second CollectResult argument matches whether the word ends up collected: true after
        // a successful add, and false when the add fails.
        request(
            block = { apiService().addWordCollects(AccountHelper.getUserId(), query) },
            success = {
                collectResult.setValue(CollectResult(true, true, wordId))
            },
            error = {
                collectResult.setValue(CollectResult(false, false, wordId, it.errorMsg))
            }
        )
    }

    fun deleteUserCollect(wordId: String) {
        val query = HashMap<String, String>()
        // Unlike add, delete sends the book id as a plain string, not a JSON array, and passes the
        // word ids under d.
        query["wordbookId"] = wordBook?.objectId ?: ""
        val wordIds = JSONArray()
        wordIds.put(wordId)
        query["d"] = wordIds.toString()
        request(
            block = { apiService().deleteWordCollects(AccountHelper.getUserId(), query) },
            success = {
                collectResult.setValue(CollectResult(true, false, wordId))
            },
            error = {
                collectResult.setValue(CollectResult(false, true, wordId, it.errorMsg))
            }
        )
    }
}

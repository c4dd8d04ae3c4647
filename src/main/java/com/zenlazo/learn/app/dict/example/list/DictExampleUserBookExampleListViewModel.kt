/*
 * Fetches one example book's examples 20 a page and publishes each outcome as a new PageState in
 * listData. book must be set before loadData, since its objectId is sent as bookId (an empty
 * string when book is null).
 */
package com.zenlazo.learn.app.dict.example.list

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.DExample
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import uistate.PageState

/** The examples collected into one example book, a page at a time. */
class DictExampleUserBookExampleListViewModel : BaseViewModel() {

    var book: DExampleUserBook? = null
    private var page = 0
    private val pageSize = 20

    val listData = MutableLiveData<PageState<DExample>>()

    fun loadData(isRefresh: Boolean) {
        if (isRefresh) page = 0
        val body = mapOf("bookId" to (book?.objectId ?: ""), "page" to page.toString(), "size" to pageSize.toString())
        // page advances only on success, so a failed page is requested again. A full page means
        // more may follow: 20 rows sets the more flag, while 7 rows marks the last page.
        request(
            block = { getApiService().findWordExampleCollectDetails(AccountHelper.getUserId(), body) },
            success = {
                page++
                listData.value = PageState<DExample>().apply { withData(isRefresh, it, it.size == pageSize) }
            },
            error = { listData.value = PageState<DExample>().apply { withError(isRefresh, it) } }
        )
    }
}

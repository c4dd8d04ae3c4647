/*
 * Fetches the user's noted words 20 a page and publishes each outcome as a new PageState in
 * listData. The body carries only page and size; the user id comes from AccountHelper.
 */
package com.zenlazo.learn.app.dict.note

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import uistate.PageState

/** The words the user wrote notes on, a page at a time. */
class DictWordNoteListViewModel : BaseViewModel() {

    private var page = 0
    private val pageSize = 20

    val listData = MutableLiveData<PageState<DWordSearch>>()

    fun getNoteList(isRefresh: Boolean) {
        if (isRefresh) page = 0
        // page advances only on success, so after an error the same page is requested again.
        // Exactly 20 rows sets the more flag; fewer rows mark the end.
        request(
            block = { getApiService().listWordNotes(AccountHelper.getUserId(), mapOf("page" to page.toString(), "size" to pageSize.toString())) },
            success = {
                page++
                listData.value = PageState<DWordSearch>().apply { withData(isRefresh, it, it.size == pageSize) }
            },
            error = { listData.value = PageState<DWordSearch>().apply { withError(isRefresh, it) } }
        )
    }
}

/*
 * Loads the reading articles twenty to a page, plus the articles marked for the banner in a
 * separate request. Each result goes to LiveData that ReadingFragment observes.
 */
package com.zenlazo.learn.app.reading

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import uistate.PageState

/** The reading articles page by page, and the articles the banner shows. */
class ReadingViewModel : BaseViewModel() {
    /**
     * Zero-based index of the next page to request; a refresh resets it.
     */
    var page = 0
    val pageSize = 20

    val readingDataState = MutableLiveData<PageState<Reading>>()
    val readingBannerData = MutableLiveData<ArrayList<Reading>>()

    /**
     * A page is full when it holds pageSize items. For example, 20 of 20 means more may follow,
     * while 13 of 20 marks the last page.
     */
    fun getReadingList(isRefresh: Boolean) {
        if (isRefresh) page = 0
        // page only advances on success, so a failed load retries the same page.
        request(
            block = { apiService().findArticles(mapOf("page" to page.toString(), "size" to pageSize.toString())) },
            success = {
                page++
                readingDataState.value = PageState<Reading>().apply { withData(isRefresh, it, it.size == pageSize) }
            },
            error = { readingDataState.value = PageState<Reading>().apply { withError(isRefresh, it) } }
        )
    }

    fun getReadingBanner() {
        request(
            block = { apiService().findArticles(mapOf("banner" to "1")) },
            success = { readingBannerData.value = it }
        )
    }
}

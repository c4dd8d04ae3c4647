/*
 * Fetches the user's songs page by page for LyricsMineFragment and posts each page, or each
 * failure, as a PageState.
 */
package com.zenlazo.learn.app.lyrics.mine

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import uistate.PageState

/** The songs the user added to their own, page by page (pages count from 1). */
class LyricsMineViewModel : BaseViewModel() {

    /**
     * The page the next request asks for; refresh(true) resets it to 1.
     */
    private var page = 1

    val pageSize = 20

    val listState = MutableLiveData<PageState<LyricsSearch>>()

    fun refresh(isRefresh: Boolean) {
        if (isRefresh) page = 1
        request({ apiService().listUserLyrics(page, pageSize, AccountHelper.currentUserId()) }, {
            // Advanced only after a success, so a failed page is requested again. hasMore holds
            // when a full page came back: 20 rows means more may follow, while 7 means this was
            // the last page.
            page++
            listState.value = PageState<LyricsSearch>().apply { withData(isRefresh, it, it.size == pageSize) }
        }, { listState.value = PageState<LyricsSearch>().apply { withError(isRefresh, it) } })
    }
}

package com.zenlazo.learn.app.lyrics.collect

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import uistate.PageState

/** A lyrics collected or uncollected (its outcome), and the user's collected lyrics page by page. */
class LyricsCollectViewModel : BaseViewModel() {

    /** A collect's outcome: [collected] tells a collect from an uncollect. */
    class CollectResult(val success: Boolean, val id: String, val collected: Boolean, val message: String = "")

    val collectResult = MutableLiveData<CollectResult>()

    val listState = MutableLiveData<PageState<LyricsSearch>>()

    private var page = 1

    val pageSize = 20

    fun collect(lyricsId: String) {
        request({ apiService().addLyricsCollect(lyricsId, AccountHelper.currentUserId()) }, {
            collectResult.value = CollectResult(true, lyricsId, true)
        }, { collectResult.value = CollectResult(false, lyricsId, true, it.errorMsg) })
    }

    fun cancelCollect(lyricsId: String) {
        request({ apiService().deleteLyricsCollect(lyricsId, AccountHelper.currentUserId()) }, {
            collectResult.value = CollectResult(true, lyricsId, false)
        }, { collectResult.value = CollectResult(false, lyricsId, false, it.errorMsg) })
    }

    fun uncollect(lyricsId: String) = cancelCollect(lyricsId)

    /** The collected lyrics: the first page again, or the next one (pages count from 1). */
    fun getCollectList(isRefresh: Boolean) {
        if (isRefresh) page = 1
        request({ apiService().listCollectedLyrics(page, pageSize, AccountHelper.currentUserId()) }, {
            page++
            it.forEach { song -> song.selected = true }
            listState.value = PageState<LyricsSearch>().apply { withData(isRefresh, it, it.size == pageSize) }
        }, { listState.value = PageState<LyricsSearch>().apply { withError(isRefresh, it) } })
    }
}

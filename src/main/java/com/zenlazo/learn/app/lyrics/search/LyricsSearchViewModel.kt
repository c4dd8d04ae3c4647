package com.zenlazo.learn.app.lyrics.search

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import kotlinx.coroutines.Job
import uistate.PageState

/**
 * Lyrics search: the songs whose name ([searchMode] 0), singer (1), lyricist (2) or composer (3)
 * holds the keyword, page by page; [keySearchPosition] is the next page ("" for the first).
 */
class LyricsSearchViewModel : BaseViewModel() {

    var keyword = ""

    /** The keyword, under the name the search type's radio sets it by. */
    var searchText: String
        get() = keyword
        set(value) { keyword = value }

    var searchMode = 0

    var keySearchPosition = ""

    val pageSize = 20

    val searchState = MutableLiveData<PageState<LyricsSearch>>()

    private var searchJob: Job? = null

    fun search(isRefresh: Boolean) {
        if (keyword.isEmpty()) return
        if (isRefresh) keySearchPosition = ""
        val page = keySearchPosition.toIntOrNull() ?: 0
        searchJob?.cancel()
        searchJob = request({ apiService().searchLyrics(keyword, searchMode, page, pageSize, AccountHelper.currentUserId()) }, {
            keySearchPosition = "${page + 1}"
            searchState.value = PageState<LyricsSearch>().apply { withData(isRefresh, it, it.size == pageSize) }
        }, { searchState.value = PageState<LyricsSearch>().apply { withError(isRefresh, it) } })
    }

    fun loadData(isRefresh: Boolean) = search(isRefresh)
}

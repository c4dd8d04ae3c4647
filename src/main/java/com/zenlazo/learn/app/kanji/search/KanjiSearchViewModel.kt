package com.zenlazo.learn.app.kanji.search

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** The kanji search: the kanji the server finds for [keyword]. */
class KanjiSearchViewModel : BaseViewModel() {

    var keyword: String = ""

    val searchLiveData = MutableLiveData<Result2<ArrayList<KanjiSearch>>>()

    /** Searches [keyword] again (the whole answer comes at once, so a refresh and a first load are the same). */
    fun loadData(isRefresh: Boolean) {
        if (keyword.isBlank()) return
        request({ apiService().searchKanji(AccountHelper.currentUserId(), keyword) }, searchLiveData)
    }

    /** [loadData] under the name the list's refresh callback calls. */
    fun refresh(isRefresh: Boolean) = loadData(isRefresh)
}

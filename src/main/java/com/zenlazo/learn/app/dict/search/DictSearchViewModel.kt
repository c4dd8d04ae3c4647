/*
 * Holds the dictionary search query, the paging position and a per-user history of opened words.
 * Set keyword before calling search. search runs one request at a time: each call cancels the
 * running job, waits 200 ms unless forced, and publishes a PageState to resultState. Any history
 * change republishes the whole list, newest first, through resultList.
 */
package com.zenlazo.learn.app.dict.search

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.solify.SolifyArrayList
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.sp as sharedPref
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import uistate.PageState

class DictSearchViewModel : BaseViewModel() {

    val pageSize: Int = 15

    var page = 0

    /**
     * Read once at construction; this class never writes the preference back.
     */
    var lang = sharedPref("shared_file_config_all").getInt("key_dict_search_lang", 0)

    var keyword = ""

    var lastKeyword = ""

    private var searchJob: Job? = null

    val resultState = MutableLiveData<PageState<DWordSearch>>()

    val resultList = MutableLiveData<ArrayList<DWordSearch>>()

    /** Set by the verb screen: the search then finds verbs only. */
    var verbOnly = false

    /** The words opened from the search, kept on the device, oldest first. */
    private fun history() = SolifyArrayList<DWordSearch>("key_dict_search_history" + AccountHelper.getUserId(), 20)

    /** Publishes the history, the newest first. */
    fun getHistory() {
        resultList.value = ArrayList(history().reversed())
    }

    /** Puts [search] at the top of the history (once). */
    fun addHistory(search: DWordSearch) {
        history().apply {
            // Entries with the same objectId are removed and the word is appended at the end, so
            // [A, B, C] plus B becomes [A, C, B] and is shown as B, C, A.
            removeAll(filter { it.objectId == search.objectId })
            add(search)
        }
        getHistory()
    }

    fun deleteHistory(search: DWordSearch) = clearHistory(listOf(search))

    fun clearHistory(data: List<DWordSearch>) {
        // Entries are removed by equality, not by objectId.
        history().removeAll(data)
        getHistory()
    }

    /**
     * Runs a non-forced search in the given language.
     */
    fun search(isRefresh: Boolean, lang: Int) = search(isRefresh, false, lang)

    fun search(isRefresh: Boolean, isForce: Boolean = false, lang: Int = this.lang) {
        // An empty keyword cancels any pending request and publishes an empty refreshing page.
        if (keyword.isEmpty()) {
            searchJob?.apply {
                if (isActive) cancel()
            }
            val state = PageState<DWordSearch>(false, "", isRefresh, listData = arrayListOf())
            lastKeyword = ""
            page = 0
            resultState.value = state
            return
        }
        // A language change forgets the last keyword, so the same word is searched again in the
        // new language.
        if (this.lang != lang) {
            lastKeyword = ""
            page = 0
        }
        // A refresh for the keyword already searched is skipped, so pressing search twice on "ねこ"
        // sends one request.
        if (isRefresh && lastKeyword == keyword) {
            return
        }
        if (isRefresh) {
            page = 0
        }
        lastKeyword = keyword
        this.lang = lang
        LogUtil.log("开始搜索 isRefresh = $isRefresh keyword = $keyword page = $page lang = $lang")
        searchJob?.apply {
            if (isActive) cancel()
        }
        // The request reads keyword and page after the delay, when it actually runs.
        searchJob = launchRequest(
            request = {
                if (!isForce) delay(200)
                apiSearchDict(lang, keyword, page)
            },
            success = {
                val data = if (it.data == null) ArrayList() else it.data
                resultState.value = PageState<DWordSearch>().apply {
                    // The comparison uses page before the increment: with page 0 and lastPage 3
                    // there are more pages and page becomes 1; page advances only on success.
                    withData(isRefresh, data.toListData(), page++ < it.lastPage)
                }
            },
            error = {
                resultState.value = PageState<DWordSearch>().apply {
                    withError(isRefresh, it)
                }
            }
        )
    }
}

package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.common.network.ApiService
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.DWordSearch

/** The server calls of the dictionary search. */
val DictSearchViewModel.apiService: ApiService get() = getApiService()

/**
 * One page of dictionary words for [keyword]: the verb screen's verbs, else lang 0 searches the Japanese (word, kana, romaji),
 * any other lang the Chinese meanings. Pages hold [DictSearchViewModel.pageSize] rows.
 */
suspend fun DictSearchViewModel.apiSearchDict(lang: Int, keyword: String, page: Int): ApiResponse<ArrayList<DWordSearch>> =
    if (verbOnly) apiService.searchWordVerbs(AccountHelper.getUserId(), keyword, page, 15)
    else if (lang == 0) apiService.findWordsByKeyword(AccountHelper.getUserId(), keyword, page, 15)
    else apiService.searchWordsInteractive(AccountHelper.getUserId(), keyword, page, 15)

/** A page's rows as the list PageState holds. */
fun <T> List<T>.toListData(): ArrayList<T> = ArrayList(this)

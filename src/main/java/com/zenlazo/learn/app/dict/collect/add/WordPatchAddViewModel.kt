package com.zenlazo.learn.app.dict.collect.add

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import org.json.JSONArray

/** The batch add: the typed words looked up in the dictionary, then the chosen ones added to a book. */
class WordPatchAddViewModel : BaseViewModel() {

    val wordsResult = MutableLiveData<Result2<ArrayList<DWordSearch>>>()
    val addResult = MutableLiveData<Result2<Any>>()

    /** [words]: the typed words, one a line (or parted by spaces or commas). */
    fun findWords(words: String) {
        launchRequest({ getApiService().findWordsPatch(AccountHelper.getUserId(), mapOf("words" to words)) }, wordsResult, "查找中")
    }

    fun addWords(bookId: String, wordIds: List<String>) {
        val body = mapOf("b" to JSONArray(listOf(bookId)).toString(), "w" to JSONArray(wordIds).toString())
        launchRequest({ getApiService().addWordCollectPatch(AccountHelper.getUserId(), body) }, addResult, "添加中")
    }
}

/*
 * Sends word-collection requests for the current user and publishes each result to LiveData. Each
 * method builds a string map, calls one apiService endpoint with AccountHelper's user id inside
 * launchRequest, and routes the Result2 to its own field.
 */
package com.zenlazo.learn.app.dict.common

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest

class DWordCollectViewModel : BaseViewModel() {

    val collectResult = MutableLiveData<Result2<Any>>()
    /**
     * Filled by findCollect with the DWordSearch list the server returns for the word.
     */
    val findResult = MutableLiveData<Result2<ArrayList<DWordSearch>>>()
    val userBookResult = MutableLiveData<Result2<Any>>()

    fun addToCollect(word: String) {
        val map = hashMapOf("w" to word)
        launchRequest({
            apiService().addDefaultWordCollectsPatch(AccountHelper.getUserId(), map)
        }, collectResult, loadingMessage = "正在添加中……")
    }

    fun findCollect(word: String) {
        val map = hashMapOf("w" to word)
        launchRequest({
            apiService().findWordsPatch(AccountHelper.getUserId(), map)
        }, findResult, loadingMessage = "正在查找单词……")
    }

    fun addToUserBook(b: String, word: String) {
        // Sends the book under key b and the word under key w.
        val map = HashMap<String, String>().apply {
            put("b", b)
            put("w", word)
        }
        launchRequest({
            apiService().addWordCollectPatchSecond(AccountHelper.getUserId(), map)
        }, userBookResult, loadingMessage = "正在添加中……")
    }
}

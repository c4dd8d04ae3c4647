package com.zenlazo.learn.app.reading.detail

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.reading.common.ReadingDetail
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** One reading article, by the id the screen opens with, and its key words. */
class ReadingDetailViewModel : BaseViewModel() {
    var articleId = ""

    val detailResult = MutableLiveData<Result2<ReadingDetail>>()

    fun getReadingDetail() = request({ apiService().getArticleDetail(articleId) }, detailResult)

    /** The article's key words (their first page). */
    val wordsResult = MutableLiveData<Result2<ArrayList<DWordSearch>>>()

    fun getWords() = request({
        apiService().findArticleWords(AccountHelper.currentUserId(), hashMapOf("articleId" to articleId, "page" to "0", "size" to "20"))
    }, wordsResult)
}

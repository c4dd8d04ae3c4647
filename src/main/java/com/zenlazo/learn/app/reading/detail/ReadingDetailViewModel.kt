package com.zenlazo.learn.app.reading.detail

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.reading.common.ReadingDetail
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** One reading article, by the id the screen opens with. */
class ReadingDetailViewModel : BaseViewModel() {
    var articleId = ""

    val detailResult = MutableLiveData<Result2<ReadingDetail>>()

    fun getReadingDetail() = request({ apiService().getArticleDetail(articleId) }, detailResult)
}

package com.zenlazo.learn.app.exam.search

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.requestToLiveData

/** The questions found for [keyword], page by page; [refresh] starts again at the first page. */
class ExamQuestionSearchViewModel : BaseViewModel() {

    var keyword = ""

    /** The page asked for last. */
    var page = 0

    val searchData = MutableLiveData<Result2<ArrayList<ExamQuestionSearch>>>()

    fun loadData(refresh: Boolean) {
        page = if (refresh) 0 else page + 1
        val key = keyword.trim()
        val asked = page
        requestToLiveData({ getApiService().searchExamQuestions(AccountHelper.getUserId(), key, asked, 20) }, searchData)
    }
}

/*
 * Loads all questions saved in the book named by bookId in a single unpaged request and publishes
 * the Result2 in questionData. bookId must be set before loadData, or the request carries an empty
 * id.
 */
package com.zenlazo.learn.app.exam.collect.list

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.requestToLiveData

/** The questions of one question book ([bookId]). */
class ExamQuestionUserBookListViewModel : BaseViewModel() {

    var bookId = ""

    val questionData = MutableLiveData<Result2<ArrayList<ExamQuestionSearch>>>()

    fun loadData(showLoading: Boolean) {
        requestToLiveData({ getApiService().findExamQuestionCollects(AccountHelper.getUserId(), mapOf("bookId" to bookId)) }, questionData)
    }
}

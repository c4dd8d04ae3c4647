package com.zenlazo.learn.app.exam.error.book

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.requestToLiveData

/** The user's error books (the questions answered wrong, one book a paper). */
class ExamQuestionErrorBookViewModel : BaseViewModel() {

    val bookData = MutableLiveData<Result2<ArrayList<ExamQuestionErrorBook>>>()

    val deleteResult = MutableLiveData<Result2<Any>>()

    /** Loads the books again; [showLoading] while none are shown yet. */
    fun refresh(showLoading: Boolean) {
        requestToLiveData({ getApiService().findExamErrorBooks(0, 100, AccountHelper.getUserId()) }, bookData)
    }

    fun deleteBook(bookId: String) {
        requestToLiveData({ getApiService().deleteExamErrorBook(AccountHelper.getUserId(), mapOf("bookId" to bookId)) }, deleteResult)
    }
}

package com.zenlazo.learn.app.exam.collect.book

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import app.viewmodel.EventLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.requestToLiveData

/** The user's question books: listed, deleted, named or made (the update dialog's, one for the activity). */
class ExamQuestionUserBookViewModel : BaseViewModel() {

    val bookData = MutableLiveData<Result2<ArrayList<ExamQuestionUserBook>>>()

    val deleteResult = EventLiveData<Result2<Any>>()

    /** A book named or made, heard by the book list of the same activity. */
    val updateResult = EventLiveData<Result2<ExamQuestionUserBook>>()

    fun loadBooks() {
        requestToLiveData({ getApiService().findExamQuestionUserBooks(AccountHelper.getUserId()) }, bookData)
    }

    fun deleteBook(bookId: String) {
        requestToLiveData({ getApiService().deleteExamQuestionUserBook(AccountHelper.getUserId(), mapOf("bookId" to bookId)) }, deleteResult)
    }

    /** Names the book [bookId], or makes a new one when it is empty. */
    fun updateBook(bookId: String, name: String) {
        requestToLiveData({
            getApiService().updateExamQuestionUserBook(AccountHelper.getUserId(), mapOf("bookId" to bookId, "name" to name))
        }, updateResult)
    }
}

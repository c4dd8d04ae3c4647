/*
 * Loads the signed-in user's question notes into noteData; the request sends the user's id and an
 * empty map, so it carries no filter.
 */
package com.zenlazo.learn.app.exam.note

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.requestToLiveData

/** The questions the user wrote notes on, each with its note. */
class ExamQuestionNoteListViewModel : BaseViewModel() {

    val noteData = MutableLiveData<Result2<ArrayList<ExamQuestionSearch>>>()

    fun loadData(showLoading: Boolean) {
        requestToLiveData({ getApiService().listExamQuestionNotes(AccountHelper.getUserId(), mapOf()) }, noteData)
    }
}

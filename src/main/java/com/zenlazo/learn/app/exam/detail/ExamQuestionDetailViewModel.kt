/*
 * Holds the LiveData state for an exam question detail screen and starts its network requests.
 * Detail, user-book and error-report calls go through launch, which feeds a ResultState LiveData
 * directly. Note calls go through launchRequestWithCallbacks with handler lambdas built by this
 * package's factory functions. Those handlers write to noteState or to app-wide results, while the
 * package's collect handlers write to collectState and userbookCollectState.
 */
package com.zenlazo.learn.app.exam.detail

import androidx.lifecycle.MutableLiveData
import app.result.Result2 as ResultState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.OpResult
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launch
import com.zenlazo.learn.common.ext.launchRequestWithCallbacks
import java.util.ArrayList

class ExamQuestionDetailViewModel: BaseViewModel() {

    /**
     * Receives the question loaded by loadQuestionDetail, from either the regular or the VIP
     * lookup.
     */
    val detailState = MutableLiveData<ResultState<ExamQuestion>>()

    /**
     * Must be set before loadQuestionDetail is called. Its objectId is the id that call sends.
     */
    var currentQuestion: ExamQuestionSearch? = null

    val noteState = MutableLiveData<OpResult>()
    /**
     * In this class only examQuestionErrorReport feeds this. Note saves report through
     * appViewModel.noteUpdateResult instead.
     */
    val noteUpdateState = MutableLiveData<ResultState<Any?>>()
    val collectState = MutableLiveData<CollectUiState2>()

    /**
     * Filled by queryUserbookStatus with the user books that hold the question; the list itself
     * may be null.
     */
    val userbookState = MutableLiveData<ResultState<ArrayList<ExamQuestionUserBook>?>>()
    val userbookCollectState = MutableLiveData<CollectUiState2>()

    fun queryUserbookStatus(id: String) {
        val map = hashMapOf<String, String>(
            "questionId" to id
        )

        launch(
            { getApiService().findExamQuestionCollectUserbooks(AccountHelper.getUserId(), map) },
            userbookState
        )
    }

    fun loadQuestionDetail(mode: Int) {
        // With no current question the call returns quietly and detailState is left untouched.
        if (currentQuestion == null) return
        // Mode 0 uses getExamQuestionById. Any other value, such as 1 or -1, uses
        // findExamQuestionByIdVip, and both post to detailState.
        if (mode == 0) {
            // The lambda reads currentQuestion when it runs, so the id sent is whatever is set at
            // that moment.
            launch(
                { getApiService().getExamQuestionById(AccountHelper.getUserId(), currentQuestion!!.objectId) },
                detailState,
                { true }
            )
        } else {
            launch(
                { getApiService().findExamQuestionByIdVip(AccountHelper.getUserId(), currentQuestion!!.objectId) },
                detailState,
                { true }
            )
        }
    }

    /** Deletes the user's note on the question; noteState and the app's note event get the result. */
    fun deleteExamQuestionNote(questionId: String) {
        // Both handlers capture this view model and the question id, so results are tagged without
        // reading currentQuestion.
        launchRequestWithCallbacks(
            { deleteExamQuestionNoteRequest(hashMapOf("questionId" to questionId)) },
            deleteExamQuestionNoteSuccessHandler(this, questionId),
            deleteExamQuestionNoteErrorHandler(this, questionId)
        )
    }

    /** Saves the user's note on the question; the app's note event gets the result. */
    fun updateExamQuestionNote(questionId: String, note: String) {
        // The handlers capture questionId and note, so the app-wide result carries the text that
        // was sent. noteState is not touched here.
        launchRequestWithCallbacks(
            { updateExamQuestionNoteRequest(hashMapOf("questionId" to questionId, "note" to note)) },
            updateExamQuestionNoteSuccessHandler(questionId, note),
            updateExamQuestionNoteErrorHandler(questionId, note)
        )
    }

    /** Sends the user's report of an error in the question; noteUpdateState gets the result. */
    fun examQuestionErrorReport(questionId: String, content: String) {
        // Uses launch rather than the callback form, so the outcome arrives as a ResultState.
        launch({ examQuestionErrorReportRequest(hashMapOf("questionId" to questionId, "content" to content)) }, noteUpdateState)
    }
}

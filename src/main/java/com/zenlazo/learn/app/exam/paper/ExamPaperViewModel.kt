package com.zenlazo.learn.app.exam.paper

import app.result.Result2
import app.viewmodel.EventLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.requestToLiveData

/** A paper's questions, of the sections chosen ([subject]: their indexes, ';'-separated). */
class ExamPaperViewModel : BaseViewModel() {

    /** One-shot: the set-up screen, shown again after the test, must not start it again. */
    val questionListData = EventLiveData<Result2<ArrayList<ExamQuestion>>>()

    fun loadQuestions(paperId: String, subject: String) {
        requestToLiveData({
            getApiService().findExamQuestionsByPaper(AccountHelper.getUserId(), mapOf("paperId" to paperId, "subject" to subject))
        }, questionListData)
    }
}

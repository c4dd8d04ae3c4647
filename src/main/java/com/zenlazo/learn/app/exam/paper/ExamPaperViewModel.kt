package com.zenlazo.learn.app.exam.paper

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.requestToLiveData

/** A paper's questions, of the sections chosen ([subject]: their indexes, ';'-separated). */
class ExamPaperViewModel : BaseViewModel() {

    val questionListData = MutableLiveData<Result2<ArrayList<ExamQuestion>>>()

    fun loadQuestions(paperId: String, subject: String) {
        requestToLiveData({
            getApiService().findExamQuestionsByPaper(AccountHelper.getUserId(), mapOf("paperId" to paperId, "subject" to subject))
        }, questionListData)
    }
}

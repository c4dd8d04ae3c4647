/*
 * Loads the daily exam question for the level stored in preferences and publishes the result
 * through examQuestionDaily for observers.
 */
package com.zenlazo.learn.app.exam

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.requestToLiveData
import com.zenlazo.learn.common.ext.sp as sharedPref
import app.result.Result2

class ExamViewModel : BaseViewModel() {

    val examQuestionDaily = MutableLiveData<Result2<ExamQuestionSearch>>()

    var currentSearch: ExamQuestionSearch? = null

    fun loadDailyQuestion() {
        // getString can return null, so "N5" is applied both as the preference default and again
        // when the request is built.
        val currentLanguage = sharedPref("shared_file_config_all").getString("key_exam_daily_level", "N5")
        requestToLiveData(
            request = {
                getApiService().getDailyExamQuestion(currentLanguage ?: "N5")
            },
            result = examQuestionDaily
        )
    }
}

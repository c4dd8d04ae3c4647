package com.zenlazo.learn.app.word.common

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** The logged-in account's study figures as the server keeps them. */
class StudyDataViewModel : BaseViewModel() {

    val studyDataResult = MutableLiveData<Result2<StudyData>>()

    /** Loads the figures and saves them locally (which tells the screens). */
    fun refresh() = request({ apiService().getStudyRecord(AccountHelper.getUserId(), mapOf()) }, studyDataResult, {
        if (it != null) StudyDataStore.saveStudyData(it)
        true
    })
}

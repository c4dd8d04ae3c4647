package com.zenlazo.learn.app.word.plan

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request

/** The learning plan's changes made from other screens. */
class RecitePlanViewModel : BaseViewModel() {

    val planResult = MutableLiveData<Result2<RecitePlan>>()

    /** Adds a collect book's words to the plan; the book then counts as learned by it. */
    fun addBookToPlan(bookId: String, planId: String) {
        request(
            block = { apiService().addUserBookToRecitePlan(AccountHelper.getUserId(), hashMapOf("bookId" to bookId, "planId" to planId)) },
            success = {
                appViewModel.learningBookEvent.value = bookId
                planResult.value = Result2.Success(it)
            },
            error = { planResult.value = Result2.Error(it) },
            loadingMessage = "正在添加中……"
        )
    }
}

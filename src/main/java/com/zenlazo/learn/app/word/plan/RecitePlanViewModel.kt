package com.zenlazo.learn.app.word.plan

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import app.viewmodel.EventLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.word.utils.RecitePlanUtils
import kotlinx.coroutines.launch
import com.zenlazo.learn.app.dict.common.DUserBook

/** The learning plan's changes made from other screens. */
class RecitePlanViewModel : BaseViewModel() {

    val planResult = MutableLiveData<Result2<RecitePlan>>()

    /** Adds a collect book's words to the plan; the book then counts as learned by it, and the learning plan's words are kept anew. */
    fun addBookToPlan(bookId: String, planId: String) {
        request(
            block = { apiService().addUserBookToRecitePlan(AccountHelper.getUserId(), hashMapOf("bookId" to bookId, "planId" to planId)) },
            success = {
                appViewModel.learningBookEvent.value = bookId
                useLearningPlan()
            },
            error = { planResult.value = Result2.Error(it) },
            loadingMessage = "正在添加中……"
        )
    }

    val plansResult = MutableLiveData<Result2<ArrayList<RecitePlan>>>()

    /** The user's plans. */
    fun loadPlans() = request({ apiService().listRecitePlans(AccountHelper.getUserId()) }, plansResult)

    /** A plan over a wordbook's (or a user book's) words; it becomes the learning plan. */
    fun createPlan(bookId: String, name: String, dailyWordNum: Int) = request(
        block = { apiService().addRecitePlan(AccountHelper.getUserId(), hashMapOf("bookId" to bookId, "name" to name, "dailyWordNum" to dailyWordNum.toString())) },
        success = { useLearningPlan() },
        error = { planResult.value = Result2.Error(it) },
        loadingMessage = "正在创建计划……"
    )

    /** Makes another of the user's plans the learning one. */
    fun switchPlan(planId: String) = request(
        block = { apiService().switchRecitePlan(AccountHelper.getUserId(), hashMapOf("planId" to planId)) },
        success = { useLearningPlan() },
        error = { planResult.value = Result2.Error(it) },
        loadingMessage = "正在切换计划……"
    )

    /** Renames the learning plan or changes its daily number (the fields given). */
    fun updatePlan(fields: Map<String, String>) {
        val plan = RecitePlanUtils.loadRecitePlan()
        request(
            block = { apiService().updateRecitePlan(AccountHelper.getUserId(), fields + ("planId" to plan.objectId)) },
            success = {
                it.learning = true
                RecitePlanUtils.saveRecitePlan(it)
                planResult.value = Result2.Success(it)
            },
            error = { planResult.value = Result2.Error(it) },
            loadingMessage = "正在保存……"
        )
    }

    /** Keeps the learning plan here with its words; words already kept keep their progress. */
    private fun useLearningPlan() = request(
        block = { apiService().getLearningPlanData(AccountHelper.getUserId()) },
        success = { data ->
            viewModelScope.launch {
                val dao = AppDatabase.getInstance().getWordDao2()
                val plan = data.plan!!
                val kept = dao.queryByPlan(plan.objectId).map { it.objectId }.toSet()
                data.words.filter { it.objectId !in kept }.forEach { dao.insert(it) }
                RecitePlanUtils.saveRecitePlan(plan)
                planResult.value = Result2.Success(plan)
            }
        },
        error = { planResult.value = Result2.Error(it) }
    )

    /** The shared book looked up: an event, so a return to the share screen does not open its next step again. */
    val userBookResult = EventLiveData<Result2<DUserBook>>()

    /** The shared user book of a share id; an unknown id is refused. */
    fun requestUserBook(bookId: String) =
        request({ apiService().checkRecitePlanUserBook(AccountHelper.getUserId(), hashMapOf("bookId" to bookId)) }, userBookResult)
}

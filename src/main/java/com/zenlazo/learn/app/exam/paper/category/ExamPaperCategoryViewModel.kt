/*
 * Fetches the paper categories, each holding its papers, in one request with no user id or paging.
 * It posts the result to categories, from which the library screen builds its tabs.
 */
package com.zenlazo.learn.app.exam.paper.category

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamPaperCategory
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.requestToLiveData

/** The paper library: the paper categories, each with its papers. */
class ExamPaperCategoryViewModel : BaseViewModel() {

    val categories = MutableLiveData<Result2<ArrayList<ExamPaperCategory>>>()

    fun loadCategories() {
        requestToLiveData({ getApiService().getExamPaperCategories() }, categories)
    }
}

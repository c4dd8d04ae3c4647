/*
 * Fetches random exam questions by passing the current account token and the given query map
 * straight to the API service's getRandomExamQuestions call.
 */
package com.zenlazo.learn.app.exam.paper.random

import api.ApiResponse
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestion

suspend fun getRandomExamQuestionList(data: HashMap<String, String>): ApiResponse<ArrayList<ExamQuestion>> {
    return getApiService().getRandomExamQuestions(AccountHelper.getToken(), data)
}

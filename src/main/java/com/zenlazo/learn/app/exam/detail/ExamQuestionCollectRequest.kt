/*
 * Suspends on the API service call that adds a question to the default collection, passing the
 * user id from AccountHelper and the caller's field map.
 */
package com.zenlazo.learn.app.exam.detail

import response.ApiResponse
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestion

internal suspend fun examQuestionCollectRequest(
    map: kotlin.collections.HashMap<String, String>
): ApiResponse<ExamQuestion> {
    return getApiService().addDefaultExamQuestionCollect(
        AccountHelper.getUserId(),
        map
    )
}

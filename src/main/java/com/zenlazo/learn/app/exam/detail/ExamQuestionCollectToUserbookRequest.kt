/*
 * Suspends on the API service's addExamQuestionCollect call, the non-default collect, passing the
 * user id from AccountHelper and the caller's field map.
 */
package com.zenlazo.learn.app.exam.detail

import response.ApiResponse
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestion

internal suspend fun examQuestionCollectToUserbookRequest(
    map: kotlin.collections.HashMap<String, String>
): ApiResponse<ExamQuestion> {
    return getApiService().addExamQuestionCollect(
        AccountHelper.getUserId(),
        map
    )
}

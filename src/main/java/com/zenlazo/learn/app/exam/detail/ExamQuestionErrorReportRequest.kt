/*
 * Suspends on the API service call that files an error report on a question, passing the user id
 * from AccountHelper and the caller's map of questionId and content.
 */
package com.zenlazo.learn.app.exam.detail

import response.ApiResponse
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService

internal suspend fun examQuestionErrorReportRequest(
    map: kotlin.collections.HashMap<String, String>
): ApiResponse<Any?> {
    return getApiService().addExamQuestionErrorReport(
        AccountHelper.getUserId(),
        map
    )
}

/*
 * Suspends on the API service's note-deletion call, passing the user id from AccountHelper and the
 * caller's map, which holds the questionId.
 */
package com.zenlazo.learn.app.exam.detail

import response.ApiResponse
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService

internal suspend fun deleteExamQuestionNoteRequest(
    map: kotlin.collections.HashMap<String, String>
): ApiResponse<Any?> {
    return getApiService().deleteExamQuestionNote(
        AccountHelper.getUserId(),
        map
    )
}

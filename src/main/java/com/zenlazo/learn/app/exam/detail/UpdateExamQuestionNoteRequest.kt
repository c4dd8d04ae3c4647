/*
 * Suspends on the API service's addExamQuestionNote call, used to save notes, passing the user id
 * from AccountHelper and the caller's map of questionId and note.
 */
package com.zenlazo.learn.app.exam.detail

import response.ApiResponse
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService

internal suspend fun updateExamQuestionNoteRequest(
    map: kotlin.collections.HashMap<String, String>
): ApiResponse<Any?> {
    return getApiService().addExamQuestionNote(
        AccountHelper.getUserId(),
        map
    )
}

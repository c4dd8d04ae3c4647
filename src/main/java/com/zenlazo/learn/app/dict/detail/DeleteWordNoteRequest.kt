/*
 * Sends a note-deletion call through getApiService().deleteWordNote with the AccountHelper user id
 * and the given parameter map.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import response.ApiResponse2

@Suppress("UNCHECKED_CAST")
suspend fun deleteWordNoteRequest(map: HashMap<String, String>): ApiResponse2<Any> {
    return getApiService().deleteWordNote(AccountHelper.getUserId(), map)
}

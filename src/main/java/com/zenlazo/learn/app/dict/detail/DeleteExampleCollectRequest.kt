/*
 * Builds the suspend block that asks the API to remove an example from the user's default
 * collection. It sends the current user id together with the given map, which is captured now and
 * read only when the block runs.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.DExampleCollectState
import response.ApiResponse2

internal fun DictWordDetailViewModel.deleteExampleCollectRequest(map: HashMap<String, String>): suspend () -> ApiResponse2<DExampleCollectState> {
    val request = DeleteExampleCollectRequest(map)
    return suspend { request.invoke() }
}

private class DeleteExampleCollectRequest(private val map: HashMap<String, String>) {
    suspend operator fun invoke(): ApiResponse2<DExampleCollectState> {
        return getApiService().deleteDefaultWordExampleCollectState(
            AccountHelper.getUserId(),
            map
        )
    }
}

/*
 * Adds an example to the current user's default collection on the server, passing the caller's map
 * through unchanged and returning the resulting collect state.
 */
package com.zenlazo.learn.app.dict.detail

import api.ApiResponse
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.DExampleCollectState
import java.util.HashMap

/**
 * 例句默认收藏请求
 */
suspend fun exampleCollectRequest(map:HashMap<String,String> ) : ApiResponse<DExampleCollectState> {
    return getApiService().addDefaultWordExampleCollectState(AccountHelper.getUserId(), map)
}

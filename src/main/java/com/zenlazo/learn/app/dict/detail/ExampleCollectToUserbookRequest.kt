/*
 * Saves an example into user books on the server, sending the current user's id with the caller's
 * map, and returns the updated collect state.
 */
package com.zenlazo.learn.app.dict.detail

import api.ApiResponse
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.DExampleCollectState
import java.util.HashMap

/**
 * 例句收藏到单词本请求
 */
suspend fun exampleCollectToUserbookRequest(map:HashMap<String,String> ) : ApiResponse<DExampleCollectState> {
    return getApiService().addWordExampleCollectState(AccountHelper.getUserId(), map)
}

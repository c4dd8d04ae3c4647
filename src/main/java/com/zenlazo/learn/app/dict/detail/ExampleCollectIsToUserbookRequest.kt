/*
 * Asks the server which user books already hold an example, sending the current user's id with the
 * caller's query map and returning the matching books as a list.
 */
package com.zenlazo.learn.app.dict.detail

import api.ApiResponse
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import java.util.HashMap

/**
 * 查询例句所在单词本请求
 */
suspend fun exampleCollectIsToUserbookRequest(map:HashMap<String,String> ) : ApiResponse<ArrayList<DExampleUserBook>> {
    return getApiService().checkWordExampleCollect(AccountHelper.getUserId(), map)
}

/*
 * Sends the default word-collect call, getApiService().addDefaultWordCollect, with the
 * AccountHelper user id and the given parameter map.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import response.ApiResponse2

/*
* 词库与生词本 请求部分
* */
@Suppress("UNCHECKED_CAST")
suspend fun dictWordCollectRequest(map: HashMap<String, String>): ApiResponse2<Any> {
    return getApiService().addDefaultWordCollect(AccountHelper.getUserId(), map)
}

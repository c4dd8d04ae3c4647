/*
 * Calls getApiService().checkWordCollect with the AccountHelper user id and the parameter map, and
 * returns the wrapped list of DUserBook entries.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.DUserBook
import response.ApiResponse2

@Suppress("UNCHECKED_CAST")
suspend fun dictWordCollectIsToUserbookRequest(map: HashMap<String, String>): ApiResponse2<ArrayList<DUserBook>> {
    return getApiService().checkWordCollect(AccountHelper.getUserId(), map)
}

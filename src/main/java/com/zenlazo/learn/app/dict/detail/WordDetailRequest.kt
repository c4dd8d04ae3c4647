/*
 * Fetches the details of a word for the current user, sending the caller's map unchanged and
 * returning the word as DTopWord inside the response.
 */
package com.zenlazo.learn.app.dict.detail

import api.ApiResponse
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.dict.common.DTopWord
import java.util.HashMap

/**
 * 单词详细信息请求
 */
suspend fun wordDetailRequest(map:HashMap<String,String>) : ApiResponse<DTopWord> {
    return getApiService().getWordDetail(AccountHelper.getUserId(), map)
}

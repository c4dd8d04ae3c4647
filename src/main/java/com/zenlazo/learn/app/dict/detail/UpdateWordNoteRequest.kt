/*
 * Sends a word note for the current user to the server, passing the caller's map through
 * unchanged; the reply is untyped.
 */
package com.zenlazo.learn.app.dict.detail

import api.ApiResponse
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

/**
 * 单词笔记更新请求
 */
suspend fun updateWordNoteRequest(map:HashMap<String,String>) : ApiResponse<Any> {
    return getApiService().addWordNote(AccountHelper.getUserId(), map)
}

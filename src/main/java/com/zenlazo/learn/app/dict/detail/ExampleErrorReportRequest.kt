/*
 * Submits an error report for an example on behalf of the current user, passing the map through
 * unchanged; the reply is typed Any.
 */
package com.zenlazo.learn.app.dict.detail

import api.ApiResponse
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import java.util.HashMap

// 例句错误报告请求
suspend fun exampleErrorReportRequest(map:HashMap<String,String> ): ApiResponse<Any> {
    return getApiService().addGrammarExampleErrorReport(AccountHelper.getUserId(),map)
}

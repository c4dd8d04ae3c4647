/*
 * Sends the given download parameters with the account token and returns the RecitePlan response
 * as is; errors are not caught here.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.account.common.AccountHelper
import response.ApiResponse2
import java.util.HashMap

// 同步下载任务
internal suspend fun syncDownloadAction(map: HashMap<String, String>): ApiResponse2<RecitePlan> {
    return apiService.syncDownload(AccountHelper.getToken(), map)
}

/*
 * Posts the given upload map with the account token and returns the untyped response as is,
 * without catching errors.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import response.ApiResponse2
import java.util.HashMap

// 同步上传任务
internal suspend fun syncUploadAction(map: HashMap<String, String>): ApiResponse2<Any> {
    return apiService.syncUpload(AccountHelper.getToken(), map)
}

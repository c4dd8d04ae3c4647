/*
 * Publishes a failed save of an example to user books on the view model's word collect state, not
 * its example collect state, tagged with the example id.
 */
package com.zenlazo.learn.app.dict.detail

import app.functions.OneArgFunction
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.common.network.AppException

/**
 * 例句收藏到单词本失败回调
 */
class ExampleCollectToUserbookFailure(
    val model: DictWordDetailViewModel,
    val exId: String) : OneArgFunction<AppException?, Unit?> {
    override fun invoke(p1: AppException?) {
        // Count and default flag reset to 0 and false; p1 must be non-null for its errorMsg to be
        // read.
        model.wordCollectUiState.value = CollectUiState2(
            isSuccess = false,
            collect = 0,
            collectDef = false,
            id = exId,
            errorMsg = p1!!.errorMsg
        )
    }
}

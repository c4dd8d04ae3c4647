/*
 * Publishes a failed default collect of an example on the view model's example collect state,
 * tagged with the example id given at construction.
 */
package com.zenlazo.learn.app.dict.detail

import app.functions.OneArgFunction
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.common.network.AppException

/**
 * 例句默认收藏失败回调
 */
class ExampleCollectFailure(val model: DictWordDetailViewModel,val exId:String) : OneArgFunction<AppException?, Unit?> {
    override fun invoke(p1: AppException?) {
        // Count and default flag are reset to 0 and false; p1 must be non-null or the !! throws
        // before any state is set.
        model.exampleCollectUiState.value = CollectUiState2(
            isSuccess = false,
            collect = 0,
            collectDef = false,
            id = exId,
            errorMsg = p1!!.errorMsg
        )
    }
}

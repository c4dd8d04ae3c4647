/*
 * Turns a successful default collect reply into a success state on the view model's example
 * collect state.
 */
package com.zenlazo.learn.app.dict.detail

import app.functions.OneArgFunction
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.DExampleCollectState
import org.json.JSONArray

/**
 * 例句默认收藏成功回调
 */
class ExampleCollectSuccess(val model: DictWordDetailViewModel) : OneArgFunction<DExampleCollectState?, Unit?>{
    override fun invoke(p1: DExampleCollectState?) {
        // A new array is built on each call, so saveIds always holds the single entry "default".
        val jsonArray = JSONArray()
        jsonArray.put("default")
        // Count, default flag and id all come from the reply; p1 must be non-null or the !! throws
        // and no state is published.
        val collectUiState = CollectUiState2(
            isSuccess = true,
            collect = p1!!.count,
            collectDef = p1.def,
            id = p1.objectId,
            saveIds = jsonArray
        )
        model.exampleCollectUiState.value = collectUiState
    }
}

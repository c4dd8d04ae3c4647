/*
 * Turns a successful user book save into a success state that carries the caller's save and delete
 * arrays along with the reply's count, default flag and id.
 */
package com.zenlazo.learn.app.dict.detail

import app.functions.OneArgFunction
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.DExampleCollectState
import com.zenlazo.learn.app.appViewModel
import org.json.JSONArray

/**
 * 例句收藏到单词本成功回调
 */
class ExampleCollectToUserbookSuccess(
    val saveJsonArray : JSONArray,
    val deleteJsonArray : JSONArray,
    val model: DictWordDetailViewModel
) : OneArgFunction<DExampleCollectState?, Unit?> {
    override fun invoke(p1: DExampleCollectState?) {
        // p1 must be non-null or the !! throws before either state is updated.
        val collectUiState = CollectUiState2(
            isSuccess = true,
            collect = p1!!.count,
            collectDef = p1.def,
            id = p1.objectId,
            saveIds = saveJsonArray,
            removeIds = deleteJsonArray
        )
        // The same state object goes to both the view model's word collect state and the app-wide
        // exampleCollectToUserbookState, so observers of either get identical values.
        model.wordCollectUiState.value = collectUiState
        appViewModel.exampleCollectToUserbookState.value = collectUiState
    }
}

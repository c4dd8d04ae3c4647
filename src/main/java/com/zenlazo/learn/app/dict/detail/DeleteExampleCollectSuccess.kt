/*
 * Builds the success callback for removing an example from the default collection. It posts the
 * server's count, default flag and object id to exampleCollectUiState, with saveIds holding the
 * single entry "default".
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.DExampleCollectState
import org.json.JSONArray

internal fun DictWordDetailViewModel.deleteExampleCollectSuccess(): (DExampleCollectState) -> Unit {
    val request = DeleteExampleCollectSuccess(this)
    return { request.invoke(it) }
}

private class DeleteExampleCollectSuccess(private val viewModel: DictWordDetailViewModel) {
    operator fun invoke(it: DExampleCollectState) {
        viewModel.exampleCollectUiState.setValue(
            CollectUiState2(
                isSuccess = true,
                collect = it.count,
                collectDef = it.def,
                id = it.objectId,
                saveIds = JSONArray().apply { put("default") }
            )
        )
    }
}

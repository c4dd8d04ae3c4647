/*
 * Builds the failure callback for removing an example from the default collection: it posts a
 * CollectUiState2 to exampleCollectUiState that marks example exId as not collected, with a count
 * of zero and the error's message.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.common.network.AppException

internal fun DictWordDetailViewModel.deleteExampleCollectError(exId: String): (AppException) -> Unit {
    val request = DeleteExampleCollectError(this, exId)
    // Each call of the returned lambda reuses the one instance, so every failure it reports names
    // the same exId.
    return { request.invoke(it) }
}

private class DeleteExampleCollectError(private val viewModel: DictWordDetailViewModel, private val exId: String) {
    operator fun invoke(it: AppException) {
        viewModel.exampleCollectUiState.setValue(
            CollectUiState2(
                isSuccess = false,
                collect = 0,
                collectDef = false,
                id = exId,
                errorMsg = it.errorMsg
            )
        )
    }
}

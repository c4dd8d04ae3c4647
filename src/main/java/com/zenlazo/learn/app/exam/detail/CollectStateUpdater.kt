/*
 * Applies a collect-state result to the detail view, then makes the collect icon clickable again.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2

private class CollectStateUpdater(
    private val detailView: ExamQuestionDetailView,
) : (CollectUiState2) -> Unit {
    override fun invoke(state: CollectUiState2) {
        detailView.updateCollectState(state.collect, state.id, state.collectDef)
        // CollectToggleClick makes the icon unclickable before it sends a request, and this line
        // lets the user tap it again.
        detailView.binding.imageCollect.isClickable = true
    }
}

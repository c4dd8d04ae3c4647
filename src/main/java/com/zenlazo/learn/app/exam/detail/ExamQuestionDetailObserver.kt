/*
 * Wires the detail screen's LiveData sources to callbacks supplied by the caller, all scoped to
 * one lifecycle owner. Successful note results reach noteAction whether they come from the global
 * note event or from the view model. Collect results from the view model are posted again to the
 * global collect event, which then drives collectAction and toasts. This screen and any other
 * observer of that event therefore see the same update.
 */
package com.zenlazo.learn.app.exam.detail

import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.app.common.ext.showGlobalToast
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.OpResult
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.util.LogUtil

/**
 * 题目详情页相关事件观察者
 */
object ExamQuestionDetailObserver {

    fun createObserver(
        lifecycleOwner: LifecycleOwner,
        mViewModel: ExamQuestionDetailViewModel,
        collectAction: (state: CollectUiState2) -> Unit,
        noteAction: (opResult: OpResult) -> Unit,
        collectBookAction: (question: ExamQuestion) -> Unit,
    ) {
        // 全局笔记事件，成功时回调
        appViewModel.noteEvent.observe(lifecycleOwner) { opResult ->
            if (opResult.success) {
                noteAction(opResult)
            }
        }
        mViewModel.noteState.observe(lifecycleOwner) { uiResult ->
            if (uiResult.success) {
                noteAction(uiResult)
            } else {
                // A failed note result from the view model only shows its error message;
                // noteAction is not called.
                showGlobalToast(uiResult.errorMsg)
            }
        }

        // 接收收藏状态更新逻辑
        mViewModel.collectState.observe(lifecycleOwner) { collect ->
            appViewModel.collectEvent.postValue(collect)
            // Forwards only a successful collect with a positive count, as a new ExamQuestion that
            // carries just the id, the count and collectDef.
            if (collect.isSuccess && collect.collect > 0) {
                collectBookAction(
                    ExamQuestion().apply {
                        objectId = collect.id
                        this.collect = collect.collect
                        collectDef = collect.collectDef
                    }
                )
            }
        }
        // 全局收藏事件
        appViewModel.collectEvent.observe(lifecycleOwner) { state ->
            LogUtil.debug("详情页收到收藏通知")
            if (state.isSuccess) {
                if (state.collect > 0) {
                    collectAction(state);
                } else {
                    // A successful result with a count of zero or less shows a removal toast and
                    // then calls the same callback.
                    showGlobalToast("取消收藏成功");
                    collectAction(state);
                }
            } else {
                showGlobalToast(state.errorMsg);
            }
        }
    }

}

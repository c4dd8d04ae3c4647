/*
 * Connects a grammar detail screen to several LiveData sources, all bound to the given lifecycle
 * owner, so that note, detail, refresh, collect and example-voice results update the view or show
 * toasts. Collect results from the screen's own view model are copied into the app-wide collect
 * LiveData. A second observer on that LiveData then updates the view and shows toasts, so local
 * and global collect changes go through the same handling.
 */
package com.zenlazo.learn.app.grammar.detail

import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showGlobalToast
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.util.LogUtil

object GrammarDetailObserver {

    fun observeGrammarDetail(
        lifecycleOwner: LifecycleOwner,
        detailView: GrammarDetailView,
        mViewModel: GrammarDetailViewModel,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        player: VoicePlayer,
        collectBookAction: (Grammar) -> Unit = {}
    ) {

        appViewModel.noteLiveData.observe(lifecycleOwner) { result ->
            if (result.success) {
                detailView.updateNote(result.id, result.note)
            }
        }

        mViewModel.detailLiveData.observe(lifecycleOwner) { result ->
            if (result.success) {
                detailView.updateNote(result.id, result.note)
            } else {
                showGlobalToast(result.errorMsg)
            }
        }

        appViewModel.refreshLiveData.observe(lifecycleOwner) {
            // Re-renders only when the view already holds a grammar; while it is null the refresh
            // is ignored.
            detailView.grammar?.let { detailView.render(it) }
        }

        mViewModel.collectLiveData.observe(lifecycleOwner) { d ->
            // 同步到全局收藏状态
            appViewModel.collectLiveData.value = d
            // Only a successful result with a positive count calls the book action; for example, a
            // count of 0 (an uncollect) skips it.
            if (d.isSuccess && d.collect > 0) {
                // Builds a Grammar that sets only the id and collect fields for the callback.
                val grammar = Grammar().apply {
                    this.objectId = d.id
                    this.collectCount = d.collect
                    this.collectDef = d.collectDef
                }
                collectBookAction.invoke(grammar)
            }
        }

        appViewModel.collectLiveData.observe(lifecycleOwner) { d ->
            LogUtil.log("详情页收到收藏通知")
            if (d.isSuccess) {
                // A count of zero or below is treated as an uncollect, so only that case shows the
                // toast.
                if (d.collect <= 0) {
                    showGlobalToast("取消收藏成功")
                }
                detailView.handleCollect(d.id, d.collect, d.collectDef)
            } else {
                showGlobalToast(d.errorMsg)
            }
        }

        voiceDownloadViewModel.exampleVoiceLiveData.observe(lifecycleOwner) {
            handleResult(
                it, {
                    LogUtil.log("播放例句发音 $it")
                    player.play(it)
                },
                { errMsg -> showGlobalToast(errMsg) }
            )
        }
    }
}

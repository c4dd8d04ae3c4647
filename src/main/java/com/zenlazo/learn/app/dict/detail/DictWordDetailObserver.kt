/*
 * Connects LiveData from the word detail view model, the shared app view model and the voice
 * download view model to callbacks, so a word detail screen reacts to note, collect, setting and
 * pronunciation events. The overloads narrow down step by step. The view-based ones turn view
 * updates into lambdas, the three-action one fills settings and voice with no-ops, and all of them
 * reach the nine-parameter version, which registers every observer against the given owner. Each
 * call adds new observers, so calling it twice for one owner runs every reaction twice.
 */
package com.zenlazo.learn.app.dict.detail

import android.graphics.drawable.AnimationDrawable
import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showGlobalToast
import com.zenlazo.learn.app.dict.common.OpResult
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.util.LogUtil
import collect.CollectResult
import settings.DictSettings as SettingEvent

object DictWordDetailObserver {

    /**
     * Passes a no-op pronunciation callback, so playback only animates the voice icon.
     */
    fun createObserver(
        detailView: DictWordDetailView,
        owner: LifecycleOwner,
        mViewModel: DictWordDetailViewModel,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        player: VoicePlayer
    ) {
        createObserver(
            detailView, owner, mViewModel, voiceDownloadViewModel, player, { }
        )
    }

    /**
     * @param wordVoiceAction 单词发音播放后的回调
     */
    fun createObserver(
        detailView: DictWordDetailView,
        owner: LifecycleOwner,
        mViewModel: DictWordDetailViewModel,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        player: VoicePlayer,
        wordVoiceAction: (String) -> Unit
    ) {
        createObserver(
            owner, mViewModel, voiceDownloadViewModel, player,
            {
                // Only successful note add or update results reach here, carrying the note id and
                // text.
                detailView.renderNote(it.id, it.note)
            },
            {
                // 设置变更后重新渲染当前单词
                detailView.word?.let { word ->
                    detailView.renderWord(word)
                }
            },
            {
                // Runs for every wordCollectState result, failures included, and for every
                // onCollectStateChanged event, so the button is made clickable whatever the
                // outcome.
                detailView.renderCollect(it.collectId, it.collected)
                detailView.setCollectClickable(true)
            },
            {
                // 播放后切换为播放动画
                val binding = detailView.binding
                // A new drawable is fetched for each playback; with isOneShot set it plays once
                // and stops on its last frame instead of looping.
                val drawable = binding.imageVoice.context.getDrawable(R.drawable.ic_word_detail_voice_play) as AnimationDrawable
                binding.imageVoice.setImageDrawable(drawable)
                drawable.isOneShot = true
                drawable.start()
                // Called after the animation starts, with the played URL.
                wordVoiceAction(it)
            },
            {
                // Receives the Boolean from onSetCollectToDefaultResult but ignores its value.
                detailView.updateCollectButtons()
            },
        )
    }

    /**
     * Settings and word-voice callbacks become no-ops, but the player still plays every word and
     * example voice result.
     */
    fun createObserver(
        owner: LifecycleOwner,
        mViewModel: DictWordDetailViewModel,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        player: VoicePlayer,
        noteAction: (OpResult) -> Unit,
        collectAction: (CollectResult) -> Unit,
        collectToDefaultAction: (Boolean) -> Unit
    ) {
        createObserver(
            owner, mViewModel, voiceDownloadViewModel, player, noteAction, { }, collectAction, { }, collectToDefaultAction
        )
    }

    /**
     * Registers only the word pronunciation observer, without extra callback.
     */
    fun observeVoice(owner: LifecycleOwner, voiceDownloadViewModel: VoiceDownloadViewModel, player: VoicePlayer) =
        createVoiceObserver(owner, voiceDownloadViewModel, player)

    /**
     * Observes the same wordVoiceLiveData as the full createObserver, so using both with one view
     * model and owner plays each word twice.
     */
    fun createVoiceObserver(
        owner: LifecycleOwner,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        player: VoicePlayer,
        wordVoiceAction: (String) -> Unit = { }
    ) {
        // 单字单词发音
        voiceDownloadViewModel.wordVoiceLiveData.observe(owner) {
            handleResult(
                it, { url ->
                    LogUtil.debug("播放发音 $url")
                    // Playback starts before wordVoiceAction is given the URL.
                    player.play(url)
                    wordVoiceAction(url)
                }, { err ->
                    showGlobalToast(err)
                })
        }
    }


    /**
     * @param settingAction 设置变更回调
     * @param collectAction 收藏操作结果回调
     * @param wordVoiceAction 单词发音播放后的回调
     * @param collectToDefaultAction 设置默认收藏本结果回调
     */
    fun createObserver(
        owner: LifecycleOwner,
        mViewModel: DictWordDetailViewModel,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        player: VoicePlayer,
        noteAction: (OpResult) -> Unit,
        settingAction: (SettingEvent) -> Unit,
        collectAction: (CollectResult) -> Unit,
        wordVoiceAction: (String) -> Unit,
        collectToDefaultAction: (Boolean) -> Unit
    ) {

        // 创建笔记
        appViewModel.onNoteAddResult.observe(owner) {
            // Failed results are dropped without a toast.
            if (it.success) {
                noteAction(it)
            }
        }

        // 编辑笔记
        appViewModel.onNoteUpdateResult.observe(owner) {
            if (it.success) {
                noteAction(it)
            }
        }

        // On success, posts an OpResult with an empty note for the same id to the shared
        // onNoteUpdateResult, which this screen's note observer above and any other observer of
        // that LiveData receive later on the main thread.
        mViewModel.collectEvent.observe(owner) {
            if (it.success) {
                // 成功后通知笔记内容已清空
                appViewModel.onNoteUpdateResult.postValue(OpResult(it.id, ""))
            } else {
                showGlobalToast(it.errorMsg)
            }
        }

        // 设置变更回调
        appViewModel.onSettingEvent.observe(owner) {
            settingAction(it)
        }
        // 收藏状态回调
        mViewModel.wordCollectState.observe(owner) { result ->
            if (result.success) {
                // Both branches call collectAction; only the toast text differs.
                if (result.collected) {
                    showGlobalToast("收藏成功")
                    collectAction(result)
                } else {
                    showGlobalToast("取消收藏成功")
                    collectAction(result)
                }
            } else {
                // Failures still reach collectAction after the toast, so the caller can restore
                // its collect UI.
                showGlobalToast(result.errorMsg)
                collectAction(result)
            }
        }

        // 收藏状态变更通知
        appViewModel.onCollectStateChanged.observe(owner) {
            // Changes announced elsewhere are rebuilt as a CollectResult with true first, and
            // forwarded without any toast.
            collectAction(CollectResult(true, it.collected, it.collectId))
        }

        // 设置为默认收藏夹成功后更新单词收藏状态
        appViewModel.onSetCollectToDefaultResult.observe(owner) {
            collectToDefaultAction(it)
        }

        // 单字单词发音
        voiceDownloadViewModel.wordVoiceLiveData.observe(owner) {
            handleResult(
                it, { url ->
                    LogUtil.debug("播放发音 $url")
                    player.play(url)
                    wordVoiceAction(url)
                }, { err ->
                    showGlobalToast(err)
                })
        }

        // 例句发音
        voiceDownloadViewModel.exampleVoiceLiveData.observe(owner) {
            // Example voices have no callback; they are only logged and played.
            handleResult(
                it, { url ->
                    LogUtil.debug("播放例句发音 $url")
                    player.play(url)
                }, { err ->
                    showGlobalToast(err)
                })
        }
    }
}

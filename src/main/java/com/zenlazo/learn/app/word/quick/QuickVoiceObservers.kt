package com.zenlazo.learn.app.word.quick

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.result.Result2
import audio.PlayState
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordDetailBatch
import com.zenlazo.learn.app.word.common.WordResetResult
import com.zenlazo.learn.common.ext.handleResult
import kotlinx.coroutines.launch
import state.DownloadState

/** A word's voice is downloaded: it plays, or the button offers a retry. */
class WordVoiceObserver(private val fragment: WordQuickVoiceFragment) : Observer<DownloadState> {
    override fun onChanged(value: DownloadState) = handleResult(value, PlayVoiceAction(fragment), RetryAction(fragment))
}

/** A voice ended while the review runs: it plays again until heard 1 + repeatNum times, then the next word follows after the interval. */
class BackStateObserver(private val fragment: WordQuickVoiceFragment) : Observer<PlayState> {
    override fun onChanged(value: PlayState) {
        val list = fragment.wordList ?: return
        if (value.state != "IDLE" || fragment.playing || fragment.playCount == 0 || fragment.currentIndex !in list.indices) return
        if (fragment.playCount <= fragment.repeatNum) {
            // renders the word again, which counts and replays its (now cached) voice
            fragment.renderView()
            return
        }
        fragment.playJob = fragment.lifecycleScope.launch { fragment.nextWordAfterDelay(list) }
    }
}

/** The heard word is saved: the review moves to the next one. */
class QuickReviewCorrectObserver(private val fragment: WordQuickVoiceFragment) : Observer<Word> {
    override fun onChanged(value: Word) {
        fragment.currentIndex++
        fragment.playCount = 0
        if (!fragment.playing) fragment.renderView()
    }
}

/** A looped round was reset: it starts again from its first word. */
class ReviewAutoResetObserver(private val fragment: WordQuickVoiceFragment) : Observer<WordResetResult> {
    override fun onChanged(value: WordResetResult) {
        if (!value.success || !value.hasMore || value.count != 2) return
        fragment.wordList = value.reviewList
        fragment.currentIndex = 0
        fragment.playCount = 0
        fragment.renderView()
    }
}

/** The next words' entries arrived after the loading page: a review stopped for them goes on. */
class LoadedTransferObserver(private val fragment: WordQuickVoiceFragment) : Observer<Result2<WordDetailBatch>> {
    override fun onChanged(value: Result2<WordDetailBatch>) {
        if (value is Result2.Success && fragment.reviewFinished) {
            fragment.reviewFinished = false
            fragment.showPauseState()
        }
    }
}

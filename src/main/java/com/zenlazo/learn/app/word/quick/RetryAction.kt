/*
 * Shows the given message as a toast, stops playback through showPlayState, and relabels the
 * action button 重试.
 */
package com.zenlazo.learn.app.word.quick

import com.zenlazo.learn.app.common.ext.showFragmentToast

class RetryAction(private val fragment: WordQuickVoiceFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.showFragmentToast(it)
        fragment.showPlayState()
        fragment.binding.buttonAction.text = "重试"
    }
}

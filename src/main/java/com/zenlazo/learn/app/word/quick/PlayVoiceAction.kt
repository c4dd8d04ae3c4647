/*
 * Logs the given voice source, then plays it through the fragment's lazily created VoicePlayer2.
 */
package com.zenlazo.learn.app.word.quick

import com.zenlazo.learn.common.ext.util.LogUtil

class PlayVoiceAction(private val fragment: WordQuickVoiceFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        LogUtil.logInfo("播放发音 $it")
        fragment.player.play(it)
    }
}

/*
 * Builds a DictWordDetailHost from a fragment, its detail view model, a voice player and a voice
 * download view model; createHost only passes its arguments on to createListener.
 */
package binder

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailHost
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel

/** Joins a word detail view to the screen that shows it. */
object DictWordDetailBinder {
    /**
     * The host's constructor takes the view model before the player and the download view model,
     * so the arguments are reordered here.
     */
    fun createListener(
        fragment: Fragment,
        voiceViewModel: VoiceDownloadViewModel,
        player: VoicePlayer,
        viewModel: DictWordDetailViewModel,
    ) = DictWordDetailHost(fragment, viewModel, player, voiceViewModel)

    fun createHost(
        fragment: Fragment,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        voicePlayer: VoicePlayer,
        dictWordDetailViewModel: DictWordDetailViewModel,
    ) = createListener(fragment, voiceDownloadViewModel, voicePlayer, dictWordDetailViewModel)
}

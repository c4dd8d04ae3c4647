package com.zenlazo.learn.app.grammar.detail

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel

/** What the grammar detail view acts through: the screen showing it, its view model and the example voice. */
class DetailHost(
    val fragment: Fragment,
    val viewModel: BaseViewModel,
    val voiceDownloadViewModel: VoiceDownloadViewModel,
    val voicePlayer: VoicePlayer,
)

/** The host that [detailView] acts through on [fragment]. */
fun createDetailListener(
    fragment: Fragment,
    viewModel: GrammarDetailViewModel,
    detailView: GrammarDetailView,
    voiceViewModel: VoiceDownloadViewModel,
    player: VoicePlayer,
): DetailHost = DetailHost(fragment, viewModel, voiceViewModel, player)

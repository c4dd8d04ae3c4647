package com.zenlazo.learn.app.dict.detail

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer

/** What a word detail view acts through: its screen, the detail's view model and the voice player. */
class DictWordDetailHost(
    val fragment: Fragment,
    val viewModel: DictWordDetailViewModel,
    val voicePlayer: VoicePlayer,
    val voiceDownloadViewModel: VoiceDownloadViewModel,
)

/*
 * Connects the kana detail screen to its host fragment, handwriting view, view model, detail view
 * and voice player, and opens a kanji detail page through the fragment.
 */
package com.zenlazo.learn.app.kana.detail

import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.utils.KanaVoicePlayer
import com.zenlazo.learn.app.kanji.common.KanjiSearch

class KanaDetailBridge(
    val fragment: BaseLoadingFragment<*, *>,
    val handwritingView: HandwritingView2,
    val viewModel: KanaViewModel,
    val detailView: KanaDetailView,
    val voicePlayer: KanaVoicePlayer
) {
    /**
     * Builds the search from the kanji with an empty second field and passes 0 to the navigation
     * call.
     */
    fun openKanjiDetail(kanji: String) {
        fragment.navToKanjiDetail(KanjiSearch(
            kanji,
            ""
        ), 0)
    }
}

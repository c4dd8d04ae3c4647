/*
 * Handles taps on child views of a word row and dispatches on the tapped view's id. The word is
 * looked up by position in the fragment's listAdapter data. Depending on the view, the handler
 * toggles collection through dictDetailViewModel, covers or reveals the interpretation by flipping
 * showInter and refreshing the row, opens word detail, plays the voice, or selects the word after
 * checkIfShowWordEasyTips. Every branch except iv_pronounce ignores words without a dWord.
 */
package com.zenlazo.learn.app.word.list.easy

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.voice.VoiceLoader
import com.zenlazo.learn.app.word.list.goWordDetail
import com.zenlazo.learn.app.word.utils.checkIfShowWordEasyTips

class EasyWordClickListener(
    private val fragment: WordEasyListFragment,
    private val adapter: EasyWordAdapter,
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The word is read from fragment.listAdapter, not from the adapter argument, so position
        // must index that list.
        val word = fragment.listAdapter.data[position]
        when (view.id) {
            R.id.iv_collect -> {
                val dWord = word.dWord
                if (null != dWord) {
                    // The current collect flag decides whether the word is removed from or added
                    // to the collection.
                    if (dWord.collect) {
                        fragment.dictDetailViewModel.value.deleteDictWordCollect(dWord)
                    } else {
                        fragment.dictDetailViewModel.value.dictWordCollect(dWord)
                    }
                }
            }
            R.id.iv_pronounce -> {
                fragment.checkIfShowWordEasyTips { fragment.wordViewModel.selectWord(word) }
            }
            R.id.tv_inter -> {
                val dWord = word.dWord
                if (null != dWord) {
                    // Tapping the shown interpretation covers it again. notifyItemChanged re-runs
                    // convert for just this row.
                    word.showInter = false
                    this.adapter.notifyItemChanged(position)
                }
            }
            R.id.v_show_inter -> {
                val dWord = word.dWord
                if (null != dWord) {
                    // Tapping the cover reveals the interpretation, which is the reverse of the
                    // tv_inter branch.
                    word.showInter = true
                    this.adapter.notifyItemChanged(position)
                }
            }
            R.id.v_word_container -> {
                if (null != word.dWord) {
                    // The tapped position is stored on the fragment before goWordDetail is called
                    // with the word list and this position.
                    fragment.clickedPosition = position
                    fragment.goWordDetail(
                        fragment.wordViewModel,
                        fragment.wordList,
                        position, 16
                    )
                }
            }
            R.id.v_play_voice -> {
                val dWord = word.dWord
                if (null != dWord) {
                    // The word is played by its objectId and sound, using the fragment's voice
                    // player and voice download view model.
                    VoiceLoader.playWord(
                        (fragment.voicePlayer.value), dWord.objectId, dWord.sound,
                        fragment.voiceDownloadViewModel.value
                    )
                }
            }
        }
    }

}

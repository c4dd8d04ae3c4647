/*
 * Handles taps on child views of not-learned word rows, which use the same row adapter as the
 * learned list. By view id it plays the word's sound, toggles its collected state, shows or hides
 * its meaning, opens its detail page, or passes the word to the fragment's word view model from
 * the easy button. All the state it touches lives on the fragment and on each row's Word.
 */
package com.zenlazo.learn.app.word.list.not

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.voice.VoiceLoader
import com.zenlazo.learn.app.word.list.goWordDetail
import com.zenlazo.learn.app.word.list.learned.WordLearnedListAdapter
import com.zenlazo.learn.app.word.utils.checkIfShowWordEasyTips

class WordNotLearnedClickListener(
    val fragment: WordNotLearnedListFragment,
    val adapter: WordLearnedListAdapter
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is looked up by position in the fragment's list adapter, not in the adapter
        // argument.
        val word = fragment.listAdapter.data[position]
        when (view.id) {
            R.id.iv_sound -> {
                val dWord = word.dWord
                if (dWord != null) {
                    VoiceLoader.playWord(fragment.voicePlayer, dWord.objectId, dWord.sound, fragment.voiceDownloadViewModel)
                }
            }
            R.id.iv_collect -> {
                val dWord = word.dWord
                if (dWord != null) {
                    // A collected word is removed from the collection, and any other word is
                    // added.
                    if (dWord.collect) fragment.dictWordDetailViewModel.deleteDictWordCollect(dWord)
                    else fragment.dictWordDetailViewModel.dictWordCollect(dWord)
                }
            }
            R.id.tv_show_inter -> {
                if (word.dWord != null) {
                    // Setting the flag alone changes nothing on screen until notifyItemChanged
                    // rebinds the row.
                    word.showInter = true
                    this.adapter.notifyItemChanged(position)
                }
            }
            R.id.tv_inter -> {
                if (word.dWord != null) {
                    word.showInter = false
                    this.adapter.notifyItemChanged(position)
                }
            }
            R.id.ll_word -> {
                if (word.dWord != null) {
                    // The tapped position is stored on the fragment before the detail page opens
                    // over the whole word list.
                    fragment.wordPosition = position
                    fragment.goWordDetail(fragment.wordViewModel, fragment.wordList, position, 15)
                }
            }
            // Only this branch runs without checking for dWord, and it calls selectWord rather
            // than updateEasy.
            R.id.tv_easy -> fragment.checkIfShowWordEasyTips { fragment.wordViewModel.selectWord(word) }
        }
    }
}

/*
 * Handles taps on child views of learned-word rows, choosing the action by the tapped view's id:
 * play the word's sound, toggle its collected state, show or hide its meaning, open its detail
 * page, or mark it easy. It reads the row and the player and view models from the fragment, so the
 * fragment's state must be ready before any tap.
 */
package com.zenlazo.learn.app.word.list.learned

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.voice.VoiceLoader
import com.zenlazo.learn.app.word.list.goWordDetail
import com.zenlazo.learn.app.word.utils.checkIfShowWordEasyTips

class WordLearnedClickListener(
    val fragment: WordLearnedListFragment,
    val adapter: WordLearnedListAdapter
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is looked up by position in the fragment's list adapter, not in the adapter
        // argument the library passes in.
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
                    // The current collect flag picks the call: a collected word is removed, and
                    // any other word is added.
                    if (dWord.collect) fragment.dictDetailViewModel.deleteDictWordCollect(dWord)
                    else fragment.dictDetailViewModel.dictWordCollect(dWord)
                }
            }
            R.id.tv_show_inter -> {
                if (word.dWord != null) {
                    // Only the row's flag changes here; notifyItemChanged makes the adapter rebind
                    // that one row, and convert reads showInter.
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
                    // The position is stored on the fragment before the detail page opens over the
                    // whole word list.
                    fragment.listId = position
                    fragment.goWordDetail(fragment.wordViewModel, fragment.wordList, position, 14)
                }
            }
            // Unlike the branches above, this one runs even when the row has no dWord.
            R.id.tv_easy -> fragment.checkIfShowWordEasyTips { fragment.wordViewModel.updateEasy(word) }
        }
    }
}

/*
 * Routes taps on a today-list row's child views by view id: showing or hiding the interpretation,
 * marking a word easy, opening its detail, collecting or uncollecting, and playing its sound.
 * Every branch except the easy action does nothing when the row's Word has no dWord.
 */
package com.zenlazo.learn.app.word.list.today

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.voice.VoiceLoader
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.list.goWordDetail
import com.zenlazo.learn.app.word.list.learned.WordLearnedListAdapter
import com.zenlazo.learn.app.word.utils.checkIfShowWordEasyTips

/**
 * Handles clicks on the child views of a today word list item.
 */
class WordTodayClickListener(
    val fragment: BaseWordTodayListFragment,
    val adapter: WordLearnedListAdapter
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the row from the fragment's adapter, not from the callback parameter, so position
        // must index that adapter's data.
        val word = fragment.adapter.data[position]

        when (view.id) {
            // Hides the interpretation and redraws only this row through the constructor's
            // adapter.
            R.id.tv_inter -> if (word.dWord != null) {
                word.showInter = false
                this.adapter.notifyItemChanged(position)
            }

            R.id.tv_show_inter -> if (word.dWord != null) {
              word.showInter = true
              this.adapter.notifyItemChanged(position)
            }

            R.id.tv_easy -> {
                // Unlike the other branches this has no dWord check; the word goes to
                // checkIfShowWordEasyTips wrapped in a WordSelectAction.
                fragment.checkIfShowWordEasyTips(WordSelectAction(fragment, word))
            }

            R.id.ll_word -> if (word.dWord != null) {
                // Stored before navigating; goWordDetail receives the whole wordList plus this
                // position.
                fragment.selectedPosition = position
                fragment.goWordDetail(fragment.wordViewModel, fragment.wordList, position, fragment.type)
            }

            R.id.iv_collect -> if (word.dWord != null) {
                val collect = word.dWord!!.collect
                // The current collect flag picks the call: a collected word is removed from
                // collections, any other is added.
                if (collect) {
                    fragment.detailViewModel.deleteDictWordCollect(word.dWord!!)
                } else {
                    fragment.detailViewModel.dictWordCollect(word.dWord!!)
                }
            }

            R.id.iv_sound -> if (word.dWord != null) {
                // Plays by the word's objectId and sound, using the fragment's player and download
                // view model.
                VoiceLoader.playWord(fragment.voicePlayer, word.dWord!!.objectId, word.dWord!!.sound, fragment.voiceDownloadViewModel)
            }

        }
    }

}

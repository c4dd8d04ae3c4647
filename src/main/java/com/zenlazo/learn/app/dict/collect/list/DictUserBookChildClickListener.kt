/*
 * Handles taps on child views inside a word row. The audio button plays the word's sound through
 * VoiceLoader, using the fragment's player and download view model. The collect button toggles
 * collection through the fragment's view model: it deletes the word when the word is selected and
 * adds it otherwise.
 */
package com.zenlazo.learn.app.dict.collect.list

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.voice.VoiceLoader

class DictUserBookChildClickListener(val fragment: DictUserBookListFragment) : OnItemChildClickListener
{
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // The row is read from the fragment's own adapter, not from the adapter parameter, so pos
        // must index that adapter's data.
        val word = fragment.adapter.data[pos]
        when(view.id) {
            R.id.word_audio -> {
                VoiceLoader.playWord(fragment.player, word.objectId, word.sound, fragment.voiceDownloadViewModel)
            }
            R.id.word_collect -> {
                if (word.selected) {
                    fragment.viewModel.deleteUserCollect(word.objectId)
                } else {
                    fragment.viewModel.addUserCollect(word.objectId)
                }
            }
        }
    }
}

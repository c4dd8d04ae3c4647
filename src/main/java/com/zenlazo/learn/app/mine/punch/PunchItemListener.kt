/*
 * Handles taps on the child views of a study day's word rows in CalendarWordListFragment. It reads
 * the row from its own adapter field rather than the callback's parameter and skips rows with no
 * dWord. It then dispatches on the tapped view's id to one of four actions: word detail
 * navigation, the meaning toggle, collecting, or voice playback. Each action uses the fragment's
 * view models and player.
 */
package com.zenlazo.learn.app.mine.punch

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.voice.VoiceLoader
import com.zenlazo.learn.app.word.calendar.CalendarWordListFragment
import com.zenlazo.learn.app.word.calendar.WordCalendarAdapter
import com.zenlazo.learn.app.word.list.goWordDetail

/** A study day's word rows: the word opens its cards, the meaning shows or hides, collect and voice. */
class PunchItemListener(
    private val fragment: CalendarWordListFragment,
    private val adapter: WordCalendarAdapter,
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val word = this.adapter.data[position]
        val dWord = word.dWord ?: return
        when (view.id) {
            R.id.start_dict -> {
                // The tapped position is stored on the fragment before navigating; it is the same
                // index goWordDetail receives.
                fragment.dayIndex = position
                fragment.goWordDetail(fragment.wordViewModel, fragment.wordList, position, 18)
            }
            R.id.layout_mem -> {
                word.showInter = !word.showInter
                // Only this row is redrawn, showing or hiding its meaning according to the flipped
                // showInter.
                this.adapter.notifyItemChanged(position)
            }
            R.id.layout_collect, R.id.image_collect -> {
                // Works as a toggle: a collected word is removed from the collection, otherwise it
                // is added.
                if (dWord.collect) fragment.dictDetailViewModel.deleteDictWordCollect(dWord)
                else fragment.dictDetailViewModel.dictWordCollect(dWord)
            }
            R.id.layout_voice -> VoiceLoader.playWord(fragment.player, dWord.objectId, dWord.sound, fragment.voiceDownloadViewModel)
        }
    }
}

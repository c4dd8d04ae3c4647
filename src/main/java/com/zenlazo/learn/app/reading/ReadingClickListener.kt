/*
 * Handles child clicks in the missed-word list. A click on the meaning button flips that row's
 * showInter and redraws only that row; clicks on other child views do nothing.
 */
package com.zenlazo.learn.app.reading

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.list.error.ErrorWordAdapter
import com.zenlazo.learn.app.word.list.error.WordErrorListFragment

/** A missed word's row: its meaning button shows or hides the meaning. */
class ReadingClickListener(private val fragment: WordErrorListFragment, private val adapter: ErrorWordAdapter) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val word = this.adapter.data[position]
        if (view.id == R.id.button_inter) {
            word.showInter = !word.showInter
            // Changing the flag alone redraws nothing. Notifying this one position is what makes
            // the change appear.
            this.adapter.notifyItemChanged(position)
        }
    }
}

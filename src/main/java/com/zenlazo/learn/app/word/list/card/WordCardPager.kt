/*
 * Replaces the pager's cards with the given words and redraws them all; the adapter must be a
 * WordCardAdapter.
 */
package com.zenlazo.learn.app.word.list.card

import androidx.viewpager2.widget.ViewPager2
import com.zenlazo.learn.app.word.card.WordCardAdapter
import com.zenlazo.learn.app.word.common.Word

/** Shows [words] as the pager's cards. */
fun ViewPager2.refreshData(words: List<Word>) {
    val cards = adapter as WordCardAdapter
    cards.data.clear()
    cards.data.addAll(words)
    cards.notifyDataSetChanged()
}

package com.zenlazo.learn.app.common.ext

import androidx.viewpager2.widget.ViewPager2
import com.zenlazo.learn.app.word.card.WordCardAdapter

/** The word cards' pager: [showAction] for each card shown, then [previousAction] or [nextAction] by the way it was reached. */
fun ViewPager2.bindCardPager(adapter: WordCardAdapter, showAction: (Int) -> Unit, previousAction: (Int) -> Unit, nextAction: (Int) -> Unit) {
    this.adapter = adapter
    var last = -1
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            showAction(position)
            if (last >= 0 && position < last) previousAction(position)
            if (last >= 0 && position > last) nextAction(position)
            last = position
        }
    })
}

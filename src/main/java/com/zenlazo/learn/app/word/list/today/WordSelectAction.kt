/*
 * Wraps selecting one word as a no-argument function that hands it to the fragment's shared
 * WordViewModel.
 */
package com.zenlazo.learn.app.word.list.today

import com.zenlazo.learn.app.word.common.Word

internal class WordSelectAction(
    private val fragment: BaseWordTodayListFragment,
    private val item: Word,
) : () -> Unit {
    override fun invoke() {
        fragment.wordViewModel.selectWord(item)
    }
}

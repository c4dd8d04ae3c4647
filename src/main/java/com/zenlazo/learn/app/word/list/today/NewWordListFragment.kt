/*
 * Fills the base today-list fragment with the shared view model's todayReciteList once its view
 * exists, or navigates back up when no word tuple has been loaded.
 */
package com.zenlazo.learn.app.word.list.today

import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word

/**
 * 新学单词
 */
class NewWordListFragment : BaseWordTodayListFragment() {

    override val type: Int = 19

    override val emptyMessage: String = "暂无需新学单词"

    override fun afterViewCreated() {
        val wordTuple = wordViewModel.wordTuple.value

        if (wordTuple != null) {
            val wordList = wordTuple.todayReciteList
            this.wordList = wordList.toMutableList()
            // The two lists are distinct objects holding the same Word items, so adding or
            // removing rows in one leaves the other unchanged.
            val displayList = ArrayList<Word>()
            displayList.addAll(wordList)
            this.dataWordList = displayList
        } else {
            // With no tuple there is nothing to show, so the fragment leaves its screen.
            findNavController().navigateUp()
        }
    }


}

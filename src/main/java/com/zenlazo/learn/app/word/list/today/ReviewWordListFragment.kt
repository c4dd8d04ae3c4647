/*
 * Fills the base today-list fragment with the shared view model's todayReviewList once its view
 * exists, or navigates back up when no word tuple has been loaded.
 */
package com.zenlazo.learn.app.word.list.today

import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word

/**
 * 待复习单词
 */
class ReviewWordListFragment : BaseWordTodayListFragment() {

    /**
     * Passed as fragment.type to goWordDetail when a row opens its detail screen.
     */
    override val type: Int = 20

    override val emptyMessage: String = "暂无需复习单词"

    override fun afterViewCreated() {
        val wordTuple = wordViewModel.wordTuple.value

        if (wordTuple != null) {
            val wordList = wordTuple.todayReviewList
            this.wordList = wordList.toMutableList()
            // Built apart from wordList, so changing the displayed rows does not change the list
            // handed to goWordDetail.
            val displayList = ArrayList<Word>()
            displayList.addAll(wordList)
            this.dataWordList = displayList
        } else {
            findNavController().navigateUp()
        }
    }
}

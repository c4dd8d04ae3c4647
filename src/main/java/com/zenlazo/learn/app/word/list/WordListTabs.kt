package com.zenlazo.learn.app.word.list

/** The word list's tabs in each mode, in the order the pager shows them. */
object WordListTabs {

    fun tabsFor(mode: WordListMode): List<WordListTab> = when (mode) {
        WordListMode.NORMAL -> listOf(WordListTab.LEARNED, WordListTab.NOT_LEARNED, WordListTab.EASY, WordListTab.ERROR)
        WordListMode.TODAY_PLAN -> listOf(WordListTab.NEED_RECITE, WordListTab.NEED_REVIEW)
    }

    fun firstTab(mode: WordListMode): WordListTab = tabsFor(mode).first()

    fun defaultTab(mode: WordListMode): WordListTab = firstTab(mode)
}

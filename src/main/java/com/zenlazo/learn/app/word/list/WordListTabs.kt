package com.zenlazo.learn.app.word.list

fun tabsFor(mode: WordListMode): List<WordListTab> = when (mode) {
    WordListMode.NORMAL -> listOf(
        WordListTab.LEARNED,
        WordListTab.NOT_LEARNED,
        WordListTab.EASY,
        WordListTab.ERROR,
    )
    WordListMode.TODAY_PLAN -> listOf(
        WordListTab.NEED_RECITE,
        WordListTab.NEED_REVIEW,
    )
}

/**
 * Every mode has tabs, so the fallback is never reached.
 */
fun firstTab(mode: WordListMode): WordListTab = tabsFor(mode).firstOrNull() ?: WordListTab.LEARNED

/** The functions above under the name their callers use; a mode opens on its first tab. */
object WordListTabs {
    fun tabsFor(mode: WordListMode): List<WordListTab> = com.zenlazo.learn.app.word.list.tabsFor(mode)

    fun firstTab(mode: WordListMode): WordListTab = com.zenlazo.learn.app.word.list.firstTab(mode)

    fun defaultTab(mode: WordListMode): WordListTab = firstTab(mode)
}

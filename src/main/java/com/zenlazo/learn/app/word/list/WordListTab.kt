/*
 * Tabs of the word list screen, passed as Int values, with LEARNED as the fallback.
 */
package com.zenlazo.learn.app.word.list

enum class WordListTab(val value: Int) {
    LEARNED(0),
    NOT_LEARNED(1),
    EASY(2),
    ERROR(3),
    NEED_RECITE(4),
    NEED_REVIEW(5);

    companion object
}

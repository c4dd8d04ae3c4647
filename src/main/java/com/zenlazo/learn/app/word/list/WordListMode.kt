/*
 * Display modes of the word list screen, passed as Int values, with NORMAL as the fallback.
 */
package com.zenlazo.learn.app.word.list

enum class WordListMode(val value: Int) {
    NORMAL(0),
    TODAY_PLAN(1);

    companion object
}

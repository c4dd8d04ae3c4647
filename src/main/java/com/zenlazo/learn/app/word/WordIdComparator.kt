/*
 * Orders words by ascending wordId, using its natural ordering.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.Word

import java.util.Comparator

class WordIdComparator : Comparator<Word> {
    override fun compare(o1: Word, o2: Word): Int {
        return compareValues(o1.wordId, o2.wordId)
    }
}

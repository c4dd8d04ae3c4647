package com.zenlazo.learn.app.word.utils

import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.word.common.Word

/** Word-list helpers the dictionary and word-detail loaders call. */
object WordListUtils {

    /**
     * Joins each word's meanings into its inter text (the same job as WordUtils.processDWordInter),
     * in place, before the words are stored.
     */
    fun formatDWordInters(list: List<DWord>) {
        for (dWord in list) {
            dWord.inter = dWord.inters.joinToString(separator = "；") { it.inter }
        }
    }

    /**
     * Runs [action] with the entry of the word before [position] (the callers pass the place after
     * the word just answered or played), when the list has one there.
     */
    fun withDWordAt(words: List<Word>?, position: Int, action: (DWord) -> Unit) {
        words?.getOrNull(position - 1)?.dWord?.let(action)
    }
}

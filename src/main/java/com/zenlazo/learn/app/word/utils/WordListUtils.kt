package com.zenlazo.learn.app.word.utils

import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.word.common.Word

/** Helpers over the study lists' words and their dictionary entries. */
object WordListUtils {

    /** Gives each entry without a one-line meaning one made of its meanings: "[名] 猫；[动] 走". */
    fun formatDWordInters(words: List<DWord>) {
        words.forEach { word ->
            if (word.inter.isBlank()) word.inter = word.inters.joinToString("；") { "[${it.illu}] ${it.inter}" }
        }
    }

    /** Runs [action] with the entry of the word at [position], when the list has one there. */
    fun withDWordAt(words: List<Word>, position: Int, action: (DWord) -> Unit) {
        words.getOrNull(position)?.dWord?.let(action)
    }
}

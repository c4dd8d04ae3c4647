/*
 * Marks a word easy by saving an unsynced copy, then copies easy and startTime onto the passed
 * word only after the insert succeeds.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordSelection

import util.StudyClock

internal suspend fun WordViewModel.setWordEasy(word: Word) {
    val clone: Word
    try {
        clone = word.copy()
        clone.objectId = word.objectId
        clone.sync = false
        clone.easy = 1
        // Only a zero or negative start time is replaced by the current clock.
        if (clone.startTime <= 0L) {
            clone.startTime = StudyClock.currentTime()
        }
        wordDao2().insert(clone)
    } catch (e: Throwable) {
        selectionLiveData.postValue(WordSelection(false, word, "设置简单出错了"))
        return
    }
    word.sync = false
    word.easy = clone.easy
    word.startTime = clone.startTime
    selectionLiveData.postValue(WordSelection(true, word, ""))
}

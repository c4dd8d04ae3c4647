/*
 * Clears a word's error counters by saving an unsynced copy with both counts zeroed, updates the
 * passed word only if that insert succeeds, and reports either outcome through
 * errorSelectionLiveData.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordSelection

private suspend fun WordViewModel.deleteWordError(word: Word) {
    try {
        val clone = word.copy()
        clone.objectId = word.objectId
        clone.sync = false
        clone.errorTimes = 0
        clone.errorReviewTimes = 0
        wordDao2().insert(clone)
    } catch (e: Throwable) {
        errorSelectionLiveData.postValue(WordSelection(false, word, "删除出错了"))
        return
    }
    word.sync = false
    word.errorTimes = 0
    word.errorReviewTimes = 0
    errorSelectionLiveData.postValue(WordSelection(true, word, ""))
}

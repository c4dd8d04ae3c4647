/*
 * Marks a reviewed word as wrong: a copy with errorTimes raised by one and sync cleared is
 * inserted first, and only after that succeeds is the in-memory word updated and a success result
 * posted; any thrown error posts a failed result instead.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordSaveResult
import com.zenlazo.learn.app.word.review.WordReview

// 复习时标记单词为错误
internal suspend fun reviewErrorAction(word: Word, model: WordViewModel, wordReview: WordReview, errorWordId: String) {
    runCatching {
        val errorWord = word.copy()
        // Gives the inserted copy the original's objectId.
        errorWord.objectId = word.objectId
        errorWord.sync = false
        errorWord.errorTimes = errorWord.errorTimes + 1
        WordViewModel.getWordRepository().insert(errorWord)
        errorWord
    }.onSuccess {
        word.sync = false
        word.errorTimes = it.errorTimes
        model.reviewResult.postValue(WordSaveResult(true, wordReview = wordReview, errorWordId = errorWordId))
    }.onFailure {
        model.reviewResult.postValue(WordSaveResult(false, wordReview = wordReview))
    }
}

/*
 * Failure callback for a word-note deletion, posting a failed OpResult for the word to the model's
 * collectEvent.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.OpResult
import com.zenlazo.learn.common.network.AppException

class DeleteWordNoteFailure(
    private val model: DictWordDetailViewModel,
    private val dWord: DWord
) : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        // Carries false, the word's objectId, an empty string and the exception's errorMsg.
        model.collectEvent.setValue(
            OpResult(
                false,
                dWord.objectId,
                "",
                p1.errorMsg
            )
        )
    }

}

/*
 * Success callback for a word-note deletion: it ignores its argument and posts an OpResult of the
 * word's objectId and an empty string to collectEvent.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.OpResult

class DeleteWordNoteSuccess(
    private val model: DictWordDetailViewModel,
    private val dWord: DWord
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        model.collectEvent.setValue(
            OpResult(
                dWord.objectId,
                ""
            )
        )
    }

}

/*
 * Failure callback for collecting a word into user books, posting a failed CollectResult to
 * exampleCollectState.
 */
package com.zenlazo.learn.app.dict.detail

import collect.CollectResult
import com.zenlazo.learn.common.network.AppException

class DictWordCollectToUserbookFailure(
    private val model: DictWordDetailViewModel,
    private val originCollects : BooleanArray,
    private val wordId: String
) : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        // Reports originCollects[0] as the collect state, so the array must hold at least one
        // value.
        model.exampleCollectState.setValue(
            CollectResult(
                false,
                originCollects[0],
                wordId,
                p1.errorMsg
            )
        )
    }
}

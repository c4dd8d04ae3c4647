/*
 * Publishes a failed word note update to the app-wide view model, carrying the word id, the
 * attempted note and the error message.
 */
package com.zenlazo.learn.app.dict.detail

import app.functions.OneArgFunction
import com.zenlazo.learn.app.dict.common.OpResult
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.network.AppException

/**
 * 单词笔记更新失败回调
 */
class UpdateWordNoteFailure(val wordId :String, val note :String) : OneArgFunction<AppException?, Unit?> {
    override fun invoke(p1: AppException?) {
        // p1 must be non-null or the !! throws and no result is published.
        appViewModel.wordNoteUpdateResult.value =
            OpResult(false, wordId, note, p1!!.errorMsg)
    }
}

/*
 * Publishes a successful word note update to the app-wide view model through the two-argument
 * OpResult; the reply p1 is never read.
 */
package com.zenlazo.learn.app.dict.detail

import app.functions.OneArgFunction
import com.zenlazo.learn.app.dict.common.OpResult
import com.zenlazo.learn.app.appViewModel

/**
 * 单词笔记更新成功回调
 */
class UpdateWordNoteSuccess(val wordId :String, val note :String) : OneArgFunction<Any?, Unit?> {
    override fun invoke(p1: Any?) {
        appViewModel.wordNoteUpdateResult.value =
            OpResult(wordId, note)
    }
}

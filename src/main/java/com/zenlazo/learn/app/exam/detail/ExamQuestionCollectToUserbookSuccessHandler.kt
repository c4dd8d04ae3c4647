/*
 * Builds the success callback for collecting a question into user books. It posts the response's
 * collect flags and the question's objectId on userbookCollectState.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import org.json.JSONArray

/**
 * Both arrays are fixed when the callback is built, before the request runs. deleteJsonArray may
 * be null and is passed on as is.
 */
internal fun examQuestionCollectToUserbookSuccessHandler(
    model: ExamQuestionDetailViewModel,
    question: ExamQuestion,
    saveJsonArray: JSONArray,
    deleteJsonArray: JSONArray?,
): (ExamQuestion) -> Unit = {
    model.userbookCollectState.setValue(
        CollectUiState2(
            true,
            it.collect,
            it.collectDef,
            question.objectId,
            saveJsonArray,
            deleteJsonArray
        )
    )
}

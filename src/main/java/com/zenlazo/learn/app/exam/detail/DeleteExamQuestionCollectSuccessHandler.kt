/*
 * Builds the success callback for removing a question from the default collection, posting the
 * response's collect flags on collectState.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import org.json.JSONArray

/**
 * objectId comes from the question captured before the call. removeIds is a one-element array
 * holding "default".
 */
internal fun deleteExamQuestionCollectSuccessHandler(
    model: ExamQuestionDetailViewModel,
    question: ExamQuestion
): (ExamQuestion) -> Unit = {
    val jsonArray = JSONArray()
    jsonArray.put("default")
    model.collectState.setValue(
        CollectUiState2(
            true,
            it.collect,
            it.collectDef,
            question.objectId,
            removeIds = jsonArray
        )
    )
}

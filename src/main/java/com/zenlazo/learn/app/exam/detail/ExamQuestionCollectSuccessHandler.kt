/*
 * Builds the success callback for adding a question to the default collection, posting the
 * response's flags on collectState.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import org.json.JSONArray

/**
 * The "default" array goes in the fifth, positional slot. That is the slot the userbook handler
 * fills with its save ids, while the delete handler passes its array as removeIds.
 */
internal fun examQuestionCollectSuccessHandler(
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
            jsonArray
        )
    )
}

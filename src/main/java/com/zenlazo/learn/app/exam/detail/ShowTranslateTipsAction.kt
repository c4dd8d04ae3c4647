/*
 * A no-argument callback that stores true under the AI translation tips key in the preferences
 * returned by the handler's sp call, then opens the question sheet for the held question from the
 * fragment.
 */
package com.zenlazo.learn.app.exam.detail

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.navToExamQuestionSheet
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.sp

internal class ShowTranslateTipsAction(
    private val handler: ExamQuestionListener,
    private val fragment: Fragment,
    private val question: ExamQuestion
) : () -> Unit {
    override fun invoke() {
        val config = handler.sp("shared_file_config_all")
        config.putBoolean(
            "key_exam_question_ai_translation_tips",
            true
        )
        fragment.navToExamQuestionSheet(question)
    }
}

/*
 * On click, with both a question and a listener present, reads a boolean flag from the
 * shared_file_config_all preferences. When the flag is set, the question sheet opens directly.
 * Otherwise a dialog states that the translation is machine-made, and its positive action,
 * ShowTranslateTipsAction, receives the handler, the host and the question.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View
import com.zenlazo.learn.app.common.ext.navToExamQuestionSheet
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialogWithDefaults
import com.zenlazo.learn.common.ext.sp as sharedPrefs

class TranslateTipClick(
    private val view: ExamQuestionDetailView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        view.question?.let { question ->
            view.listener?.let { handler ->
                val host = handler.host
                // A missing key reads as false, so the dialog appears until something sets this
                // flag.
                val tipHandled = handler.sharedPrefs("shared_file_config_all")
                    .getBoolean("key_exam_question_ai_translation_tips", false)
                if (tipHandled)
                    host.navToExamQuestionSheet(question)
                else
                    host.showConfirmDialogWithDefaults(
                        message = "当前阅读文章与听力原文是机器翻译，" +
                                "并非人工翻译，结果仅供参考，后续会逐步进行人工校对。",
                        positiveButtonText = "我知道了",
                        positiveAction = ShowTranslateTipsAction(handler, host, question),
                        negativeButtonText = "取消",
                    )
            }
        }
    }
}

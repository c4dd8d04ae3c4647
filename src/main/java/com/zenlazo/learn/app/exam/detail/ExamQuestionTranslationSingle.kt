/*
 * One row of the translation list: a paragraph and its translation.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.base.BaseEntity

data class ExamQuestionTranslationSingle(

        val title: String,
        val translation: String

): BaseEntity()

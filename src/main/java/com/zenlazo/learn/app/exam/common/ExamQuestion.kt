package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * An exam question: its subject and source lines, level (e.g. "N2"), title with translation, image
 * and audio, and the user's state on it (note, the number of books holding it and whether the default book does, the item
 * and scroll position shown last). type 0 is a plain question, the others have items.
 */
data class ExamQuestion(
    val title: String = "",
    val translation: String = "",
    val subject: String = "",
    val sType: String = "",
    val source: String = "",
    val level: String = "",
    val image: String = "",
    val audio: String = "",
    val type: Int = 0,
    var mode: ExamPaperMode = ExamPaperMode.EXERCISE,
    var note: String = "",
    var collect: Int = 0,
    var collectDef: Boolean = false,
    val items: ArrayList<ExamQuestionItem>? = null
) : BaseEntity() {
    var showSubject: Boolean = false
    var showSource: Boolean = false
    var showOriginNo: Boolean = false
    var currentItem: Int = 0
    var currentScrollY: Int = 0
    var animaId: String? = null
}

package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * An exam question: its subject and source lines, title with translation, image and audio, and
 * the user's state on it (note, collected in a book or the default book, the item and scroll
 * position shown last). type 0 is a plain question, others carry items.
 */
data class ExamQuestion(
    val title: String,
    val translation: String,
    val subject: String,
    val sType: String,
    val source: String,
    val image: String,
    val audio: String,
    val type: Int,
    var mode: ExamPaperMode,
    var note: String,
    var collect: Boolean,
    var collectDef: Boolean
) : BaseEntity() {
    var showSubject: Boolean = false
    var showSource: Boolean = false
    var showOriginNo: Boolean = false
    var currentItem: Int = 0
    var currentScrollY: Int = 0
    var animaId: String? = null
}

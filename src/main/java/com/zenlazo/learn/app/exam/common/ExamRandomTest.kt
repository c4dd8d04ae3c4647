package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * A choice of the random test (a question type or a level): its order and name, and whether it is
 * chosen. One choice is the same choice whether chosen or not (equality by order and name).
 */
data class ExamRandomTest(
    val no: Int,
    val title: String
) : BaseEntity() {
    var isSelected: Boolean = false

    /** [isSelected] under the name the view model reads. */
    val selected: Boolean get() = isSelected

    /** The choice's order, as the type listener reads it. */
    val id: Int get() = no
}

/*
 * Dispatches each click on the kind code its constructor sets. Kind 0 hands the stored toolbar to
 * the stored action. Kind 1 flips one test type's selection, re-adds that type to the view model's
 * list, sorts the list and asks the fragment to refresh.
 */
package com.zenlazo.learn.app.common.ext

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.zenlazo.learn.app.common.weight.hwr.tflite.SortKeyComparator
import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.app.exam.paper.random.ExamPaperRandomTestFragment

// kind 0: toolbar close action; kind 1: toggles a random test type in the exam fragment.
class MultiActionClickListener private constructor(
    private val kind: Int,
    private val payload: Any?,
    private val target: Any?,
) : View.OnClickListener {
    constructor(
        action: (androidx.appcompat.widget.Toolbar) -> kotlin.Unit,
        toolbar: androidx.appcompat.widget.Toolbar,
    ) : this(0, action, toolbar)

    constructor(randomTestTypes: java.util.ArrayList<com.zenlazo.learn.app.exam.common.ExamRandomTest>, fragment: com.zenlazo.learn.app.exam.paper.random.ExamPaperRandomTestFragment) : this(1, randomTestTypes, fragment)

    override fun onClick(view: View) {
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            val action = payload as (Toolbar) -> Unit
            val toolbar = target as Toolbar
            action(toolbar)
            return
        }

        @Suppress("UNCHECKED_CAST")
        val randomTestTypes = payload as ArrayList<ExamRandomTest>
        val fragment = target as ExamPaperRandomTestFragment
        // The clicked view's id is used as the index into randomTestTypes, so ids must equal list
        // positions starting at 0.
        val position = view.id
        view.isSelected = !view.isSelected
        randomTestTypes[position].isSelected = view.isSelected
        val viewModel = fragment.viewModel
        val examRandomTest = randomTestTypes[position]
        val k = examRandomTest.id
        val name = examRandomTest.title

        val list = viewModel.randomTestTypes
        // Removing and then re-adding means a toggled type is never listed twice. It is added back
        // even when deselected, since only its isSelected flag changes.
        if (list.contains(examRandomTest)) {
            list.remove(examRandomTest)
        }
        list.add(examRandomTest)
        if (list.size > 1) {
            list.sortWith(SortKeyComparator(1))
        }
        fragment.refreshSelection()
    }
}

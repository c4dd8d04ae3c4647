/*
 * Inflates one row for a subject test, showing its title with the question count, its score and a
 * checkbox. Toggling the checkbox writes the test's selected flag and then passes the item to the
 * holder callback.
 */
package com.zenlazo.learn.app.exam.paper.subject

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zenlazo.learn.app.exam.common.ExamPaperSubjectTest
import com.zenlazo.learn.databinding.ItemExamPaperSubjectTestBinding

class SubjectTestItemHolder(context: Context, item: ExamPaperSubjectTest, holder: (ExamPaperSubjectTest) -> Unit) {
    val rootView: RelativeLayout

    init {
        val binding = ItemExamPaperSubjectTestBinding.inflate(LayoutInflater.from(context), null, false)
        this.rootView = binding.root
        binding.textSubjectTitle.text = (item.title + " 共" + item.num + "小题")
        binding.textScore.text = (item.score.toInt().toString() + '分')
        // The state is set before the listener is attached, so filling in the row does not fire
        // the callback.
        binding.checkSubject.isChecked = item.selected
        binding.checkSubject.setOnCheckedChangeListener { _, isChecked ->
            item.selected = isChecked
            holder(item)
        }
    }
}

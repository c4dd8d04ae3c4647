/*
 * Click handler for one answer option. It makes the clicked button the only selected one and
 * records the option index as the item's answer and selected option. It then notifies the page's
 * answer listener.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestionItem
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.ItemExamQuestionOptionBinding

class ExamQuestionOptionClickListener(private val detailView: ExamQuestionDetailItemView, private val questionItem: ExamQuestionItem, private val optionIndex: Int) : View.OnClickListener {


    override fun onClick(view: View) {
        // Clearing every option first ensures each question has at most one selected option.
        detailView.optionBindings.forEach { obj: ItemExamQuestionOptionBinding -> obj.buttonOption.isSelected = false }
        view.isSelected = true
        // The answer is stored as the index string; for example, the third option gives "2".
        questionItem.answer = optionIndex.toString()
        LogUtil.log("selected answer is ${questionItem.rightAnswer}")
        questionItem.currentSelectedOption = optionIndex
        // Only exercise mode updates the show-answer button at this point.
        if (questionItem.mode == ExamPaperMode.EXERCISE) {
            detailView.updateShowAnswerButton(questionItem)
        }
        detailView.listener?.onRefresh()
    }
}

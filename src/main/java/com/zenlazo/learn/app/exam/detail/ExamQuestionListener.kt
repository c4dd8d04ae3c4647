package com.zenlazo.learn.app.exam.detail

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToExamQuestionNoteEdit
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.OpResult
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionItem

/**
 * What a question's detail view reports to its screen ([host]): the answers and pages of its items
 * (through [handler]) and the taps on its note and report.
 */
open class ExamQuestionListener(
    val host: BaseLoadingFragment<*, *>,
    val viewModel: ExamQuestionDetailViewModel,
    private val handler: ExamQuestionActionHandler,
) {
    fun notifyPageChanged(question: ExamQuestion?, position: Int) = handler.notifyPageChanged(question, position)

    fun notifyAnswerSelected(question: ExamQuestion?, position: Int) = handler.notifyAnswerSelected(question, position)

    open fun onAddNote(questionId: String?) = navToExamQuestionNoteEdit(host, questionId, null)

    open fun onDeleteNote(questionId: String?) = host.showMessage(
        "确定删除该条试题笔记吗？", negativeButtonText = "取消",
        positiveAction = { viewModel.deleteExamQuestionNote(questionId.orEmpty()) })

    open fun onErrorReport(questionId: String?) = AppHelpers.navigate(
        host.findNavController(), R.id.action_exam_question_detail_to_exam_question_edit,
        Bundle().apply { putString("bundle_key_id", questionId) })

    open fun onScrollViewScroll(scrollY: Int) {}

    open fun onQuestionItemSelected(item: ExamQuestionItem, question: ExamQuestion) {}

    open fun onQuestionItemPageSelected(position: Int, question: ExamQuestion) {}

    open fun onQuestionItemDrawAnima(question: ExamQuestion) {}
}

/** A plain question's single item view reports its selection. */
interface ExamQuestionDetailItemListener : ExamQuestionDetailItemView.AnswerListener {
    fun onItemSelected(item: ExamQuestionItem)
    override fun onAnswerShown() {}
    override fun onRefresh() {}
}

/** The detail screen's listener: answers and pages go nowhere further on this screen. */
fun BaseLoadingFragment<*, *>.createExamQuestionListener(viewModel: ExamQuestionDetailViewModel) =
    ExamQuestionListener(this, viewModel, ExamQuestionActionHandler(this, viewModel, AnswerSelectedNoOp, PageChangedNoOp))

/** A collect result for the shown question moves its collect icon. */
fun createObserverAction2(view: ExamQuestionDetailView): (CollectUiState2) -> Unit =
    { view.updateCollectState(it.collect, it.id, it.collectDef) }

/** A note result for the shown question shows the note. */
fun createObserverAction3(view: ExamQuestionDetailView): (OpResult) -> Unit = { view.updateNote(it.id, it.note) }

fun createObserverAction4(action: (ExamQuestion) -> Unit): (ExamQuestion) -> Unit = action

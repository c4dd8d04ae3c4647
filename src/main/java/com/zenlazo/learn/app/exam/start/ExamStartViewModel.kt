package com.zenlazo.learn.app.exam.start

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel

/**
 * The exam under way, shared by the screens of one activity: its paper, mode, questions and the
 * question shown. start() begins one; refresh() hands the current state to the observers again.
 */
class ExamStartViewModel : BaseViewModel() {

    var paper: ExamPaper? = null
    var mode = ExamPaperMode.EXAM
    val questions = ArrayList<ExamQuestion>()
    var startTime = 0L

    /** The index of the question shown; -1 while no exam is under way. */
    val currentIndex = MutableLiveData(-1)

    fun start(paper: ExamPaper, mode: ExamPaperMode, questions: List<ExamQuestion>, index: Int) {
        this.paper = paper
        this.mode = mode
        this.questions.clear()
        this.questions.addAll(questions)
        questions.forEach { question -> question.mode = mode }
        startTime = System.currentTimeMillis()
        currentIndex.value = index
    }

    fun refresh() {
        currentIndex.value = if (paper == null) -1 else currentIndex.value
    }
}

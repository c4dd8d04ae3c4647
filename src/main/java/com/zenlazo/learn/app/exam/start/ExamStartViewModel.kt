package com.zenlazo.learn.app.exam.start

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import com.zenlazo.learn.app.exam.common.ExamPaperReport
import app.viewmodel.EventLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.requestToLiveData
import org.json.JSONObject

/**
 * The exam under way, shared by the screens of one activity: its paper, mode, questions and the
 * question shown. start() begins one; refresh() hands the current state to the observers again;
 * submit() hands the answers in to be scored, and the record made comes back in [submitResult].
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
        // Each item takes the test's mode (the server's is EXERCISE): in EXAM mode a choice shows
        // nothing of the answer; in ANSWER mode (看解析) the answers show at once.
        questions.forEach { question ->
            question.mode = mode
            question.items?.forEach { if (mode == ExamPaperMode.ANSWER) it.showRightAnswer = true; it.mode = mode }
        }
        startTime = System.currentTimeMillis()
        currentIndex.value = index
    }

    fun refresh() {
        currentIndex.value = if (paper == null) -1 else currentIndex.value
    }

    /** The record of the test handed in, once (a screen opened later does not hear it again). */
    val submitResult = EventLiveData<Result2<ExamPaperHistory>>()

    /** The paper's sections taken: their indexes, ';'-separated. */
    fun subject(): String =
        paper?.items.orEmpty().mapIndexedNotNull { index, item -> if (item.selected) index else null }.joinToString(";")

    fun itemCount() = questions.sumOf { it.items.orEmpty().size }

    fun answeredCount() = questions.sumOf { question -> question.items.orEmpty().count { !it.answer.isNullOrEmpty() } }

    /** Hands the answers in (by item id; unanswered items are left out); the server scores them. */
    /** A random test handed in: its wrong answers joined the error book. */
    val randomSubmitResult = EventLiveData<Result2<Any>>()

    fun submit() {
        val paper = paper ?: return
        // A random test has no paper of the library (no id): its wrong questions go to the error book.
        if (paper.objectId.isEmpty()) {
            val wrong = questions.filter { question ->
                question.items.orEmpty().any { !it.answer.isNullOrEmpty() && it.answer != it.rightAnswer }
            }
            requestToLiveData({
                getApiService().addRandomErrorBookToCollect(AccountHelper.getUserId(), mapOf("questionIds" to wrong.joinToString(";") { it.objectId }))
            }, randomSubmitResult)
            return
        }
        val answers = JSONObject()
        questions.forEach { question ->
            question.items?.forEach { item -> if (!item.answer.isNullOrEmpty()) answers.put(item.objectId, item.answer) }
        }
        val modeName = when (mode) {
            ExamPaperMode.EXAM -> "考试模式"
            ExamPaperMode.EXERCISE -> "刷题模式"
            ExamPaperMode.ANSWER -> "看解析"
        }
        val sections = paper.items.filter { it.selected }.joinToString("/") { it.title }
        val body = mapOf(
            "paperId" to paper.objectId,
            "mode" to mode.ordinal.toString(),
            "subject" to subject(),
            "subtitle" to listOf(modeName, sections).filter { it.isNotBlank() }.joinToString(" · "),
            "startTime" to startTime.toString(),
            "endTime" to System.currentTimeMillis().toString(),
            "answers" to answers.toString(),
        )
        requestToLiveData({ getApiService().addExamPaperHistoryAndErrorItem(AccountHelper.getUserId(), body) }, submitResult)
    }

    /** A record's paper and questions with the answers given, to look through again. */
    val reportResult = EventLiveData<Result2<ExamPaperReport>>()

    fun loadReport(historyId: String) {
        requestToLiveData({ getApiService().findExamHistory(AccountHelper.getUserId(), mapOf("historyId" to historyId)) }, reportResult)
    }

    /**
     * Turns the test's questions (all, or [wrongOnly] those with an answer given wrong) into a look
     * through them: each item shows the answer given and the right one. False when none is left.
     */
    fun review(wrongOnly: Boolean): Boolean {
        val shown = ArrayList(questions.filter { question ->
            !wrongOnly || question.items.orEmpty().any { !it.answer.isNullOrEmpty() && it.answer != it.rightAnswer }
        })
        if (shown.isEmpty()) return false
        shown.forEach { question ->
            question.items?.forEach {
                it.mode = ExamPaperMode.ANSWER
                it.currentSelectedOption = it.answer?.toIntOrNull() ?: -1
                it.showRightAnswer = true
            }
        }
        start(paper ?: return false, ExamPaperMode.ANSWER, shown, 0)
        return true
    }
}

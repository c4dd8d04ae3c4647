/*
 * Builds the exam screens' routes, plus the dictionary search route, in the same pattern as the
 * dictionary routes. Arguments go into a Bundle under fixed keys, and AppHelpers.navigate opens
 * the destination, dropping any call within 500 ms of the last accepted one. Most routes run
 * inside runIfLoggedIn, but the question sheet and note edit routes navigate directly. The exam
 * start route is different: it sets up the exam on a view model the caller passes in and sends no
 * bundle. The file ends with aliases that reuse these routes, two of them under JVM names that
 * take the fragment first.
 */
package com.zenlazo.learn.app.common.ext

// The exam screens' routes, moved out of NaviExtKt.kt (still out of the build: it needs the other
// features' classes) so they build before the other screens.

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import java.util.ArrayList

/**
 * 前往考试试卷历史页
 */
fun Fragment.navToExamPaperHistory(paperId: String?) {
    // A null paper id is still put under the key, as a null string entry.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.examPaperHistoryFragment,
            Bundle().apply { putString("bundle_key_exam_paper", paperId) }
        )
    }
}

/**
 * 前往随机测试
 */
fun Fragment.navToExamPaperRandomTest() {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.examPaperRandomTestFragment)
    }
}

/**
 * 前往科目测试
 */
fun Fragment.navToExamPaperSubjectTest(paper: ExamPaper, restoreLastRecord: Boolean) {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.examPaperSubjectTestFragment,
            Bundle().apply {
                putSerializable("bundle_key_exam_paper", paper)
                putBoolean("bundle_key_restore_last_record", restoreLastRecord)
            }
        )
    }
}

/**
 * 前往错题本页
 */
fun Fragment.navToExamQuestionErrorBook() {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.examQuestionErrorBookFragment)
    }
}

/**
 * 前往考试试题收藏Sheet页
 */
fun Fragment.navToExamQuestionCollectSheet(question: ExamQuestion) {
    // The whole question object goes under bundle_key_id, the key other routes use for a String
    // id, so the destination has to read it as a Serializable.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.examQuestionCollectSheet,
            Bundle().apply { putSerializable("bundle_key_id", question) }
        )
    }
}

/**
 * 前往考试试卷试题详情页
 */
fun Fragment.navToExamQuestionDetail(examQuestionSearch: ExamQuestionSearch, from: Int) {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.examQuestionDetailFragment,
            Bundle().apply {
                putSerializable("bundle_key_search", examQuestionSearch)
                // The from value is passed through unchanged. The alias at the end that opens a
                // result from a history list sends 1 here.
                putInt("bundle_key_from", from)
            }
        )
    }
}

/**
 * 前往考试试题Sheet页
 */
fun Fragment.navToExamQuestionSheet(examQuestion: ExamQuestion) {
    // Unlike its neighbours, this route is not wrapped in runIfLoggedIn, so it navigates whenever
    // the throttle allows.
    AppHelpers.navigate(
        findNavController(),
        R.id.examQuestionSheet,
        Bundle().apply { putSerializable("bundle_key_question", examQuestion) }
    )
}

/**
 * 前往考试试题图片预览页
 */
fun Fragment.navToExamQuestionImageViewer(imageUrl: String?) {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.examQuestionImageViewer,
            Bundle().apply { putString("bundle_key_url", imageUrl) }
        )
    }
}

/**
 * 前往考试试题笔记编辑页
 */
fun navToExamQuestionNoteEdit(fragment: Fragment, noteId: String?, questionId: String?) {
    AppHelpers.navigate(
        fragment.findNavController(),
        R.id.examQuestionNoteEditFragment,
        Bundle().apply {
            // The note id goes under bundle_key_id and the question id under bundle_key_note, and
            // either may be null.
            putString("bundle_key_id", noteId)
            putString("bundle_key_note", questionId)
        }
    )
}

/**
 * 前往考试试题笔记页
 */
fun Fragment.navToExamQuestionNote() {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.examQuestionNoteFragment)
    }
}

/**
 * 前往考试练习搜索页
 */
fun Fragment.navToExamQuestionSearch() {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.examQuestionSearchFragment)
    }
}

/**
 * 前往考试试题用户收藏
 */
fun Fragment.navToExamQuestionUserBook() {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.examQuestionUserBookFragment)
    }
}

/**
 * 前往考试结果页
 */
fun Fragment.navToExamResult(from: Int, history: ExamPaperHistory) {
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(
            findNavController(),
            R.id.examResultFragment,
            Bundle().apply {
                putInt("bundle_key_from", from)
                putSerializable("bundle_key_history", history)
            }
        )
    }
}

/**
 * 前往考试Start页
 */
fun Fragment.navToExamStart(
    viewModel: ExamStartViewModel,
    examPaper: ExamPaper,
    mode: ExamPaperMode,
    questions: ArrayList<ExamQuestion>
) {
    // The exam is started on the caller's view model before, and outside, the runIfLoggedIn block.
    // This call therefore happens whether or not the navigation that follows is run or throttled,
    // and 0 is passed as its last argument.
    viewModel.start(examPaper, mode, questions, 0)
    runIfLoggedIn(findNavController()) {
        // No bundle is sent, so the start screen receives nothing from this route beyond the
        // destination id.
        AppHelpers.navigate(findNavController(), R.id.examStartFragment)
    }
}

/**
 * 前往词典搜索页
 */
fun Fragment.navToDictSearch() {
    // The dictionary search route sits here with the exam routes and is built the same way, gated
    // by runIfLoggedIn.
    runIfLoggedIn(findNavController()) {
        AppHelpers.navigate(findNavController(), R.id.dictSearchFragment)
    }
}

/** The questions of a paper, started as an exam: the same route as [navToExamStart]. */
fun Fragment.navToExamQuestionList(
    viewModel: ExamStartViewModel,
    examPaper: ExamPaper,
    mode: ExamPaperMode,
    questions: ArrayList<ExamQuestion>
) = navToExamStart(viewModel, examPaper, mode, questions)

/** A past exam's result, opened from a history list. */
fun Fragment.navToExamDetail(history: ExamPaperHistory) = navToExamResult(1, history)

/** The result route called with its fragment first, as ViewActionListener calls it. */
@JvmName("navToExamResultOf")
fun navToExamResult(fragment: Fragment, from: Int, history: ExamPaperHistory) = fragment.navToExamResult(from, history)

/** The question route called with its fragment first, as ViewActionListener calls it. */
@JvmName("navToExamQuestionDetailOf")
fun navToExamQuestionDetail(fragment: Fragment, examQuestionSearch: ExamQuestionSearch, from: Int) =
    fragment.navToExamQuestionDetail(examQuestionSearch, from)

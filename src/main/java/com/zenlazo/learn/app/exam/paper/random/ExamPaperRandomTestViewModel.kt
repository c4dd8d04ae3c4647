/*
 * Holds the saved type and level choices for a random exam, checks whether the current setup can
 * be used, and requests questions, with the result published to examQuestionsResult. loadQuestions
 * does no checking of its own, so callers can run isConfigInvalid first to catch an empty
 * selection or a bad count.
 */
package com.zenlazo.learn.app.exam.paper.random

import androidx.lifecycle.MutableLiveData
import app.result.Result2 as Result
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.requestToLiveData
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.solify.SolifyArrayList

class ExamPaperRandomTestViewModel : BaseViewModel() {
    val randomTestTypes = SolifyArrayList<ExamRandomTest>("key_exam_random_test_type", 10)
    val randomTestLevels = SolifyArrayList<ExamRandomTest>("key_exam_random_test_level", 30)
    val examQuestionsResult = MutableLiveData<Result<ArrayList<ExamQuestion>>>()

    /**
     * Returns true when no type is selected, no level is selected, or the saved question count is
     * outside 1 to 50; the count defaults to 10 when it has never been stored.
     */
    fun isConfigInvalid(): Boolean {
        var hasSelectedType = false
        run {
            randomTestTypes.forEach { if (it.selected) hasSelectedType = true }
        }
        var hasSelectedLevel = false
        run {
            randomTestLevels.forEach { if (it.selected) hasSelectedLevel = true }
        }
        val settings = sp("shared_file_config_all")
        val num: Int = settings.getInt("key_exam_random_test_num", 10)
        // For example, counts of 0 or 51 make the setup invalid, while 1 and 50 are allowed.
        return !hasSelectedType || !hasSelectedLevel || num <= 0 || num > 50
    }

    /** Asks for [num] random questions of the chosen types and levels (their names, ';'-separated). */
    fun loadQuestions(num: Int) {
        requestToLiveData({
            // Only the selected entries are sent, so with titles A and B selected, types becomes
            // "A;B".
            getRandomExamQuestionList(hashMapOf(
                "types" to randomTestTypes.filter { it.selected }.joinToString(";") { it.title },
                "levels" to randomTestLevels.filter { it.selected }.joinToString(";") { it.title },
                "num" to num.toString(),
            ))
        }, examQuestionsResult)
    }
}

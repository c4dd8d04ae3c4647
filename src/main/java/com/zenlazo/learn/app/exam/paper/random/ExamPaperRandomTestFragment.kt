/*
 * Sets up a random practice. The user picks question types and levels in two flow layouts and
 * enters a count; the choices persist in the view model and the count in shared preferences
 * between visits. Start saves the count and, if the view model accepts the configuration, asks for
 * a draw. When a draw was asked for, the result becomes a one-section paper built on the spot,
 * which is handed with the questions to the start screen in EXERCISE mode.
 */
package com.zenlazo.learn.app.exam.paper.random

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.app.common.ext.MultiActionClickListener
import com.zenlazo.learn.app.common.ext.navToExamStart
import com.zenlazo.learn.app.common.ext.runIfMember
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamPaperSubjectTest
import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentExamPaperRandomTestBinding
import com.zenlazo.learn.databinding.ItemExamRandomTestBinding

/**
 * The random test's set-up: question types and levels to choose (kept between visits) and the
 * number of questions; start draws them and practises them one by one (EXERCISE mode).
 */
class ExamPaperRandomTestFragment : BaseLoadingFragment<ExamPaperRandomTestViewModel, FragmentExamPaperRandomTestBinding>() {

    /**
     * Scoped to the activity, so the start screen reached through navToExamStart shares this same
     * instance.
     */
    private val startViewModel by activityViewModels<ExamStartViewModel>()

    /** The question types offered, in their order; each view's id is its index here. */
    private val types = arrayListOf(
        ExamRandomTest(0, "文字・語彙"), ExamRandomTest(1, "文法"), ExamRandomTest(2, "読解"), ExamRandomTest(3, "聴解"),
    )

    /**
     * Same order and indexing as the types: each level view's id is its index in this list.
     */
    private val levels = arrayListOf(
        ExamRandomTest(0, "N5"), ExamRandomTest(1, "N4"), ExamRandomTest(2, "N3"), ExamRandomTest(3, "N2"), ExamRandomTest(4, "N1"),
    )

    /** Set while a draw is asked for: the last draw, heard again when the screen comes back, starts nothing. */
    private var drawing = false

    override fun createObserver() {
        // Results are ignored unless a draw is pending, and the flag is cleared before handling,
        // so each asked-for result is acted on once.
        viewModel.examQuestionsResult.observe(viewLifecycleOwner) { result ->
            if (!drawing) return@observe
            drawing = false
            handleResult(result, { questions ->
                if (questions.isEmpty()) {
                    // An empty draw shows this toast and stays on the set-up screen, instead of
                    // starting a paper with no questions.
                    showFragmentToast("没有符合条件的题目")
                    return@handleResult
                }
                // The section and the paper are made here from the draw, with the drawn count
                // passed to both, e.g. 20 drawn questions give 20 in each; each new paper also
                // gets the current time.
                val section = ExamPaperSubjectTest("随机刷题", questions.size, 0f, 0, true)
                val paper = ExamPaper("随机刷题", System.currentTimeMillis(), null, 0, 0f, 0f, 0, questions.size, listOf(section), null)
                navToExamStart(startViewModel, paper, ExamPaperMode.EXERCISE, questions)
            }, {
                showFragmentToast(it.errorMsg)
                // Random questions are for members: a refusal leads to membership.
                if (it.errCode == 8122) AppHelpers.findNavController(this).runIfMember {}
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setupToolbar("随机刷题") { findNavController().navigateUp() }
        val inflater = LayoutInflater.from(requireContext())
        // A type shows as chosen only if the view model holds an equal entry marked selected, so
        // choices made on an earlier visit come back.
        types.forEachIndexed { index, type ->
            type.isSelected = viewModel.randomTestTypes.any { it == type && it.isSelected }
            binding.flowType.addView(choiceView(inflater, index, type).apply {
                setOnClickListener(MultiActionClickListener(types, this@ExamPaperRandomTestFragment))
            })
        }
        // Levels are restored in the same way as types.
        levels.forEachIndexed { index, level ->
            level.isSelected = viewModel.randomTestLevels.any { it == level && it.isSelected }
            binding.flowLevel.addView(choiceView(inflater, index, level).apply {
                // The level's choice is kept as the type listener keeps a type's.
                setOnClickListener { view ->
                    view.isSelected = !view.isSelected
                    // The view's new state is copied onto the level, so refreshSelection and the
                    // view model's list both see it.
                    level.isSelected = view.isSelected
                    viewModel.randomTestLevels.remove(level)
                    viewModel.randomTestLevels.add(level)
                    // After the remove and add, the list holds this level once with its current
                    // state; sorting moves the appended entry back among the others.
                    viewModel.randomTestLevels.sortWith(KeyOrderComparator(0))
                    refreshSelection()
                }
            })
        }
        // The count shown is the one saved at the last start, or 10 the first time.
        binding.editNum.setText(sp("shared_file_config_all").getInt("key_exam_random_test_num", 10).toString())
        refreshSelection()
        binding.buttonStart.setDebouncedClickListener {
            // Text that is not a whole number becomes 0, and the count is saved before the check,
            // so even a rejected count is shown on the next visit.
            val num = binding.editNum.text?.toString()?.toIntOrNull() ?: 0
            sp("shared_file_config_all").put("key_exam_random_test_num", num)
            if (viewModel.isConfigInvalid()) {
                showFragmentToast("请选择题型和等级，题目数量为1-50")
            } else {
                // Set before the request, so the observer acts on the answer to this draw.
                drawing = true
                viewModel.loadQuestions(num)
            }
        }
    }

    /**
     * Each choice is one inflated item view whose id is its index, whose text is the title and
     * whose selected state matches the choice. flowType only supplies layout parameters here,
     * because the view is not attached at inflation.
     */
    private fun choiceView(inflater: LayoutInflater, index: Int, choice: ExamRandomTest): View =
        ItemExamRandomTestBinding.inflate(inflater, binding.flowType, false).root.apply {
            id = index
            text = choice.title
            isSelected = choice.isSelected
        }

    /** The headings count the choices made. */
    fun refreshSelection() {
        // The counts come from the local lists, which the click handlers update; e.g. two levels
        // selected gives "等级（已选2）".
        binding.textQuestionType.text = "题型（已选${types.count { it.isSelected }}）"
        binding.textQuestionLevel.text = "等级（已选${levels.count { it.isSelected }}）"
    }
}

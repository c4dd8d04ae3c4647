package com.zenlazo.learn.app.exam.result

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import android.view.View
import app.ui3.CallbackDispatcher
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToExamAnswer
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.app.exam.common.ExamPaperHistoryItem
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentExamResultBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A test's result (argument bundle_key_history): score, right and wrong, time taken, pass or fail,
 * and each section's figures. from 0: the test just handed in (back leaves the test too); from 1:
 * a record opened from a history list.
 */
class ExamResultFragment : BaseLoadingFragment<BaseViewModel, FragmentExamResultBinding>() {

    private val startViewModel by activityViewModels<ExamStartViewModel>()

    var from = 0

    var history: ExamPaperHistory? = null

    /** Whether the look through the record asked for its wrong answers only. */
    private var wrongOnly = false

    override fun createObserver() {
        startViewModel.reportResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, { report ->
                startViewModel.start(report.paper, ExamPaperMode.ANSWER, report.list, 0)
                review(wrongOnly)
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        from = arguments?.getInt("bundle_key_from", 0) ?: 0
        history = arguments?.getSerializable("bundle_key_history") as? ExamPaperHistory
        val back = {
            if (from == 0) {
                findNavController().popBackStack(R.id.examStartFragment, true)
            } else {
                findNavController().navigateUp()
            }
        }
        binding.toolbar.setNavigationClick { back() }
        // The back key leaves as the toolbar's back does: after a hand-in, not to the test handed in.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { back() }
        val history = history ?: return
        binding.textTitle.text = history.title
        binding.textSubtitle.text = history.subtitle
        binding.textScore.text = formatScore(history.score)
        binding.textTotalScore.text = "/${formatScore(history.totalScore)}分"
        binding.progressScore.progress = if (history.totalScore > 0) history.score * 100 / history.totalScore else 0f
        val items = history.items.orEmpty()
        val num = items.sumOf { it.num }
        val correct = items.sumOf { it.correctNum }
        val error = items.sumOf { it.errorNum }
        binding.textCorrectNum.text = "答对：$correct"
        binding.textErrorNum.text = "答错：$error"
        binding.textTotalNum.text = "共${num}题"
        val accuracy = if (num > 0) correct * 100 / num else 0
        binding.textAccuracy.text = "$accuracy%"
        binding.progressAccuracy.progress = accuracy.toFloat()
        val seconds = (history.endTime - history.startTime).coerceAtLeast(0) / 1000
        binding.textRealTime.text = "${seconds / 60}分${seconds % 60}秒"
        binding.textEndTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(history.endTime))
        binding.imagePassFail.setImageResource(if (history.pass) R.drawable.ic_option_right else R.drawable.ic_option_wrong)
        items.forEach { addSection(it) }
        binding.buttonAnswer.setDebouncedClickListener { lookThrough(false) }
        binding.buttonWrong.setDebouncedClickListener { lookThrough(true) }
    }

    /** All the answers, or the wrong ones: the test just handed in has its questions at hand, a record asks for them. */
    private fun lookThrough(wrongOnly: Boolean) {
        this.wrongOnly = wrongOnly
        if (from == 0) review(wrongOnly) else startViewModel.loadReport(history?.objectId.orEmpty())
    }

    private fun review(wrongOnly: Boolean) {
        if (startViewModel.review(wrongOnly)) {
            navToExamAnswer()
        } else {
            showFragmentToast("没有答错的题目")
        }
    }

    /** One section's row: its title and number of questions, right, wrong, unanswered, score. */
    private fun addSection(item: ExamPaperHistoryItem) {
        binding.layoutHistoryItem.addView(CallbackDispatcher(requireContext(), item).target as View)
    }

    companion object {
        /** A score with its tenths only where it has any: 45 as "45", 45.5 as "45.5". */
        fun formatScore(score: Float) = if (score % 1f == 0f) score.toInt().toString() else "%.1f".format(score)
    }
}

package com.zenlazo.learn.app.exam.start

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import com.zenlazo.learn.app.common.ext.navToDictSearch
import com.zenlazo.learn.app.common.ext.navToExamAnswerSheet
import com.zenlazo.learn.app.common.ext.navToExamResult
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.custom.CountDownTextView
import com.zenlazo.learn.app.common.weight.custom.CountDownTextView.Companion.start2
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionItem
import com.zenlazo.learn.app.exam.detail.ExamQuestionActionHandler
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailView
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailViewModel
import com.zenlazo.learn.app.exam.detail.ExamQuestionListener
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentExamStartBinding

/**
 * The test under way ([ExamStartViewModel]): one page a question, the time left, the number
 * answered; the answer sheet jumps to a question; handing in (or the time running out) scores the
 * test and opens its result. In ANSWER mode (examAnswerFragment, from a result) the same pages show
 * the answers given and the right ones, with nothing to hand in.
 */
class ExamStartFragment : BaseLoadingFragment<ExamQuestionDetailViewModel, FragmentExamStartBinding>() {

    private val startViewModel by activityViewModels<ExamStartViewModel>()

    override fun createObserver() {
        startViewModel.currentIndex.observe(viewLifecycleOwner) { index ->
            if (index >= 0 && index != binding.viewPager.currentItem) {
                binding.viewPager.setCurrentItem(index, false)
            }
            updateDone()
        }
        startViewModel.submitResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, { history ->
                navToExamResult(0, history)
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
        startViewModel.randomSubmitResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                showFragmentToast("答错的题目已加入错题本")
                findNavController().navigateUp()
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Nothing under way (the screen restored without its test): back to where it came from.
        if (startViewModel.paper == null) {
            findNavController().navigateUp()
            return
        }
        binding.buttonBack.setDebouncedClickListener { findNavController().navigateUp() }
        binding.buttonSearch.setDebouncedClickListener { navToDictSearch() }
        binding.buttonSheet.setDebouncedClickListener { navToExamAnswerSheet() }
        binding.textSubmit.setDebouncedClickListener { startViewModel.submit() }

        val listener = object : ExamQuestionListener(this, viewModel,
            ExamQuestionActionHandler(this, viewModel, { _, _ -> updateDone() }, { _, _ -> })) {
            override fun onQuestionItemSelected(item: ExamQuestionItem, question: ExamQuestion) = updateDone()
        }
        val questions = startViewModel.questions
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = questions.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = ExamQuestionDetailView(container.context)
                page.listener = listener
                page.bindQuestion(questions[position])
                container.addView(page.root)
                return page.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                startViewModel.currentIndex.value = position
            }
        })

        if (startViewModel.mode == ExamPaperMode.ANSWER) {
            binding.textSubmit.setGone()
            binding.textCountdown.setGone()
            return
        }
        // The time of the sections taken; when it runs out the test is handed in as it stands.
        val minutes = startViewModel.paper?.items.orEmpty().filter { it.selected }.sumOf { it.duration }
        binding.textCountdown.setListener(object : CountDownTextView.FinishListener {
            override fun onFinish() = startViewModel.submit()
        })
        binding.textCountdown.start2(minutes, startedAt = startViewModel.startTime)
    }

    /** "answered/all" over the items of the test. */
    private fun updateDone() {
        if (view == null) return
        binding.textDoneAndAll.text = "${startViewModel.answeredCount()}/${startViewModel.itemCount()}"
    }
}

/*
 * Reads the questions shared through ExamStartViewModel and counts their items, then builds a tree
 * of views: a section header, the type headers inside it, and numbered cells inside those. A cell
 * sets the view model's currentIndex and goes back; the test screen observes currentIndex and
 * turns to that page.
 */
package com.zenlazo.learn.app.exam.start

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentExamAnswerSheetBinding
import com.zenlazo.learn.databinding.ItemExamAnswerSheetCtypeBinding
import com.zenlazo.learn.databinding.ItemExamAnswerSheetSingleBinding
import com.zenlazo.learn.databinding.ItemExamAnswerSheetStypeBinding

/**
 * The answer sheet of the test under way: its questions numbered by section (subject) and type
 * (sType), the answered ones marked; a number goes back to its question. Right and wrong are
 * counted where the mode shows the answers.
 */
class ExamAnswerSheetFragment : BaseLoadingFragment<BaseViewModel, FragmentExamAnswerSheetBinding>() {

    private val startViewModel by activityViewModels<ExamStartViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClick { findNavController().navigateUp() }
        val inflater = LayoutInflater.from(requireContext())
        // Counts are over items, not questions: two questions of 3 and 2 items with 4 answered
        // show 已答 4 and 未答 1.
        val items = startViewModel.questions.flatMap { it.items.orEmpty() }
        val done = items.count { !it.answer.isNullOrEmpty() }
        binding.textDone.text = "已答 $done"
        binding.textNotDo.text = "未答 ${items.size - done}"
        if (startViewModel.mode == ExamPaperMode.EXAM) {
            binding.textCorrect.setGone()
            binding.textError.setGone()
        } else {
            // Only answered items are compared, so an unanswered item counts as neither right nor
            // wrong; right means plain equality with rightAnswer.
            val shown = items.filter { !it.answer.isNullOrEmpty() }
            binding.textCorrect.text = "答对 ${shown.count { it.answer == it.rightAnswer }}"
            binding.textError.text = "答错 ${shown.count { it.answer != it.rightAnswer }}"
        }

        // One running number through every section and type, so the cells read 1, 2, 3 through the
        // whole sheet.
        var number = 0
        var ctype: ItemExamAnswerSheetCtypeBinding? = null
        var stype: ItemExamAnswerSheetStypeBinding? = null
        startViewModel.questions.forEachIndexed { index, question ->
            if (ctype?.textCtype?.text?.toString() != question.subject) {
                ctype = ItemExamAnswerSheetCtypeBinding.inflate(inflater, binding.layoutAnswerSheet, true).apply {
                    textCtype.text = question.subject
                }
                stype = null
            }
            if (stype?.textStype?.text?.toString() != question.sType) {
                stype = ItemExamAnswerSheetStypeBinding.inflate(inflater, ctype!!.layoutStype, true).apply {
                    textStype.text = question.sType
                }
            }
            // Each item gets its own cell, but its click uses the question's index, so all items
            // of one question lead to the same page.
            question.items.orEmpty().forEach { item ->
                number++
                ItemExamAnswerSheetSingleBinding.inflate(inflater, stype!!.layoutSingle, true).textSingle.apply {
                    text = number.toString()
                    isSelected = !item.answer.isNullOrEmpty()
                    setDebouncedClickListener {
                        startViewModel.currentIndex.value = index
                        // Labelled so that the fragment's navigation controller is the one used
                        // from inside the TextView's apply block.
                        this@ExamAnswerSheetFragment.findNavController().navigateUp()
                    }
                }
            }
        }
    }
}

/*
 * Shows an exam question's text paragraph by paragraph beside its translation. initView takes the
 * serialized question from the arguments and splits both title and translation at closing
 * paragraph tags. It builds one ExamQuestionTranslationSingle per pair for the adapter. The
 * recycler gets a linear layout and 10dp spacing, and the switch gets a SelectAllCheckedListener.
 * A question missing either text closes the screen instead.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.dict.collect.add.SelectAllCheckedListener
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setNavigationClick as setToolbarBack
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentExamQuestionTranslationBinding
import app.ui2.setGone
import util.displayMetrics

class ExamQuestionTranslationFragment:
    BaseLoadingFragment<BaseViewModel, FragmentExamQuestionTranslationBinding>(){

    private var question: ExamQuestion? = null

    /**
     * Created lazily with titles shown. initView may turn titles off before setList hands it the
     * rows.
     */
    val translationAdapter: ExamQuestionTranslationAdapter by lazy {
        ExamQuestionTranslationAdapter(ArrayList(), R.layout.item_exam_question_translate).apply {
            titleVisible = true
        }
    }

    override fun createObserver() {
        viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            question = it.getSerializable("bundle_key_question") as ExamQuestion?
        }
        // Stays empty when the question argument is missing, which leaves an empty list on screen.
        val data = arrayListOf<ExamQuestionTranslationSingle>()
        question?.let {
            if (it.title.isNotEmpty() && it.translation.isNotEmpty()) {
                // Paragraphs are paired by index. split drops the delimiter, so it is appended
                // back. Example: "<p>a</p><p>b</p>" splits to ["<p>a", "<p>b", ""]; the trailing
                // empty piece is dropped, giving two rows.
                val titleSplit = it.title.split("</p>").dropLastWhile { p -> p.isEmpty() }
                val transSplit = it.translation.split("</p>").dropLastWhile { p -> p.isEmpty() }
                if (titleSplit.size == transSplit.size) {
                    repeat(titleSplit.size) { i ->
                        data.add(
                            ExamQuestionTranslationSingle(
                                titleSplit[i] + "</p>",
                                transSplit[i] + "</p>")
                        )
                    }
                } else {
                    // The paragraph counts differ, so they cannot be paired. The switch is hidden,
                    // titles are turned off, and only translation rows are built. Example: one
                    // title paragraph against two translation paragraphs gives two rows with empty
                    // titles.
                    binding.switchTranslate.setGone()
                    translationAdapter.titleVisible = false
                    repeat(transSplit.size) { i ->
                        data.add(
                            ExamQuestionTranslationSingle("", transSplit[i] + "</p>")
                        )
                    }
                }
            } else {
                // Returning here skips the toolbar, adapter and recycler setup below.
                findNavController().navigateUp()
                return
            }
        }
        binding.apply {
            setToolbarBack({ this@ExamQuestionTranslationFragment.findNavController().navigateUp() }, toolbar)
            translationAdapter.setList(data)
            recycler.setupRecycler(LinearLayoutManager(context), translationAdapter)
            // Converts 10dp to pixels, rounded to the nearest whole number. At density 2.75, 27.5
            // + 0.5 = 28.0, giving 28 px.
            recycler.addItemDecoration(
                SpaceItemDecoration(
                    (10.0f * displayMetrics().density + 0.5f).toInt(),
                    false)
            )
            switchTranslate.setOnCheckedChangeListener(SelectAllCheckedListener(this@ExamQuestionTranslationFragment, 1))
        }

    }

}

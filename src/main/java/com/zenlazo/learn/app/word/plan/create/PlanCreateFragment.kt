/*
 * Builds a plan from the Wordbook argument: the book's name is shown, and the plan name comes from
 * the name page's saved-state result or falls back to the book's name. Create checks that a book
 * and a positive daily number exist, then calls createPlan; on success the shared word data
 * reloads and every screen above the main one is popped.
 */
package com.zenlazo.learn.app.word.plan.create

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.NavToRecitePlanCreateNameEdit
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentPlanCreateBinding

/**
 * 创建计划 over the wordbook of bundle_key_wordbook (a user book or a shared book where
 * bundle_key_is_userbook): its name (its own page) and daily number; the new plan becomes the learning one.
 */
class PlanCreateFragment : BaseLoadingFragment<RecitePlanViewModel, FragmentPlanCreateBinding>() {

    private val wordViewModel: WordViewModel by activityViewModels()

    /**
     * Read again on each access; null when the argument is missing or is not a Wordbook.
     */
    private val wordbook get() = arguments?.getSerializable("bundle_key_wordbook") as? Wordbook

    override fun initView() {
        binding.toolbar.setupToolbar("创建计划") { findNavController().navigateUp() }
        val book = wordbook
        binding.textBook.text = book?.name.orEmpty()
        val handle = findNavController().currentBackStackEntry!!.savedStateHandle
        // The name page stores its result under this key on this entry's savedStateHandle, and it
        // is read whenever the view is built, so coming back shows the chosen name.
        binding.textName.text = handle.get<String>("bundleKeyPlanName") ?: book?.name.orEmpty()
        binding.textName.setOnClickListener {
            NavToRecitePlanCreateNameEdit(this, binding.textName.text.toString())(findNavController())
        }
        binding.buttonCreate.setOnClickListener {
            // Empty or non-numeric text gives null, and 0 or less is refused too, e.g. "abc" or
            // "0" both end in the toast.
            val num = binding.editDailyNum.text.toString().toIntOrNull()
            when {
                book == null -> showFragmentToast("没有选择词库")
                num == null || num <= 0 -> showFragmentToast("请输入每日新学单词数")
                else -> viewModel.createPlan(book.objectId, binding.textName.text.toString(), num)
            }
        }
    }

    override fun createObserver() {
        viewModel.planResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                wordViewModel.reloadData()
                // Passing false keeps the main screen and removes everything above it.
                findNavController().popBackStack(R.id.mainFragment, false)
            }, { showFragmentToast(it.errorMsg) })
        }
    }
}

/*
 * Edits the learning plan's daily number of new words; its name is changed on its own page.
 * initListener fills both from the locally saved plan, and save sends only dailyWordNum through
 * updatePlan; on success the shared word data reloads and the screen goes back.
 */
package com.zenlazo.learn.app.word.plan.edit

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.common.ext.navToRecitePlanNameEdit
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.utils.RecitePlanUtils
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentPlanEditBinding

/** 计划设置: the learning plan's name (its own page) and its daily number of new words. */
class PlanEditFragment : BaseLoadingFragment<RecitePlanViewModel, FragmentPlanEditBinding>() {

    private val wordViewModel: WordViewModel by activityViewModels()

    override fun initView() {
        binding.toolbar.setupToolbar("计划设置") { findNavController().navigateUp() }
        binding.textName.setOnClickListener { navToRecitePlanNameEdit() }
        binding.buttonSave.setOnClickListener {
            val num = binding.editDailyNum.text.toString().toIntOrNull()
            // Empty, non-numeric, zero or negative input is refused before any request.
            if (num == null || num <= 0) showFragmentToast("请输入每日新学单词数")
            else viewModel.updatePlan(mapOf("dailyWordNum" to num.toString()))
        }
    }

    override fun createObserver() {
        viewModel.planResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                wordViewModel.reloadData()
                findNavController().navigateUp()
            }, { showFragmentToast(it.errorMsg) })
        }
    }

    override fun initListener() {
        val plan = RecitePlanUtils.loadRecitePlan()
        binding.textName.text = plan.name
        // Filled only when empty, so a number already typed is not overwritten by the saved one
        // when this runs again.
        if (binding.editDailyNum.text.isEmpty()) binding.editDailyNum.setText(plan.dailyWordNum.toString())
    }
}

/*
 * Edits a plan name in one of two modes, chosen by whether a bundleKeyPlanName argument exists.
 * For a new plan the name goes back to the previous screen through its savedStateHandle under the
 * same key; otherwise it is saved for the learning plan with updatePlan, and success navigates
 * back.
 */
package com.zenlazo.learn.app.word.plan.name

import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.utils.RecitePlanUtils
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentRecitePlanNameEditBinding

/**
 * A plan's name: a new plan's (bundleKeyPlanName, handed back to the create page) or the learning
 * plan's, saved on the server.
 */
class RecitePlanNameEditFragment : BaseLoadingFragment<RecitePlanViewModel, FragmentRecitePlanNameEditBinding>() {

    private val newPlanName get() = arguments?.getString("bundleKeyPlanName")

    override fun initView() {
        binding.toolbar.setupToolbar("计划名称") { findNavController().navigateUp() }
        // Prefilled with the given new name, or with the locally saved learning plan's name.
        binding.editName.setText(newPlanName ?: RecitePlanUtils.loadRecitePlan().name)
        binding.buttonSave.setOnClickListener {
            // Trimmed first, so a name of only spaces counts as empty.
            val name = binding.editName.text.toString().trim()
            when {
                name.isEmpty() -> showFragmentToast("请输入计划名称")
                newPlanName != null -> {
                    // The previous entry is the create page, which reads this key when its view is
                    // built again.
                    findNavController().previousBackStackEntry!!.savedStateHandle.set("bundleKeyPlanName", name)
                    findNavController().navigateUp()
                }
                else -> viewModel.updatePlan(mapOf("name" to name))
            }
        }
    }

    override fun createObserver() {
        viewModel.planResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, { findNavController().navigateUp() }, { showFragmentToast(it.errorMsg) })
        }
    }
}

/*
 * Lists the user's plans from loadPlans, marking the learning one and the ones with points.
 * Tapping another plan switches to it, the share icon opens the share page for that plan's id, and
 * three buttons lead to the wordbook, user book and shared book ways of making a plan. A plan
 * change reloads the shared word data and the plan list, so the learning mark moves.
 */
package com.zenlazo.learn.app.word.plan.list

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToBookShare
import com.zenlazo.learn.app.common.ext.navToDictUserBook
import com.zenlazo.learn.app.common.ext.navToWordbookCategory
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentPlanListBinding
import com.zenlazo.learn.databinding.LayoutWordbookTypeBinding

/** 我的计划: the user's plans (a tap makes one the learning plan) and the ways to make a new one. */
class PlanListFragment : BaseLoadingFragment<RecitePlanViewModel, FragmentPlanListBinding>() {

    private val wordViewModel: WordViewModel by activityViewModels()

    /**
     * The planResult last acted on, compared by identity so a value delivered again to a new
     * observer is not handled twice.
     */
    private var handledPlanResult: Any? = null

    val listAdapter = object : BaseQuickAdapter<RecitePlan, BaseViewHolder>(R.layout.item_wordbook) {
        override fun convert(holder: BaseViewHolder, item: RecitePlan) {
            holder.setText(R.id.text_name, item.name)
            // E.g. a plan of 300 words at 20 a day reads "300词，每日20个".
            holder.setText(R.id.text_num, "${item.totalWordNum}词，每日${item.dailyWordNum}个")
            holder.setGone(R.id.text_learning, !item.learning)
            // The points tag is hidden for 0 or less.
            holder.setGone(R.id.text_vip, item.points <= 0)
        }
    }

    override fun initView() {
        binding.toolbar.setupToolbar("我的计划") { findNavController().navigateUp() }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = listAdapter
        listAdapter.setOnItemClickListener { _, _, position ->
            val plan = listAdapter.data[position]
            // Tapping the plan already being learned sends nothing.
            if (!plan.learning) viewModel.switchPlan(plan.objectId)
        }
        listAdapter.addChildClickViewIds(R.id.image_share)
        listAdapter.setOnItemChildClickListener { _, _, position -> navToBookShare(listAdapter.data[position].objectId) }
        LayoutWordbookTypeBinding.inflate(layoutInflater, binding.layoutType, true).run {
            buttonWordbook.setOnClickListener { navToWordbookCategory() }
            // The user book list is opened in its plan-creating mode.
            buttonUserbook.setOnClickListener { navToDictUserBook(isCreatePlan = true) }
            buttonSharebook.setOnClickListener { navToBookShare() }
        }
    }

    override fun createObserver() {
        viewModel.plansResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, { listAdapter.setList(it) }, { showFragmentToast(it.errorMsg) })
        }
        viewModel.planResult.observe(viewLifecycleOwner) { result ->
            if (result === handledPlanResult) return@observe
            handledPlanResult = result
            handleResult(result, {
                wordViewModel.reloadData()
                // The list is fetched again so each plan's learning flag matches the new state.
                viewModel.loadPlans()
            }, { showFragmentToast(it.errorMsg) })
        }
    }

    override fun initListener() {
        // The plans are fetched each time this runs.
        viewModel.loadPlans()
    }
}

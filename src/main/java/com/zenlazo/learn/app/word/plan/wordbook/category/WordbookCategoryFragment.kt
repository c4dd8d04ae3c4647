/*
 * Shows wordbook categories as swipeable tabs. initView reads the plan id, wires back navigation
 * and wraps the pager in a LoadSir layer whose retry fetches the list again. It also hands the
 * shared fragments and titles lists to the pager and the tab indicator. initListener starts the
 * first fetch. The observer then rebuilds both lists from the result, giving one second-level
 * fragment per category that carries the category and the plan id, and refreshes the tabs. Because
 * loadsir is lateinit, initView must run before initListener and before any result is delivered.
 */
package com.zenlazo.learn.app.word.plan.wordbook.category

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.common.ext.bindLoadSir as registerLoadSir
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupViewPager
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.bindMagicIndicator
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentWordbookCategoryBinding
import com.kingja.loadsir.core.LoadService
import app.ui2.setVisible

class WordbookCategoryFragment : BaseLoadingFragment<WordbookViewModel, FragmentWordbookCategoryBinding>() {

    /**
     * Switches the pager area between loading, error and success views; it is assigned in
     * initView.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * The pager and the indicator keep these exact list instances, so they are cleared and
     * refilled in place, never reassigned.
     */
    val fragments = ArrayList<Fragment>()

    val titles = ArrayList<String>()

    /**
     * Stays empty when no plan id argument was passed, and is forwarded unchanged to every
     * category page.
     */
    var planId = ""

    override fun createObserver() {
        viewModel.wordbook.observe(viewLifecycleOwner) {
            parseState(it, { categories ->
                fragments.clear()
                titles.clear()
                categories.forEach {
                    val bundle = Bundle()
                    bundle.putSerializable("bundle_key_category", it)
                    bundle.putString("bundle_key_plan_id", planId)
                    val secFragment = WordbookCategorySecondFragment()
                    secFragment.arguments = bundle
                    fragments.add(secFragment)
                }
                // Titles are added in the same category order as the fragments, so tab i labels
                // page i.
                titles.addAll(categories.map { wc ->
                    wc.name
                })
                binding.divider.setVisible()
                binding.magicIndicator.setVisible()
                binding.magicIndicator.navigator.notifyDataSetChanged()
                binding.viewPager.adapter?.notifyDataSetChanged()
                // Keeps every category page alive instead of recreating pages when swiping away.
                binding.viewPager.offscreenPageLimit = fragments.size
                loadsir.showSuccess()
            }, {
                loadsir.showError(it.errorMsg)
            })
        }
    }

    override fun initView(bundle: Bundle?) {

        planId = arguments?.getString("bundle_key_plan_id", "") ?: ""

        with(binding){

            toolbar.setNavigationClick {
                this@WordbookCategoryFragment.findNavController().navigateUp()
            }

            // The retry callback shows loading again and repeats the same request that
            // initListener makes.
            loadsir = viewPager.registerLoadSir {
                loadsir.showLoading()
                viewModel.getWordbookList()
            }

            viewPager.setupViewPager(this@WordbookCategoryFragment, fragments, true)

            magicIndicator.bindMagicIndicator(viewPager, titles)
        }
    }

    override fun initListener() {
        loadsir.showLoading()
        viewModel.getWordbookList()
    }
}

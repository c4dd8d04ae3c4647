/*
 * Builds the paper library's tabs from the server's categories. Each loaded category becomes one
 * page fragment, which carries the category in its arguments, and the category's name becomes the
 * tab title. The fragments and titles lists are the same ones handed to the pager and the
 * indicator in initView, so the observer refills them in place and then tells both to redraw.
 */
package com.zenlazo.learn.app.exam.paper.category

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.bindMagicIndicator
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupViewPager
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentExamPaperCategoryBinding

/**
 * The paper library (the start of navHost_paper): one tab per paper category, each page the
 * category's papers ([ExamPaperCategorySecondFragment]), as the word book categories are shown.
 */
class ExamPaperCategoryFragment : BaseLoadingFragment<ExamPaperCategoryViewModel, FragmentExamPaperCategoryBinding>() {

    lateinit var loadsir: LoadService<Any>

    val fragments = ArrayList<Fragment>()

    val titles = ArrayList<String>()

    override fun createObserver() {
        // A new result replaces every page: both lists are cleared before refilling, so a retry
        // does not append tabs after the old ones.
        viewModel.categories.observe(viewLifecycleOwner) { result ->
            handleResult(result, { categories ->
                fragments.clear()
                titles.clear()
                categories.forEach {
                    fragments.add(ExamPaperCategorySecondFragment().apply {
                        arguments = Bundle().apply { putSerializable("bundle_key_category", it) }
                    })
                    titles.add(it.name)
                }
                binding.magicIndicator.navigator.notifyDataSetChanged()
                binding.viewPager.adapter?.notifyDataSetChanged()
                // Keeping as many offscreen pages as there are categories keeps each page alive
                // while swiping, e.g. 4 categories give a limit of 4; with no categories, 0 is
                // raised to 1.
                binding.viewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
                loadsir.showSuccess()
            }, {
                loadsir.showError(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClick {
            findNavController().navigateUp()
        }
        loadsir = binding.viewPager.bindLoadSir {
            loadsir.showLoading()
            viewModel.loadCategories()
        }
        binding.viewPager.setupViewPager(this, fragments, true)
        binding.magicIndicator.bindMagicIndicator(binding.viewPager, titles)
    }

    override fun initListener() {
        // The lists belong to the fragment and outlive its view, so when the view is rebuilt with
        // pages already there, the categories are not fetched again.
        if (fragments.isEmpty()) {
            loadsir.showLoading()
            viewModel.loadCategories()
        }
    }
}

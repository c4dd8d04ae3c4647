/*
 * Text typed goes to a search listener, the view model posts each page found to searchData, and
 * the observer either replaces the adapter's rows or extends them according to the page number; a
 * row click goes to a callback built on this fragment.
 */
package com.zenlazo.learn.app.exam.search

import app.listener.MultiCallback
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.collect.add.MultiEventListener
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentExamQuestionSearchBinding

/** The question search: the questions whose text holds the keyword typed; a row opens the question. */
class ExamQuestionSearchFragment : BaseLoadingFragment<ExamQuestionSearchViewModel, FragmentExamQuestionSearchBinding>() {

    /**
     * Made with the fragment rather than with its view; initView attaches it to the recycler each
     * time the view is built.
     */
    val adapter = ExamQuestionSearchAdapter()

    /** [adapter] under the name ViewActionListener reads. */
    val listAdapter get() = adapter

    override fun createObserver() {
        viewModel.searchData.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                // Page 0 is the first page of a new search, so its rows replace the old ones and
                // any later page is appended: after loadData(true) then loadData(false), page 0
                // sets the list and page 1 adds to it.
                if (viewModel.page == 0) adapter.setList(it) else adapter.addData(it)
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClick { findNavController().navigateUp() }
        binding.recycler.setupRecycler(LinearLayoutManager(context), adapter)
        val search = MultiEventListener(this, 9)
        // Blank text empties the list at once and asks nothing; only text that is not blank
        // reaches the search listener.
        binding.editSearch.doAfterTextChanged { text ->
            if (text.isNullOrBlank()) adapter.setList(emptyList()) else search.onSearchTextChanged(text.toString())
        }
        adapter.setOnItemClickListener(MultiCallback(this, 11))
    }

    /** Opens a question found. */
    fun searchDetail(search: ExamQuestionSearch, fromSearch: Boolean) = openQuestion(search, fromSearch)

    /**
     * fromSearch takes no part here, so a question opens the same way whichever caller asks.
     */
    fun openQuestion(search: ExamQuestionSearch, fromSearch: Boolean) = navToExamQuestionDetail(search, 0)
}

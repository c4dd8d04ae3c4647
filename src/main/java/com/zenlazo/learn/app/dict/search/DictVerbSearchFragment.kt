/*
 * Reuses the dictionary search screen for verbs only. initView sets verbOnly, which makes
 * apiSearchDict call searchWordVerbs instead of the word or meaning searches. It also hides the
 * language switch, clear button, handwriting input, action row and history. Searches start from
 * the keyboard action through VerbLyricsEditorActionListener, resultState results are drawn by
 * showWordResult, and showWord leaves for the word's detail.
 */
package com.zenlazo.learn.app.dict.search

import app.ui.listener.DispatchingListener
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.setGone
import app.ui2.getText as textString
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.setEmptyMessage
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showWordResult
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

/**
 * The verb search (the explore tab's 动词变形): a verb typed in the search box lists the verbs that
 * hold it; a row opens the word's detail with its forms.
 */
class DictVerbSearchFragment : BaseLoadingFragment<DictSearchViewModel, FragmentDictSearchBinding>() {

    val listAdapter by lazy { DictSearchAdapter(ArrayList(), R.layout.item_dict_search_word) }
    /**
     * Another name for listAdapter; both return the same lazily created instance.
     */
    val adapter get() = listAdapter

    override fun initView(bundle: Bundle?) {
        // Must be set before any search runs, because apiSearchDict reads it on each call.
        viewModel.verbOnly = true
        binding.apply {
            // The keyboard is hidden before navigating up so it does not stay open after this
            // screen closes.
            setNavigationClick({
                KeyboardUtils.hideSoftInput(editSearch)
                findNavController().navigateUp()
            }, toolbar)
            editSearch.hint = "请输入要变形的动词"
            editSearch.setOnEditorActionListener(VerbLyricsEditorActionListener(this@DictVerbSearchFragment, binding, 0))
            recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
            recycler.setEmptyMessage("暂时没有收录该动词", DictSearchCallbacks(this@DictVerbSearchFragment))
            listAdapter.setOnItemClickListener(DispatchingListener(this@DictVerbSearchFragment, 7))
            for (view in listOf(textSearchLang, imageClear, buttonHwr, hwrView, layoutAction, layoutHistoryTitle, recyclerHistory)) view.setGone()
            KeyboardUtils.showSoftInput(editSearch)
        }
    }

    override fun createObserver() {
        viewModel.resultState.observe(viewLifecycleOwner) { showWordResult(it, listAdapter, binding.recycler) }
    }

    /**
     * Adds the word to the search history only when addToHistory is true, then closes the keyboard
     * before opening the detail.
     */
    fun showWord(search: DWordSearch, addToHistory: Boolean) {
        if (addToHistory) viewModel.addHistory(search)
        KeyboardUtils.hideSoftInput(binding.editSearch)
        navToDictWordDetail(search, true)
    }
}

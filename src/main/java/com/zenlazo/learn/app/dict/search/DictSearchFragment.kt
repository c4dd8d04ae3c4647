/*
 * Runs a dictionary search screen with a result list, a search-history list and a language toggle.
 * Each edit of the search box goes to an OptionSearch, whose callback stores the final text as the
 * view model's keyword and searches in the current searchLang. Results come back through
 * resultState into listAdapter, and history comes back through resultList into historyListAdapter.
 * The history panel hides once text is typed or the history becomes empty. It reappears when the
 * box is empty, no results came back and history exists. initView must assign optionSearch before
 * any text change reaches its listener.
 */
package com.zenlazo.learn.app.dict.search

import app.ui.listener.DispatchingListener
import android.os.Bundle
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.collect.add.MultiEventListener
import util.AppContextHolder
import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.runIfMember
import com.zenlazo.learn.app.common.ext.setEmptyMessage
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupRecycler as setupList
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialog
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showWordResult
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.DictUsageLimiter
import com.zenlazo.learn.common.ext.put as putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import keyboard.KeyboardHelper
import textsearch.OptionSearch
import app.ui2.setGone as gone
import app.ui2.setDebouncedClickListener
import app.ui2.setOnTextChanged
import app.ui2.getText as textString
import app.ui2.setVisible as visible

class DictSearchFragment : BaseLoadingFragment<DictSearchViewModel, FragmentDictSearchBinding>() {
    /**
     * Assigned in initView before the text listener that reads it is attached; reading it earlier
     * throws.
     */
    private lateinit var optionSearch: OptionSearch
    /**
     * Holds search results; both adapters start empty and share one row layout, so only the list
     * they are bound to tells them apart.
     */
    val listAdapter by lazy { DictSearchAdapter(ArrayList(), R.layout.item_dict_search_word) }
    val historyListAdapter by lazy { DictSearchAdapter(ArrayList(), R.layout.item_dict_search_word) }
    /** The history list, as the dispatchers' item clicks read it. */
    val adapter get() = historyListAdapter

    // 0: 日, 1: 中
    var searchLang: Int = sp("shared_file_config_all").getInt("key_dict_search_lang", 1)
    /**
     * Lazy, so activity is read on first use in createObserver, not when the fragment is
     * constructed.
     */
    private val keyboardHelper by lazy { KeyboardHelper(activity) }

    override fun afterViewCreated() {
        // Asks for history once per view; the rows arrive later through the resultList observer.
        viewModel.getHistory()
    }

    override fun initView(bundle: Bundle?) {
        binding.apply {
            // init 顶部操作栏
            setNavigationClick({
                KeyboardUtils.hideSoftInput(editSearch)
                findNavController().navigateUp()
            }, toolbar)

            // The text typed last becomes the keyword, searched in the current searchLang.
            optionSearch = OptionSearch(Looper.myLooper()).also {
                it.callback = object : OptionSearch.IJPTextSearcherCallback {
                    // Reached with the settled text, not on every keystroke, so keyword always
                    // reflects the last completed input.
                    override fun didFinishSearchTextCompleteValue(result: String) {
                        viewModel.keyword = result
                        viewModel.search(true, searchLang)
                    }

                    // Answers false when OptionSearch asks whether an empty value should be passed
                    // to the callback.
                    override fun shouldNotifySearchCallbackWithEmpty(): Boolean {
                        return false
                    }
                }
            }
            // Sets the label from the stored language before the toggle is shown, so it never
            // starts out of sync with searchLang.
            updateSearchLang()
            // 点击语言切换
            textSearchLang.setDebouncedClickListener {
                // Flips between the two languages, for example stored 1 becomes 0, then 0 becomes
                // 1 on the next tap.
                searchLang = if (searchLang == 0) 1 else 0
                // Persists the choice so the next fragment reads it in the searchLang initializer.
                sp("shared_file_config_all").putInt("key_dict_search_lang", searchLang)
                updateSearchLang()
                // Reruns the current keyword in the new language without waiting for the user to
                // type.
                viewModel.search(true, searchLang)
            }
            textSearchLang.visible()

            // 输入框事件监听
            editSearch.setOnTextChanged { sequence ->
                val trim = sequence.trim().toString()
                // Tests the untrimmed text, so typing only spaces shows the clear button and hides
                // history while the trimmed, empty keyword is still searched.
                if (sequence.isEmpty()) {
                    imageClear.gone()
                } else {
                    imageClear.visible()
                    hideHistory()
                }
                // Every change, clearing included, goes to optionSearch, so emptying the box also
                // leads to a search.
                optionSearch.search(trim)
            }
            editSearch.setOnEditorActionListener(DictEditorActionListener(this@DictSearchFragment, binding, 0))
            imageClear.setDebouncedClickListener {
                editSearch.setText("")
            }


            // init 列表
            recycler.apply {
                setupRecycler(LinearLayoutManager(this@DictSearchFragment.context), listAdapter)
                // Converts 8 dp to pixels with rounding; at density 2.75, 8 × 2.75 + 0.5 = 22.5,
                // truncated to 22.
                addItemDecoration(SpaceItemDecoration((AppContextHolder.displayMetrics().density * 8f + 0.5f).toInt(), false))
                setEmptyMessage("暂时没有收录该词", SearchListListener(this@DictSearchFragment))
                setOnTouchListener(HwrTouchListener(binding, 0))
            }

            listAdapter.setOnItemClickListener(DispatchingListener(this@DictSearchFragment, 6))

            // init 历史列表
            recyclerHistory.apply {
                setupList(LinearLayoutManager(this@DictSearchFragment.context), historyListAdapter)
                // Same 8 dp spacing as the result list, with the factors written in the other
                // order.
                addItemDecoration(SpaceItemDecoration((8f * AppContextHolder.displayMetrics().density + 0.5f).toInt(), false))
                setOnTouchListener(HwrButtonTouchListener(binding))
            }
            historyListAdapter.apply {
                // History rows use MultiEventListener for whole-row taps and SearchListListener
                // for taps on the delete view registered next.
                setOnItemClickListener(MultiEventListener(this@DictSearchFragment, 6))
                addChildClickViewIds(R.id.text_delete)
                setOnItemChildClickListener(SearchListListener(this@DictSearchFragment))
            }
            imageHistoryClear.setDebouncedClickListener {
                KeyboardUtils.hideSoftInput(binding.editSearch)
                // Confirming clears exactly the rows the history adapter holds at that moment.
                showConfirmDialog(
                    message = "是否清空搜索记录？",
                    negativeButtonText = "取消",
                    positiveAction = {
                        viewModel.clearHistory(historyListAdapter.data)
                    })
            }

            DictSearchHwrUtil.init(
                buttonHwr,
                hwrView,
                layoutAction,
                editSearch
            )
            // Opens the keyboard last, after every listener is in place.
            KeyboardUtils.showSoftInput(editSearch)
        }
    }

    override fun createObserver() {
        viewModel.apply {
            resultState.observe(viewLifecycleOwner) {
                LogUtil.debug("search wordListDataState 收到值 keyword = ${keyword} page =  ${this.page}")
                showWordResult(it, listAdapter, binding.recycler)
                val keyContent = binding.editSearch.textString()
                // History comes back only when all three hold, so a non-empty box or any result
                // keeps it hidden.
                if (keyContent.isEmpty() && it.listData.isEmpty() && historyListAdapter.data.isNotEmpty()) {
                    binding.recyclerHistory.visible()
                    binding.layoutHistoryTitle.visible()
                }
            }

            DictSearchHwrUtil.observe(
                keyboardHelper,
                viewLifecycleOwner,
                binding.buttonHwr,
                binding.hwrView,
                binding.layoutAction
            )
            resultList.observe(viewLifecycleOwner) {
                LogUtil.debug("历史收到值")
                // Replaces the rows first, so the empty check below sees the new data.
                historyListAdapter.setList(it)
                if (historyListAdapter.data.isEmpty()) {
                    hideHistory()
                }
            }
        }
    }

    private fun hideHistory() {
        binding.recyclerHistory.gone()
        binding.layoutHistoryTitle.gone()
    }

    /**
     * Both branches set the same hint; only the toggle label differs between languages.
     */
    private fun updateSearchLang() {
        binding.apply {
            when (searchLang) {
                0 -> {
                    textSearchLang.text = "日"
                    editSearch.hint = "请输入要查找的单词"
                }

                else -> {
                    textSearchLang.text = "中"
                    editSearch.hint = "请输入要查找的单词"
                }
            }
        }
    }

    fun showWord(search: DWordSearch, addToHistory: Boolean) {
        // History is recorded before the membership check, so a lookup a non-member is refused
        // still appears in history.
        if (addToHistory) {
            viewModel.addHistory(search)
        }
        KeyboardUtils.hideSoftInput(binding.editSearch)
        if (!AccountHelper.isMember()) {
            // Only non-members consume a use, with a limit of 5; a false result shows the toast,
            // calls runIfMember with an empty block and returns before navigating.
            val canOpen = DictUsageLimiter.tryConsumeUsage(5, "")
            if (!canOpen) {
                showFragmentToast("非会员每天5次免费查词，请先开通会员")
                findNavController().runIfMember {}
                return
            }
        }

        // Reached by members, or by non-members whose usage call returned true.
        navToDictWordDetail(search, false)
    }
}

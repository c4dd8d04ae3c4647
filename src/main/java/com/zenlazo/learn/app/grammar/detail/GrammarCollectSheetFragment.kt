/*
 * Lets the user tick which of their grammar books hold one grammar, plus a default-book checkbox.
 * onEnterReady, or LoadSir's retry, loads the books with each one's collect flag. Taps flip the
 * flags on the adapter's own items, and save sends the whole list with the checkbox to
 * collectToUserBooks. On success the result is broadcast app-wide and the sheet closes. A book
 * made through the new-book dialog arrives by the app-wide event and is inserted without a reload.
 */
package com.zenlazo.learn.app.grammar.detail

import android.os.Bundle
import android.widget.CheckedTextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmBottomSheetFragment
import app.ui2.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToGrammarUserBookDialog
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding

/** Collects a grammar ("bundle_key_id") into the user's grammar books: each book ticked holds it after the save. */
class GrammarCollectSheetFragment : BaseVmBottomSheetFragment<GrammarDetailViewModel, FragmentDictWordCollectBinding>() {

    /**
     * Read in initData; when it is null, onEnterReady leaves the sheet and save does nothing.
     */
    private var grammar: Grammar? = null

    private lateinit var loadsir: LoadService<Any>

    val listAdapter = object : BaseQuickAdapter<GrammarUserBook, BaseViewHolder>(android.R.layout.simple_list_item_multiple_choice) {
        override fun convert(holder: BaseViewHolder, item: GrammarUserBook) {
            holder.getView<CheckedTextView>(android.R.id.text1).run {
                text = "${item.name}（${item.grammarNum}）"
                // The tick comes straight from the item's collect flag, which taps change in
                // place.
                isChecked = item.collect
            }
        }
    }

    override fun initData() {
        grammar = arguments?.getSerializable("bundle_key_id") as Grammar?
    }

    override fun initView(savedInstanceState: Bundle?) {
        val b = binding!!
        b.toolbar.setNavigationClick { findNavController().navigateUp() }
        b.toolbar.title = "收藏到语法本"
        b.textAdd.text = "新建语法本"
        b.btnSave.text = "保存"
        loadsir = b.scrollContent.bindLoadSir {
            loadsir.showLoading()
            grammar?.let { mViewModel.loadUserBooks(it.objectId) }
        }
        b.recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
        listAdapter.setOnItemClickListener { _, _, position ->
            listAdapter.data[position].collect = !listAdapter.data[position].collect
            listAdapter.notifyItemChanged(position)
        }
        b.textAdd.setDebouncedClickListener { navToGrammarUserBookDialog(null) }
        b.btnSave.setDebouncedClickListener {
            val g = grammar ?: return@setDebouncedClickListener
            // An empty list means the books have not arrived yet, so nothing is sent.
            if (listAdapter.data.isEmpty()) {
                showFragmentToast("正在加载中")
            } else {
                // Stays locked until collectSaveLiveData answers; only the failure branch unlocks
                // it.
                b.btnSave.isClickable = false
                mViewModel.collectToUserBooks(g.objectId, listAdapter.data, b.checkboxDefault.isChecked)
            }
        }
    }

    override fun onEnterReady() {
        val g = grammar
        if (g == null) {
            findNavController().navigateUp()
        } else {
            // The checkbox starts from the grammar's own default-book flag.
            binding!!.checkboxDefault.isChecked = g.collectDef
            loadsir.showLoading()
            // Books are requested for this grammar's id so each one comes back with its collect
            // flag.
            mViewModel.loadUserBooks(g.objectId)
        }
    }

    override fun createObserver() {
        mViewModel.userBooks.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                listAdapter.setList(it)
                loadsir.showSuccess()
            }, { loadsir.showError(it.errorMsg) })
        }
        mViewModel.collectSaveLiveData.observe(viewLifecycleOwner) {
            // On failure the sheet stays open with the user's ticks intact, so save can be tried
            // again.
            if (it.isSuccess) {
                // The detail screens hear the grammar's new state.
                appViewModel.collectLiveData.value = it
                showFragmentToast("保存成功")
                findNavController().navigateUp()
            } else {
                binding!!.btnSave.isClickable = true
                showFragmentToast(it.errorMsg)
            }
        }
        // A book just made shows at the top, ready to be ticked.
        appViewModel.grammarUserBookEvent.observe(viewLifecycleOwner) { book ->
            if (listAdapter.data.none { it.objectId == book.objectId }) listAdapter.addData(1.coerceAtMost(listAdapter.data.size), book)
        }
    }
}

/*
 * Lets the user choose which example books hold one example. Books load through
 * DictWordDetailViewModel.exampleCollectIsToUserbook, and originCollects keeps which ones held the
 * example before any change. Each row's check box edits that book's collect flag. Saving passes
 * the edited list and that snapshot to exampleCollectToUserbook. A book made from the sheet
 * arrives on appViewModel.newExampleBookEvent and is put first, so both lists must stay the same
 * length and order.
 */
package com.zenlazo.learn.app.dict.detail

import android.os.Bundle
import android.widget.CompoundButton
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmBottomSheetFragment
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.afollestad.materialdialogs.utils.findNavControllerSafety
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToDictExampleBook
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding

/**
 * The example collect sheet (an example's 收藏): the user's example books, each checked when it
 * holds the example; saving puts the example into the checked books and out of the others.
 */
class DictExampleCollectSheetFragment : BaseVmBottomSheetFragment<DictWordDetailViewModel, FragmentDictWordCollectBinding>() {

    private var exampleId = ""
    /**
     * This runs parallel to adapter.data by index: true where the book held the example when the
     * list loaded.
     */
    private lateinit var originCollects: BooleanArray
    private lateinit var loadsir: LoadService<Any>

    val adapter = object : BaseQuickAdapter<DExampleUserBook, BaseViewHolder>(R.layout.item_dict_user_book_collect) {
        override fun convert(holder: BaseViewHolder, item: DExampleUserBook) {
            holder.setText(R.id.text_name, item.name)
            holder.setText(R.id.text_num, "${item.num}句")
            holder.setGone(R.id.button_default, item.def != 1)
            val check = holder.getView<CompoundButton>(R.id.checkbox_select)
            // The recycled row's old listener is cleared first, so setting isChecked for this item
            // does not write into the previous item.
            check.setOnCheckedChangeListener(null)
            check.isChecked = item.collect
            check.setOnCheckedChangeListener { _, isChecked -> item.collect = isChecked }
        }
    }

    override fun initData() {
        // An empty id makes onEnterReady leave the sheet.
        exampleId = arguments?.getString("bundle_key_id", "") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.run {
            toolbar.title = "收藏例句"
            toolbar.setNavigationClick { findNavControllerSafety().navigateUp() }
            // The load service's retry shows loading and asks for the list again.
            loadsir = scrollContent.bindLoadSir {
                showLoading(loadsir)
                mViewModel.exampleCollectIsToUserbook(exampleId)
            }
            recycler.setupRecycler(LinearLayoutManager(context), adapter)
            layoutDefault.setGone()
            textAdd.text = "新建例句本"
            textAdd.setDebouncedClickListener {
                // No new book can be made before the books load. navToDictExampleBook gets null,
                // meaning no book to rename, and the name dialog sends the made book back on
                // newExampleBookEvent.
                if (adapter.data.isEmpty()) showFragmentToast("正在加载中") else navToDictExampleBook(null)
            }
            btnSave.setDebouncedClickListener {
                if (adapter.data.isEmpty()) return@setDebouncedClickListener showFragmentToast("正在加载中")
                // The button is locked and its text replaced by the progress bar until
                // wordCollectUiState answers; a failure restores it.
                btnSave.isClickable = false
                btnSave.text = ""
                progressBar.setVisible()
                mViewModel.exampleCollectToUserbook(exampleId, adapter.data, originCollects)
            }
        }
    }

    override fun onEnterReady() {
        if (exampleId.isEmpty()) {
            findNavController().navigateUp()
        } else {
            showLoading(loadsir)
            mViewModel.exampleCollectIsToUserbook(exampleId)
        }
    }

    override fun createObserver() {
        mViewModel.exampleUserBookList.observe(viewLifecycleOwner) { result ->
            handleResult(result, { books ->
                originCollects = BooleanArray(books.size) { books[it].collect }
                // None holds it yet: the first book is checked.
                if (books.isNotEmpty() && books.none { it.collect }) books[0].collect = true
                // originCollects was taken before the first book was checked, so saving still adds
                // the example to book 0. For example, with two books and neither holding it,
                // originCollects is [false, false] while the rows show [true, false].
                adapter.setList(books)
                loadsir.showSuccess()
            }) { loadsir.showError(it.errorMsg) }
        }
        // A book made from here goes first, not holding the example yet, as in the word collect sheet.
        appViewModel.newExampleBookEvent.observe(viewLifecycleOwner) {
            // A new book holds no example, so false is put before the old flags. For example,
            // [true, false] becomes [false, true, false], matching the rows N, A, B.
            adapter.addData(0, it)
            originCollects = BooleanArray(1) + originCollects
        }
        // Success closes the sheet; a failure keeps it open with the save button usable again.
        mViewModel.wordCollectUiState.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                showFragmentToast("保存成功")
                findNavControllerSafety().navigateUp()
            } else {
                binding!!.progressBar.setGone()
                binding!!.btnSave.text = "保存"
                binding!!.btnSave.isClickable = true
                showFragmentToast(it.errorMsg)
            }
        }
    }
}

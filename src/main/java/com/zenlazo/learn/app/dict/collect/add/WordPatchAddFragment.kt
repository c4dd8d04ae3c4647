/*
 * Runs the two-step batch add. The typed words go to WordPatchAddViewModel.findWords; the found
 * list fills the adapter and switches the screen to step two. The checked ids then go to addWords
 * together with the book id. One button does both jobs, and which one it does depends on whether
 * the adapter holds rows yet. A successful add posts a BookWordRef for the book on appViewModel
 * and leaves the screen.
 */
package com.zenlazo.learn.app.dict.collect.add

import android.os.Bundle
import android.text.TextUtils
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.BookWordRef
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentWordPatchAddBinding

/**
 * The batch add (a book's 批量添加): the words typed in the box are looked up; those the dictionary
 * holds can be checked (all at once with 全选) and are added to the book together.
 */
class WordPatchAddFragment : BaseLoadingFragment<WordPatchAddViewModel, FragmentWordPatchAddBinding>() {

    val adapter by lazy { WordPatchAddAdapter() }
    private var bookId = ""

    override fun initView(bundle: Bundle?) {
        // A missing argument leaves bookId empty, and it is still passed to addWords as it is.
        bookId = arguments?.getString("bundle_key_book_id") ?: ""
        binding.apply {
            setNavigationClick({ findNavController().navigateUp() }, toolbar)
            toolbar.title = "批量添加"
            recycler.setupRecycler(LinearLayoutManager(context), adapter)
            chkAll.setOnCheckedChangeListener(SelectAllCheckedListener(this@WordPatchAddFragment, 0))
            adapter.setOnItemClickListener(MultiEventListener(this@WordPatchAddFragment, 0))
            // The screen starts at step one: the input is shown, and the list and 全选 are hidden.
            showStep(false)
            buttonAdd.setDebouncedClickListener {
                // An empty adapter means no lookup has filled the list yet, so the press looks
                // words up; once rows are present, the press adds instead.
                if (adapter.data.isEmpty()) {
                    val words = editWord.text.toString().trim()
                    if (words.isEmpty()) return@setDebouncedClickListener showFragmentToast("请输入单词")
                    KeyboardUtils.hideSoftInput(editWord)
                    viewModel.findWords(words)
                } else {
                    // Only checked rows with a non-empty objectId count, so a word the lookup did
                    // not find is never sent.
                    val ids = adapter.data.filter { it.selected && it.objectId.isNotEmpty() }.map { it.objectId }
                    if (ids.isEmpty()) return@setDebouncedClickListener showFragmentToast("请选择要添加的单词")
                    viewModel.addWords(bookId, ids)
                }
            }
        }
    }

    /** Step one takes the words, step two offers the found ones to check. */
    private fun showStep(found: Boolean) {
        binding.apply {
            textStep.text = if (found) "第二步：选择要添加的单词" else "第一步：输入单词，每行一个"
            buttonAdd.text = if (found) "添加" else "查找"
            if (found) {
                editWord.setGone(); viewInput.setGone(); chkAll.setVisible(); recycler.setVisible()
            } else {
                editWord.setVisible(); viewInput.setVisible(); chkAll.setGone(); recycler.setGone()
            }
        }
    }

    override fun createObserver() {
        viewModel.wordsResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, { words ->
                adapter.setList(words)
                showStep(true)
            }) { showFragmentToast(it.errorMsg) }
        }
        viewModel.addResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, { _: Any? ->
                showFragmentToast("添加成功")
                // This is posted before leaving, so screens observing bookWordRefEvent hear about
                // this book's change.
                appViewModel.bookWordRefEvent.value = BookWordRef("", bookId, true)
                findNavController().navigateUp()
            }) { showFragmentToast(it.errorMsg) }
        }
    }
}

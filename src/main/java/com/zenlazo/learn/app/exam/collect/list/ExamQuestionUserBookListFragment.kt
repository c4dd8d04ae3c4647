/*
 * Shows the questions saved in one question book. initView stores the book's objectId in the view
 * model and shows its name in the toolbar, or 收藏 when no book is passed. loadData fills
 * questionData, and each result stops the refresh spinner. It then either fills the list and shows
 * LoadSir's empty or success state, or shows the error message. The first load and the LoadSir
 * block show the loading state, swipe refresh reloads without it, and row taps go to a
 * ViewActionListener built over this fragment.
 */
package com.zenlazo.learn.app.exam.collect.list

import android.os.Bundle
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.setGone
import app.ui3.ViewActionListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentListBinding
import html.setHtmlText

/** The questions of a question book (argument bundle_key_book); a question opens its detail. */
class ExamQuestionUserBookListFragment : BaseLoadingFragment<ExamQuestionUserBookListViewModel, FragmentListBinding>() {

    lateinit var loadsir: LoadService<Any>

    val listAdapter = object : BaseQuickAdapter<ExamQuestionSearch, BaseViewHolder>(R.layout.item_exam_question_book_question_list) {
        override fun convert(holder: BaseViewHolder, item: ExamQuestionSearch) {
            // content is rendered as HTML through setHtmlText, not as plain text.
            holder.getView<TextView>(R.id.textTitle).setHtmlText(item.content)
            // trim drops the space when one part is empty: title "" with level "N2" gives "N2".
            holder.setText(R.id.textSource, "${item.title} ${item.level}".trim())
        }
    }

    override fun createObserver() {
        viewModel.questionData.observe(viewLifecycleOwner) { result ->
            binding.swipeRefresh.isRefreshing = false
            handleResult(result, {
                listAdapter.setList(it)
                if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
            }, {
                loadsir.showError(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val book = arguments?.getSerializable("bundle_key_book") as? ExamQuestionUserBook
        // A missing argument leaves bookId empty, and that empty id is still sent with the
        // request.
        viewModel.bookId = book?.objectId.orEmpty()
        binding.toolbar.setupToolbar(book?.name ?: "收藏") { findNavController().navigateUp() }
        // The layout's edit action is not used on this screen.
        binding.textEdit.setGone()
        binding.recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
        // The block reads loadsir only when it runs, after bindLoadSir has returned and assigned
        // it.
        loadsir = binding.recycler.bindLoadSir {
            loadsir.showLoading()
            viewModel.loadData(true)
        }
        binding.swipeRefresh.setRefreshListener { viewModel.loadData(false) }
        listAdapter.setOnItemClickListener(ViewActionListener(this, 4))
    }

    override fun initListener() {
        loadsir.showLoading()
        viewModel.loadData(true)
    }
}

/*
 * Lists the questions the user wrote notes on. The view model's noteData results fill the adapter
 * and set the LoadSir page, and each row shows the question's content as HTML, the note and its
 * source. The first load and the LoadSir retry show the loading page, while a pull reloads under
 * the swipe spinner instead.
 */
package com.zenlazo.learn.app.exam.note

import app.ui.UiEventListener
import android.os.Bundle
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.setGone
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
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.databinding.FragmentListBinding
import html.setHtmlText

/** The user's question notes: each question with its note; a row opens the question. */
class ExamQuestionNoteListFragment : BaseLoadingFragment<ExamQuestionNoteListViewModel, FragmentListBinding>() {

    lateinit var loadsir: LoadService<Any>

    val mAdapter = object : BaseQuickAdapter<ExamQuestionSearch, BaseViewHolder>(R.layout.item_exam_question_note) {
        override fun convert(holder: BaseViewHolder, item: ExamQuestionSearch) {
            // The question content holds HTML markup, so it goes through setHtmlText rather than
            // setText.
            holder.getView<TextView>(R.id.textTitle).setHtmlText(item.content)
            holder.setText(R.id.textNote, item.note)
            // Trimming drops the space left over when one part is empty, e.g. a title of "N3" with
            // an empty level text gives "N3" with no trailing space.
            holder.setText(R.id.textSource, "${item.title} ${item.level}".trim())
        }
    }

    override fun createObserver() {
        // Each result stops the spinner; an empty list shows the empty page.
        viewModel.noteData.observe(viewLifecycleOwner) { result ->
            binding.swipeRefresh.isRefreshing = false
            handleResult(result, {
                mAdapter.setList(it)
                if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
            }, {
                loadsir.showError(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setupToolbar("试题笔记") { findNavController().navigateUp() }
        // The shared list layout's textEdit is hidden because this screen does not use it.
        binding.textEdit.setGone()
        binding.recycler.setupRecycler(LinearLayoutManager(context), mAdapter)
        loadsir = binding.recycler.bindLoadSir {
            loadsir.showLoading()
            viewModel.loadData(true)
        }
        binding.swipeRefresh.setRefreshListener { viewModel.loadData(false) }
        mAdapter.setOnItemClickListener(UiEventListener(this, 8))
    }

    /**
     * loadsir is bound in initView; reaching here before that would throw on the lateinit access.
     */
    override fun initListener() {
        loadsir.showLoading()
        viewModel.loadData(true)
    }
}

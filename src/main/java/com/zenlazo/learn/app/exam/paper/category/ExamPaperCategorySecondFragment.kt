/*
 * Shows the papers of one category from the category object passed in its arguments, with no
 * request of its own. The list is set on the adapter once in initView, and a tap on a row goes to
 * the listener built from this fragment.
 */
package com.zenlazo.learn.app.exam.paper.category

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToExamPaperSubjectTest
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.dict.collect.add.MultiEventListener
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperCategory
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentExamPaperCategorySecondBinding

/** The papers of one category (argument bundle_key_category); a tap sets up the paper's test. */
class ExamPaperCategorySecondFragment : BaseLoadingFragment<BaseViewModel, FragmentExamPaperCategorySecondBinding>() {

    val paperAdapter = object : BaseQuickAdapter<ExamPaper, BaseViewHolder>(R.layout.item_exam_paper_category_second) {
        override fun convert(holder: BaseViewHolder, item: ExamPaper) {
            holder.setText(R.id.textTitle, item.title)
            // Papers that cost points are for members.
            holder.setGone(R.id.textVip, item.points <= 0)
        }
    }

    /**
     * Without the argument, or with another type under the key, the list stays empty.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (arguments?.getSerializable("bundle_key_category") as? ExamPaperCategory)?.let {
            paperAdapter.setList(it.list)
        }
        binding.recycler.setupRecycler(LinearLayoutManager(context), paperAdapter)
        paperAdapter.setOnItemClickListener(MultiEventListener(this, 8))
    }
}

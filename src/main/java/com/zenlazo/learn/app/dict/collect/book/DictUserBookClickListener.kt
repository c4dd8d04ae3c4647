package com.zenlazo.learn.app.dict.collect.book

import android.view.View
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.app.common.ext.navToDictUserBookDetail
import com.zenlazo.learn.app.common.ext.runIfMember

/**
 * A tap on a collect book: with a plan given, its words join that plan; when making a plan, the
 * plan is made from it; otherwise the book's words open.
 */
class DictUserBookClickListener(private val fragment: DictUserBookFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val book = fragment.listAdapter.data[position]
        when {
            fragment.planId.isNotEmpty() -> runIfMember(fragment.findNavController()) { AddWordToPlanAction(fragment, book)(it) }
            fragment.listAdapter.isCreatePlan -> runIfMember(fragment.findNavController()) { CreateNewPlanAction(book, fragment)(it) }
            else -> fragment.navToDictUserBookDetail(book)
        }
    }
}

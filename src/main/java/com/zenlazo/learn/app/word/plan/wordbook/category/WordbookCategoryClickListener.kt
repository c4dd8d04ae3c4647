/*
 * Routes two list callbacks to an owner fragment. An item click opens the wordbook list for the
 * tapped entry with the owner's plan id. A load-more request asks the owner to load the next page.
 * Each callback casts the owner to a different fragment type, so the owner must be that type
 * whenever that callback fires.
 */
package com.zenlazo.learn.app.word.plan.wordbook.category

import android.view.View
import app.base.BaseLoadingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.navToWordbookList
import com.zenlazo.learn.app.word.list.error.WordErrorListFragment
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener as OnSelectListener

/**
 * Shared callback; each method assumes the owner fragment it belongs to.
 */
class WordbookCategoryClickListener(val owner: BaseLoadingFragment<*,*>) : OnSelectListener,
    SwipeRecyclerView.LoadMoreListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        owner as WordbookCategorySecondFragment
        // The position indexes the owner's own adapter data, not the adapter argument.
        owner.navToWordbookList(owner.listAdapter.data[position], owner.planId)
    }

    override fun onLoadMore() {
        owner as WordErrorListFragment
        owner.loadWordPage()
    }
}

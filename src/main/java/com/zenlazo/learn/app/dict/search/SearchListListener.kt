/*
 * Routes list events from the dictionary search screens to their fragment. A child click asks
 * whether to delete a history entry. An item click opens a verb. Reaching the end of the list
 * loads the next page.
 */
package com.zenlazo.learn.app.dict.search

import android.view.View
import app.base.BaseLoadingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialogWithDefaults
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * The owner must be a DictSearchFragment for onItemChildClick and onLoadMore, and a
 * DictVerbSearchFragment for onItemClick. A mismatched owner throws on the cast.
 */
class SearchListListener(
    private val owner: BaseLoadingFragment<*, *>,
) : OnItemChildClickListener, SwipeRecyclerView.LoadMoreListener, OnItemClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        with(owner as DictSearchFragment) {
            // The keyboard is hidden first so it does not cover the confirmation dialog.
            KeyboardUtils.hideSoftInput(binding.editSearch)
            // The entry is deleted only from the positive action, which is built from the tapped
            // position.
            showConfirmDialogWithDefaults(
                message = "是否删除该搜索记录？",
                positiveAction = deleteHistoryAction(pos = pos),
                negativeButtonText = "取消"
            )
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        with(owner as DictVerbSearchFragment) {
            showWord(listAdapter.data[pos], true)
        }
    }

    override fun onLoadMore() {
        with(owner as DictSearchFragment) {
            // An empty list makes this a refresh that resets the page, otherwise it is the next
            // page; the same-keyword check in search skips only refreshes, so paging continues.
            viewModel.search(listAdapter.data.isEmpty(), lang = searchLang)
        }
    }
}

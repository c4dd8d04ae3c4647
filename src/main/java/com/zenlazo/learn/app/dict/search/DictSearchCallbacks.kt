/*
 * Forwards three kinds of dictionary search events into the fragment's view model or a
 * confirmation dialog: keyword picks, load-more requests and taps on item child views. Each
 * callback first casts the held fragment to a concrete search fragment type so it can reach the
 * view model, adapter or binding. The instance passed in must therefore be of that type, or the
 * cast throws ClassCastException.
 */
package com.zenlazo.learn.app.dict.search

import android.view.View
import app.base.BaseLoadingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialog
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import selector.KeywordSelector

class DictSearchCallbacks(private val fragment: BaseLoadingFragment<*, *>) :
    OnItemChildClickListener, SwipeRecyclerView.LoadMoreListener, KeywordSelector.OnItemSelected {
    override fun onItemSelected(keyword: String) {
        fragment as DictSearchFragment
        fragment.viewModel.apply {
            this.keyword = keyword
            search(true, fragment.searchLang)
        }
    }

    override fun onLoadMore() {
        fragment as DictVerbSearchFragment
        fragment.viewModel.apply {
            // The argument is true only when the adapter holds no rows yet, for example on the
            // first load of an empty list.
            search((fragment.adapter as DictSearchAdapter).data.isEmpty())
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        fragment as DictVerbSearchFragment
        // The keyboard is hidden before the dialog opens so that it does not cover the dialog.
        KeyboardUtils.hideSoftInput(fragment.binding.editSearch)
        fragment.showConfirmDialog(
            message = "是否删除该搜索记录？",
            negativeButtonText = "取消",
            positiveAction = deleteHistory(fragment,position)
        )
    }
}

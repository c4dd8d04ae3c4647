package com.zenlazo.learn.app.common.ext

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import uistate.PageState

/**
 * Puts a loaded page into the list: the pull-to-refresh stops and the list's load-more footer
 * learns whether more follow; an empty refresh shows the empty page, a refresh replaces the items
 * and a further page adds to them. A failed refresh shows the error page, a failed further page
 * the footer's error.
 */
fun <T> handleState(
    state: PageState<T>,
    adapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    recycler: SwipeRecyclerView,
    swipeRefresh: SwipeRefreshLayout,
) {
    swipeRefresh.isRefreshing = false
    recycler.loadMoreFinish(state.isFirstEmpty, state.hasMore)
    when {
        !state.isSuccess && state.isRefresh -> loadService.showError(state.errMessage)
        !state.isSuccess -> recycler.loadMoreError(0, state.errMessage)
        state.isFirstEmpty -> loadService.showEmpty()
        else -> {
            if (state.isRefresh) adapter.setList(state.listData) else adapter.addData(state.listData)
            loadService.showSuccess()
        }
    }
}

package com.zenlazo.learn.app.common.ext

import com.chad.library.adapter.base.BaseQuickAdapter
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zenlazo.learn.app.dict.common.DWordSearch
import uistate.PageState

/**
 * Puts a search page into the result list: a refresh replaces the rows (an empty one leaves the
 * list empty, its footer saying so), a further page adds to them; the footer learns whether more
 * follow, or shows a failed page's error.
 */
fun showWordResult(state: PageState<DWordSearch>, adapter: BaseQuickAdapter<DWordSearch, *>, recycler: SwipeRecyclerView) {
    if (!state.isSuccess) {
        recycler.loadMoreError(0, state.errMessage)
        return
    }
    if (state.isRefresh) adapter.setList(state.listData) else adapter.addData(state.listData)
    recycler.loadMoreFinish(state.isFirstEmpty, state.hasMore)
}

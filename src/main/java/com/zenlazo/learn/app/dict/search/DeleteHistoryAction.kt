package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.dict.common.DWordSearch

private class DeleteHistoryAction(val fragment: DictSearchFragment, val position: Int) : Function0<Unit> {
    override fun invoke() {
        // The item is read when invoked, so position must still index the current history list.
        val dWordSearch = fragment.historyListAdapter.data[position] as DWordSearch
        fragment.viewModel.deleteHistory(dWordSearch)
    }
}

package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.dict.common.DWordSearch

private class DeleteHistoryAction(val fragment: DictSearchFragment, val position: Int) : Function0<Unit> {
    override fun invoke() {
        // The item is read when invoked, so position must still index the current history list.
        val dWordSearch = fragment.historyListAdapter.data[position] as DWordSearch
        fragment.viewModel.deleteHistory(dWordSearch)
    }
}

/** Deletes the history row at [pos] once the user confirms. */
fun DictSearchFragment.deleteHistoryAction(pos: Int): () -> Unit = DeleteHistoryAction(this, pos)

/** The verb screen's rows are deleted from the same search history. */
fun deleteHistory(fragment: DictVerbSearchFragment, position: Int): () -> Unit =
    { fragment.viewModel.deleteHistory(fragment.listAdapter.data[position]) }

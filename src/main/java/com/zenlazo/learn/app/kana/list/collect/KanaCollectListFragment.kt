package com.zenlazo.learn.app.kana.list.collect

import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.list.KanaTupleListFragment

/** The collected kana. */
class KanaCollectListFragment : KanaTupleListFragment() {
    override fun pick(tuple: KanaTuple) = tuple.collectList

    override fun createObserver() {
        super.createObserver()
        // A kana collected or taken off (on its detail, the easy or error page) joins or leaves the page.
        collectViewModel.collectResult.observe(viewLifecycleOwner) { if (it.isSuccess) collectViewModel.reloadData() }
    }
}

package com.zenlazo.learn.app.kana.list.collect

import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.list.KanaTupleListFragment

/** The collected kana. */
class KanaCollectListFragment : KanaTupleListFragment() {
    override fun pick(tuple: KanaTuple) = tuple.collectList
}

/*
 * Shows the tuple's notLearnList on the shared kana list page, with a row tap opening the kana's
 * detail.
 */
package com.zenlazo.learn.app.kana.list.not

import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.list.KanaTupleListFragment

/** The kana not learned yet. */
class KanaNotLearnListFragment : KanaTupleListFragment() {
    override fun pick(tuple: KanaTuple) = tuple.notLearnList
}

/*
 * Shows the tuple's learnedList on the shared kana list page, and each row opens that kana's
 * detail.
 */
package com.zenlazo.learn.app.kana.list.learned

import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.list.KanaTupleListFragment

/** The kana learned. */
class KanaLearnedListFragment : KanaTupleListFragment() {
    override fun pick(tuple: KanaTuple) = tuple.learnedList
}

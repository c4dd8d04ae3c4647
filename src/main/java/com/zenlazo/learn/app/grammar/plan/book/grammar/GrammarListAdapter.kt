/*
 * Binds each GrammarSearch to an item_grammar_list row through view binding on the holder's view.
 * A row shows its number, grammar, level, connection, explanation and time.
 */
package com.zenlazo.learn.app.grammar.plan.book.grammar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.databinding.ItemGrammarListBinding

/** A grammar row: its number, form, level, connection and explanation. */
class GrammarListAdapter : BaseQuickAdapter<GrammarSearch, BaseViewHolder>(R.layout.item_grammar_list) {

    override fun convert(holder: BaseViewHolder, item: GrammarSearch) {
        val row = ItemGrammarListBinding.bind(holder.itemView)
        row.textNo.text = item.no
        row.textGrammar.text = item.grammar
        // The level is prefixed with N, so level 3 shows N3.
        row.textLevel.text = "N${item.level}"
        row.textConnection.text = item.connection
        row.textInter.text = item.inter
        row.textTime.text = item.time
    }
}

/*
 * Fills each item_listening row from one Listening, wrapping the recycled row view in
 * ItemListeningBinding whenever the base adapter calls convert.
 */
package com.zenlazo.learn.app.listening

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.listening.common.Listening
import com.zenlazo.learn.databinding.ItemListeningBinding

/** A listening article's row: title, level tag, length, new words and date. */
class ListeningAdapter : BaseQuickAdapter<Listening, BaseViewHolder>(R.layout.item_listening) {

    override fun convert(holder: BaseViewHolder, item: Listening) {
        // bind only wraps the already-inflated itemView, so it runs on every rebind without
        // inflating a new layout.
        val row = ItemListeningBinding.bind(holder.itemView)
        row.itemArticleTxtTitle.text = item.title
        // A null tag clears the text so a recycled row keeps no previous tag.
        row.itemArticleTxtTag.text = item.tag ?: ""
        // Duration shows as a bare number plus 秒, e.g. 90 becomes 90秒.
        row.itemArticleTxtDuration.text = "${item.duration}秒"
        row.itemArticleTxtWordNum.text = "${item.wordNum}词"
        row.itemArticleTxtTime.text = item.time
    }
}

/*
 * Binds each collected song's row from a LyricsSearch, and the heart mirrors item.selected.
 */
package com.zenlazo.learn.app.lyrics.collect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.databinding.ItemLyricsCollectBinding

/** A collected song's row: its name, singer, lyricist and composer, and its heart. */
class LyricsCollectAdapter : BaseQuickAdapter<LyricsSearch, BaseViewHolder>(R.layout.item_lyrics_collect) {

    init {
        // Registering the heart as a child click view sends its taps to the fragment's child-click
        // listener, not to the row's item listener.
        addChildClickViewIds(R.id.imageCollect)
    }

    override fun convert(holder: BaseViewHolder, item: LyricsSearch) {
        val row = ItemLyricsCollectBinding.bind(holder.itemView)
        row.textName.text = item.name
        row.textArtist.text = "演唱：${item.artist ?: "-"}"
        // Each missing credit shows as "-": with no lyricist and composer B, the line reads "作词：-
        // 作曲：B".
        row.textLyricistComposer.text = "作词：${item.lyricist ?: "-"}  作曲：${item.composer ?: "-"}"
        row.imageCollect.isSelected = item.selected
    }
}

/*
 * Binds one lyric line to its content and translation views, following the line's own display
 * flags.
 */
package com.zenlazo.learn.app.lyrics.detail

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.common.LyricsSingle

/** A song's line: its text (or its kana without the kanji), and its translation when shown. */
class LyricsDetailAdapter(data: MutableList<LyricsSingle>, layoutResId: Int) :
    BaseQuickAdapter<LyricsSingle, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: LyricsSingle) {
        // With showKanji off, the line shows its kana instead of its content; showSource off hides
        // the text view entirely.
        holder.setText(R.id.text_content, if (item.showKanji) item.content else item.kana)
        holder.getView<View>(R.id.text_content).visibility = if (item.showSource) View.VISIBLE else View.GONE
        holder.setText(R.id.text_translation, item.translation ?: "")
        // The translation shows only when showTranslate is on and the text is neither null nor
        // empty.
        holder.getView<View>(R.id.text_translation).visibility =
            if (item.showTranslate && !item.translation.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}

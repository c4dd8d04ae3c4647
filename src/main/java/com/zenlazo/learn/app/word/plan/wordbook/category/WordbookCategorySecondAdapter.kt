/*
 * Binds a second-level wordbook entry to a row: its name, word count, description and a cover
 * image. Coil loads the cover from a fixed host followed by the item's cover path, with a
 * crossfade and rounded corners.
 */
package com.zenlazo.learn.app.word.plan.wordbook.category

import android.widget.ImageView
import android.widget.TextView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategorySecond
import util.AppContextHolder

class WordbookCategorySecondAdapter : BaseQuickAdapter<WordbookCategorySecond, BaseViewHolder> {
    constructor() : super(0, null)
    constructor(data: MutableList<WordbookCategorySecond>?, layoutResId: Int) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: WordbookCategorySecond) {
        holder.getView<TextView>(R.id.text_name).text = item.name
        val url = "https://static.example" + item.cover
        val imageView = holder.getView<ImageView>(R.id.image_cover)
        // The radius rounds to the nearest whole pixel: at density 2.75, 3 × 2.75 + 0.5 = 8.75,
        // which truncates to 8.
        imageView.load(url) {
            crossfade(true)
            // 3dp corner radius converted to pixels
            transformations(RoundedCornersTransformation((3f * AppContextHolder.displayMetrics().density + 0.5f).toInt().toFloat()))
        }
        holder.getView<TextView>(R.id.text_word_num).text = item.wordNum
        holder.getView<TextView>(R.id.text_desc).text = item.desc
    }
}

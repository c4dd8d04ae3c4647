package com.zenlazo.learn.app.reading.detail

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.databinding.FooterReadingDetailWordTitleBinding

/** The footer of an article: its key words, each opening its detail, and a link to all of them. */
class ReadingDetailFooter(private val context: Context) {

    /** Inflated without a parent: the caller adds its root to the list as a footer. */
    val wordTitleBinding: FooterReadingDetailWordTitleBinding? =
        FooterReadingDetailWordTitleBinding.inflate(LayoutInflater.from(context))

    fun bind(
        wordNum: Int,
        words: List<DWordSearch>,
        onWordLinkClickListener: () -> Unit,
        onItemClickListener: (DWordSearch) -> Unit
    ) {
        val binding = wordTitleBinding ?: return
        binding.textWordNum.text = "重点词汇（$wordNum）"
        binding.textMore.setOnClickListener { onWordLinkClickListener() }
        binding.layoutContainer.removeAllViews()
        for (word in words) {
            binding.layoutContainer.addView(TextView(context).apply {
                text = "${word.word}  ${word.kana}  ${word.inter}"
                setOnClickListener { onItemClickListener(word) }
            })
        }
    }
}

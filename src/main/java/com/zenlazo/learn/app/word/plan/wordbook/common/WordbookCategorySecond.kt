package com.zenlazo.learn.app.word.plan.wordbook.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A sub-category of word books: name, cover path, word count as shown, description. */
data class WordbookCategorySecond(
    val name: String,
    val cover: String,
    val wordNum: String,
    val desc: String
) : BaseEntity()

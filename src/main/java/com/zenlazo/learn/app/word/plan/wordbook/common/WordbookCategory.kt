package com.zenlazo.learn.app.word.plan.wordbook.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A category of word books with its sub-categories. */
data class WordbookCategory(val list: ArrayList<WordbookCategorySecond>?, val name: String = "") : BaseEntity()

package com.zenlazo.learn.app.word.plan.wordbook.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A category of word books. */
class WordbookCategory : BaseEntity()

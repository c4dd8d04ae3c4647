package com.zenlazo.learn.app.word.review

import com.zenlazo.learn.app.word.common.Word

/** One word on its way through a review. */
class WordReview(val word: Word)

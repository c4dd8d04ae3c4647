package com.zenlazo.learn.app.word.review

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.review.strategy.data.IWordReviewStrategy

/** One word on its way through a review, with the way it is tested. */
class WordReview(val word: Word, val reviewStrategy: IWordReviewStrategy)

package com.zenlazo.learn.app.word

// 重置复习
internal suspend fun resumeReviewReset(model: WordViewModel) = model.reviewReset(0, null, false, false)

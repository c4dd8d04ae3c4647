package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.word.review.WordReview

/**
 * 保存结果
 * @param success 是否成功
 * @param wordReview 数据非空
 * @param errorWordId 错误时的id
 * @param message 错误原因
 */
data class WordSaveResult(val success: Boolean, val wordReview: WordReview, val message: String = "", val errorIndex: Int = 0, val errorWordId: String = "")

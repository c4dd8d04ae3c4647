package com.zenlazo.learn.app.word.common

/**
 * 重置结果
 * @param success 是否成功
 * @param count 重置数量
 * @param reviewList 重置后的数据
 * @param hasMore 是否还有更多要处理
 * @param message 错误原因
 */
data class WordResetResult(val success: Boolean, val count: Int, val reviewList: List<Word> = arrayListOf(), val message: String = "", val hasMore: Boolean)

package com.zenlazo.learn.app.word.detail

import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordDetailBatch

/** Loads page [pageIndex] (20 words) of [list] with the words' dictionary entries; the result batch carries [type]. */
fun WordViewModel.loadWordDetailPage(type: Int, list: List<Word>, pageIndex: Int) {
    val from = (pageIndex * 20).coerceAtMost(list.size)
    wordDetailBatch = WordDetailBatch(type, list.subList(from, (from + 20).coerceAtMost(list.size)), true)
    loadWordDetail(false)
}

fun WordViewModel.loadWordDetails(type: Int, list: List<Word>, pageIndex: Int) = loadWordDetailPage(type, list, pageIndex)

fun WordViewModel.loadWordDetailList(type: Int, list: List<Word>, pageIndex: Int) = loadWordDetailPage(type, list, pageIndex)

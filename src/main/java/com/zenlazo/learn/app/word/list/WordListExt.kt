/*
 * Runs when a word at a list position is opened and decides whether the next 20-word page needs
 * its details prefetched first. Only the positions 15 to 19 of each 20-word block trigger a check.
 * If the following page has any word without dWord, the function stores a batch on the view model
 * and opens the loading dialog. In every other case it goes straight to the list card.
 */
package com.zenlazo.learn.app.word.list

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.navToWordDetailLoading
import com.zenlazo.learn.app.common.ext.navToWordListCard
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordDetailBatch
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlin.math.min

/**
 * 获取单词详情
 */
fun Fragment.goWordDetail(wordViewModel: WordViewModel, wordList: List<Word>, position: Int, type: Int) {
    fun toDetail() {
        // The card is reached only on the no-load paths; the loading path does not navigate here.
        navToWordListCard(type, position)
    }

    // 首先判断当前是否需要加载
    val currentPage = (position - 15) % 20
    // 是否要加载
    if (currentPage in 0 until 5) {
        // Example: position 37 gives (37-15)%20 = 2, so the check runs, and nextPageIndex 1 gives
        // a next page of 40 up to min(60, size). For positions below 15 the remainder is negative
        // (3 gives -12), so no load happens.
        val nextPageIndex = position / 20
        val nextPageStar = (nextPageIndex + 1) * 20
        if (nextPageStar < wordList.size) {
            val nextPageEnd = min((nextPageIndex + 2) * 20, wordList.size)
            val nextPageList = wordList.slice(nextPageStar until nextPageEnd)
            var needLoad = false
            for (word in nextPageList) {
                // A single word missing dWord is enough to load the whole page.
                if (word.dWord == null) {
                    needLoad = true
                    break
                }
            }
            if (needLoad) {
                LogUtil.log("$position 加载第$nextPageStar - $nextPageEnd")
                // needDetail = false makes the dialog only close after loading, without opening a
                // study screen.
                wordViewModel.wordDetailBatch = WordDetailBatch(
                    type = type,
                    needWordDetailList = nextPageList,
                    needDetail = false,
                )
                // 跳转到加载弹框 不附带参数
                navToWordDetailLoading()
            } else {
                LogUtil.log("$position 下一页已经加载 无需加载")
                toDetail()
            }
        } else {
            LogUtil.log("$position 没有下一页 无需加载")
            toDetail()
        }
    } else {
        LogUtil.log("$position 无需加载")
        toDetail()
    }
}

/*
 * Prefetches word detail data as the user moves through a word list in 20-word batches, checking
 * each position twice: a quiet request first, then the loading page if the batch is still
 * incomplete.
 */
package com.zenlazo.learn.app.word.utils

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.navToWordDetailLoading
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordDetailBatch
import com.zenlazo.learn.common.ext.util.LogUtil

/** [checkAndLoadWordDetail] for [fragment], with nothing to do before the loading page opens. */
fun checkAndLoadWordDetailNoAction(fragment: Fragment, wordViewModel: WordViewModel, wordlist: List<Word>, position: Int) =
    fragment.checkAndLoadWordDetail(wordViewModel, wordlist, position)

/**
 * 根据位置检查是否要加载单词详情数据
 *
 * 提前5条时直接更新数据，不需要显示确认提示框；提前15条时跳转到单词详情加载页
 */
fun Fragment.checkAndLoadWordDetail(
    wordViewModel: WordViewModel,
    wordlist: List<Word>,
    position: Int,
    beforeAction: () -> Unit = {},
) {
    // Position 0 and positions past the list end do nothing.
    if (position <= 0 || position >= wordlist.size) {
        return
    }

    // Position 25: (25-5)%20 is 0, so batch 40..59 is requested if any word lacks dWord.
    WordUtils.checkWordBatch(wordlist, position, 5) { wordBatch ->
        LogUtil.info("非弹窗确认数据 $position")
        wordViewModel.wordDetailBatch = WordDetailBatch(1, wordBatch, false)
        wordViewModel.requestWordDetail(true)
    }

    // Position 35 checks that batch again; beforeAction runs before navigating.
    WordUtils.checkWordBatch(wordlist, position, 15) { wordBatch ->
        LogUtil.info("弹窗确认数据 $position")
        beforeAction()
        wordViewModel.wordDetailBatch = WordDetailBatch(1, wordBatch, false)
        navToWordDetailLoading()
    }
}

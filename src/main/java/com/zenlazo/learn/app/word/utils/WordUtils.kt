/*
 * Helpers over word lists: parsing a stored word string into Word entities, joining each DWord's
 * definitions into one text, detecting when the next 20-word batch still lacks dictionary data,
 * and reading the previous word's DWord. Batches start at indexes that are multiples of 20.
 */
package com.zenlazo.learn.app.word.utils

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.word.common.Word

/**
 * 单词列表相关方法
 */
object WordUtils {
    /**
     * 解析本地保存的单词列表字符串
     */
    fun parseWordList(planId: String, wordIdStr: String?): ArrayList<BaseEntity> {
        val wordList = ArrayList<BaseEntity>()
        if (wordIdStr.isNullOrEmpty()) {
            return wordList
        }
        // Entries are split on ';' and fields on a space; each entry needs 11 fields, and a short
        // or non-numeric one throws out of this method.
        val wordIds = wordIdStr.split(";")
        wordIds.forEach {
            val infos = it.split(" ")
            wordList.add(
                Word(
                    wordId = infos[0],
                    no = infos[1].toInt(),
                    type = infos[2].toInt(),
                    startTime = infos[3].toLong(),
                    endTime = infos[4].toLong(),
                    familiarity = infos[5].toInt(),
                    errorTimes = infos[6].toInt(),
                    errorReviewTimes = infos[7].toInt(),
                    collect = infos[8].toInt(),
                    easy = infos[9].toInt(),
                    review = infos[10].toInt(),
                    sync = true,
                    planId = planId
                ).apply {
                    // objectId joins planId and wordId, e.g. "p1" and "w9" give "p1w9".
                    objectId = planId + infos[0]
                }
            )
        }
        return wordList
    }

    /**
     * 将每个DWord的释义列表拼接成释义文本
     */
    fun processDWordInter(list: MutableList<DWord>) {
        for (dWord in list) {
            // Words without definitions get an empty inter, so every inter is overwritten.
            val splitText = if (dWord.inters.isNullOrEmpty()) {
                ""
            } else {
                dWord.inters.joinToString(separator = "；") { it.inter }
            }
            dWord.inter = splitText
        }
    }

    /**
     * 检查某个位置进行下一批数据的加载
     *
     * @param [wordList] 显示数据的列表
     * @param [positionWord] 当前位置
     * @param [aheadCount] 提前多少条进行检测
     * @param [checked] 检查到的下一批数据中有未加载释义的单词时回调
     * @return [Unit]
     */
    fun checkWordBatch(
        wordList: List<Word>,
        positionWord: Int,
        aheadCount: Int,
        checked: (List<Word>) -> Unit
    ) {
        // 正好检查到可能的数据下一批地址
        if ((positionWord - aheadCount) % 20 == 0) {
            // Integer division rounds to the next boundary: position 25 with aheadCount 5 gives
            // (15+25)/20*20 = 40.
            val startIndex = (20 - aheadCount + positionWord) / 20 * 20
            if (wordList.size > startIndex) {
                // The last batch may be shorter than 20, e.g. 47 words give 40..46.
                val endIndex = if (wordList.size > (startIndex + 20)) {
                    startIndex + 20
                } else {
                    wordList.size
                }

                val checkingWordBatch = wordList.slice(startIndex until endIndex)
                val checkedCount = checkingWordBatch.count { word: Word ->
                    word.dWord == null
                }
                // A batch whose words all have dWord triggers no callback.
                if (checkedCount > 0) {
                    checked(checkingWordBatch)
                }
            }
        }
    }


    /**
     * 取上一个位置单词的字典数据，存在时回调，否则执行空回调
     */
    fun List<Word>?.checkLastWordData(index: Int, action: (DWord) -> Unit) {
        val nullAction: () -> Unit = {}
        // The word read is the one before index, so index 0 or an index above size gives no call.
        val dIndex = index - 1

        // 无数据
        if (this.isNullOrEmpty()) {
            nullAction()
            return
        }
        // 越界数据
        if (dIndex < 0 || dIndex >= this.size) {
            nullAction()
            return
        }

        // 没有查询到单词数据
        val dWord = this[dIndex].dWord
        // Missing list, index or dWord all end silently; action runs only with a non-null DWord.
        if (dWord == null) {
            nullAction()
            return
        }

        dWord.let(action)
    }

}

/*
 * Decides whether a collection book can start a new study plan and, if so, opens plan creation for
 * it. Checks run in order: empty book, already learning, then at least 20 words. Only the last
 * case builds a Wordbook from the book's name, word count and objectId and passes it to the
 * fragment's navigation.
 */
package com.zenlazo.learn.app.dict.collect.book

import androidx.navigation.NavController
import com.zenlazo.learn.app.common.ext.navToPlanCreateFromUserbook
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook

class CreateNewPlanAction(
    private val userbook: DUserBook,
    private val fragment: DictUserBookFragment
) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        when {
            userbook.wordNum > 0 -> {
                when {
                    // This is checked before the size limit, so a book already being learned gets
                    // the "already added" toast even when it has 20 or more words.
                    userbook.learning -> {
                        showFragmentToast(fragment, "该收藏本已添加")
                    }

                    // The boundary is inclusive: a wordNum of 19 gets the too-few toast, while 20
                    // goes on to plan creation.
                    userbook.wordNum >= 20 -> {
                        // 先封装成书籍信息实体类
                        val wordbook = Wordbook(
                            name = userbook.name,
                            enMeanCount = userbook.wordNum,
                            target = 100,
                            price = 0,
                            onSell = false,
                            icon = "/image/cover_collect_default.png"
                        ).apply { objectId = userbook.objectId }
                        fragment.navToPlanCreateFromUserbook(wordbook)
                    }

                    else -> {
                        showFragmentToast(fragment, "该收藏本单词数量少于20，不能用于创建新计划")
                    }
                }
            }

            else -> {
                showFragmentToast(fragment, "该收藏本没有单词，不能用于创建新计划")
            }
        }
    }

}

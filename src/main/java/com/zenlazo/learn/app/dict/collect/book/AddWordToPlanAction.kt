/*
 * Handles the action for adding a collection book's words to the current study plan. A book with
 * at least one word gets a confirmation dialog whose positive action asks the plan view model to
 * add the book to the fragment's planId. An empty book only gets a toast.
 */
package com.zenlazo.learn.app.dict.collect.book

import androidx.navigation.NavController
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DUserBook

class AddWordToPlanAction(
    private val fragment: DictUserBookFragment,
    private val userbook: DUserBook
) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        when {
            userbook.wordNum > 0 -> {
                // The dialog warns that the addition cannot be undone. The result arrives through
                // planResult in the fragment, which returns to the home screen on success.
                fragment.showConfirmDialogWithDefaults(
                    "添加后无法删除，确定添加【${userbook.name}】的单词至当前学习计划吗？",
                    positiveAction = {
                        // 将收藏本添加到学习计划中
                        fragment.recitePlanViewModel.addBookToPlan(userbook.objectId, fragment.planId)
                    },
                    negativeButtonText = "取消"
                )
            }

            else -> {
                showFragmentToast(fragment, "该收藏本没有单词，不能添加")
            }
        }
    }

}

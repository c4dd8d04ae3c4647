/*
 * Deletes a collection book after the user confirms, first closing the row's edit popup. A book
 * whose def is 1 is refused with a toast instead.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.view.View
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DUserBook

class DeleteBookAction(
    private val fragment: DictUserBookFragment,
    private val userBook: DUserBook
) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.editPopup?.dismiss()
        if (userBook.def == 1)
            showFragmentToast(fragment, "不能删除默认收藏本")
        else {
            // Deletion runs only from the dialog's positive action. Its outcome comes back through
            // bookResult, which the fragment republishes as userBookEvent or shows as an error
            // toast.
            fragment.showConfirmDialogWithDefaults(
                "是否删除该收藏本？",
                positiveAction = {
                    fragment.viewModel.delete(userBook)
                },
                negativeButtonText = "取消"
            )
        }

    }
}

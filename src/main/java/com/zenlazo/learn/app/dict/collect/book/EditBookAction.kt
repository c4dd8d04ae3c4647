/*
 * Closes the row's edit popup and opens the name-update dialog for this book. The same dialog
 * opens with null to create a book.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.view.View
import com.zenlazo.learn.app.common.ext.navToDictUserBookUpdateDialog
import com.zenlazo.learn.app.dict.common.DUserBook

class EditBookAction(
    private val fragment: DictUserBookFragment,
    private val userBook: DUserBook
) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.editPopup?.dismiss()
        fragment.navToDictUserBookUpdateDialog(userBook)
    }
}

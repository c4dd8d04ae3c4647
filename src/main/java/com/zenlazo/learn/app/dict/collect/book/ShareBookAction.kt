/*
 * Shares a collection book's id, name and word count as text. It closes the edit popup, copies the
 * text to the clipboard with a toast, and then opens the system share chooser with a plain-text
 * ACTION_SEND intent.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.content.Intent
import android.view.View
import clipboard.ClipboardHelper
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DUserBook

class ShareBookAction(
    private val fragment: DictUserBookFragment,
    private val userBook: DUserBook
) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.editPopup?.dismiss()
        // Fields are separated by tabs and newlines, for example a book with 35 words ends with
        // "单词数：\t35词".
        val shareText =
            "词书ID：\t${userBook.objectId}\n词书名：\t${userBook.name}\n单词数：\t${userBook.wordNum}词"
        ClipboardHelper.copyToClipboard(shareText)
        showFragmentToast(fragment, "词书信息已复制到剪切板")
        // requireActivity throws an IllegalStateException if the fragment is no longer attached.
        val activity = fragment.requireActivity()
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }
        activity.startActivity(Intent.createChooser(intent, "分享单词收藏本"))

    }
}

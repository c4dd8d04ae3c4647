/*
 * Applies the handwriting panel's callbacks to a search field. Recognized text is inserted at the
 * cursor, and backspace removes the character before it. Closing the panel resets the toggle icon
 * and hides the action layout.
 */
package com.zenlazo.learn.app.dict.search

import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showGlobalToast
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import app.ui2.setGone
import app.ui2.getText as textString

class HwrInputListener(
    private val editText: EditText,
    private val buttonHwr: AppCompatImageButton,
    private val layoutAction: FrameLayout
) : HandwritingView2.OnHwrListener {

    override fun onClose() {
        buttonHwr.setImageResource(R.mipmap.hwr)
        layoutAction.setGone()
    }

    override fun onBackspace() {
        editText.run {
            with(textString()) {
                if (this.isEmpty()) return
                // With the cursor at the start there is nothing before it to delete.
                if (this@run.selectionStart <= 0) return
                // For "abc" with the cursor at 2, the "b" is dropped, leaving "ac" with the cursor
                // at 1.
                val insertPosition = if (this@run.selectionStart - 1 < 0) 0 else this@run.selectionStart - 1
                val strA = this.substring(0, insertPosition)
                val strB = this.substring(if (insertPosition + 1 > this.length) this.length else insertPosition + 1)
                setText(strA + strB)
                setSelection(insertPosition)
            }
        }
    }

    override fun onInput(result: String) {
        if (result.isEmpty()) {
            return
        }
        val length = result.length
        editText.run {
            // Only selectionStart is used, so a selected range is kept and the text goes in at its
            // start; "ac" with the cursor at 1 and "b" gives "abc" with the cursor at 2.
            val insertPosition = editText.selectionStart
            with(textString()) {
                val strA = this.substring(0, insertPosition)
                val strB = this.substring(insertPosition)
                setText(strA + result + strB)
                setSelection(insertPosition + length)
            }
        }
    }

    /**
     * Recognition setup failures are reported only as a toast.
     */
    override fun onFail() {
        "初始化失败，请提交反馈～".showGlobalToast()
    }
}

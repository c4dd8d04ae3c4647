/*
 * Handles taps on translator buttons: it clears the selection on every child of the layout, marks
 * the tapped view as selected and shows the matching translation.
 */
package com.zenlazo.learn.app.listening.detail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenlazo.learn.app.reading.common.ReadingTranslation

class TranslationClickListener(
    private val translatorLayout: LinearLayout,
    private val translationTxt: TextView,
    private val translations: List<ReadingTranslation>
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 设置其他按钮未被选中
        for (j in 0 until translatorLayout.childCount) {
            val child: View = translatorLayout.getChildAt(j)
            child.isSelected = false
        }
        val id = v.id
        // 设置当前按钮被选中
        v.isSelected = true
        // The tapped view's id is used directly as an index into translations, so each button's id
        // must equal its position in the list, or this throws.
        translationTxt.text = translations[id].translation
    }

}

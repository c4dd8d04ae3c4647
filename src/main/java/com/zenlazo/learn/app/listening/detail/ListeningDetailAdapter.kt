/*
 * Binds one listening sentence row from a ListeningSingle: the Japanese source, its translations
 * and a divider. appViewModel.listeningSetting decides what shows. With showSource, the source
 * appears either as word and kana in KanaView2 (when showKanji is on) or as plain text. With
 * showTranslate, each translation gets a translator button handled by a TranslationClickListener.
 * The item's selected flag switches every text and divider color to the highlight color.
 */
package com.zenlazo.learn.app.listening.detail

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.common.weight.custom.KanaView2
import com.zenlazo.learn.app.listening.common.ListeningSingle
import theme.getAttrColor
import app.ui2.setGone
import app.ui2.setVisible

class ListeningDetailAdapter(
    items: MutableList<ListeningSingle>,
    layoutResId: Int
) : BaseQuickAdapter<ListeningSingle, BaseViewHolder>(layoutResId, items) {

    override fun convert(holder: BaseViewHolder, item: ListeningSingle) {
        val listeningSingle = item as ListeningSingle

        // 日语原文
        val wordKanaContainer = holder.getView<KanaView2>(R.id.wordKanaView) // 日语原文展示
        val wordContainer = holder.getView<TextView>(R.id.word) // 日语原文展示
        // Selected rows draw their text and divider in eyeColor; unselected rows use the gray
        // theme colors.
        val eyeColor = getAttrColor(context, R.attr.system_blue_bg)
        val textColor = getAttrColor(context, R.attr.system_gray_text)
        val kanaColor = getAttrColor(context, R.attr.system_gray3_text)
        val viewColor = getAttrColor(context, R.attr.system_gray6_bg)
        // A null setting counts as true, so source, translation and kanji all show until settings
        // are loaded.
        val showSource = appViewModel.listeningSetting.value?.showSource != false
        val showTranslate = appViewModel.listeningSetting.value?.showTranslate != false
        val showKanji = appViewModel.listeningSetting.value?.showKanji != false

        // A row lacking either content or kana skips this whole block, so neither source view is
        // shown, hidden or recolored here.
        if (!TextUtils.isEmpty(listeningSingle.content) && !TextUtils.isEmpty(listeningSingle.kana)) {
            if (showSource) {
                // Both source views are made visible first; the branch below then hides whichever
                // one is not used.
                wordKanaContainer.setVisible()
                wordContainer.setVisible()
                // showKanji picks the view: KanaView2 gets both content and kana, while the plain
                // TextView gets only the content.
                if (showKanji) {
                    wordContainer.setGone()
                    wordKanaContainer.setVisible()
                    if (listeningSingle.selected) {
                        wordKanaContainer.setWordTextColor(eyeColor)
                        wordKanaContainer.setKanaTextColor(eyeColor)
                    } else {
                        wordKanaContainer.setWordTextColor(textColor)
                        wordKanaContainer.setKanaTextColor(kanaColor)
                    }
                    wordKanaContainer.setWordAndKana(listeningSingle.content, listeningSingle.kana, null)
                } else {
                    wordContainer.setVisible()
                    wordKanaContainer.setGone()
                    if (listeningSingle.selected) {
                        wordContainer.setTextColor(eyeColor)
                    } else {
                        wordContainer.setTextColor(textColor)
                    }
                    // Hyphens are stripped only in plain-text mode; KanaView2 receives the content
                    // unchanged.
                    wordContainer.text = listeningSingle.content.replace("-", "")
                }
            } else {
                wordKanaContainer.setGone()
                wordContainer.setGone()
            }
        }

        // 翻译
        val translations = listeningSingle.translations
        val translationTxt = holder.getView<TextView>(R.id.translation)
        // The translation color is set even when the translation is about to be hidden.
        if (listeningSingle.selected) {
            translationTxt.setTextColor(eyeColor)
        } else {
            translationTxt.setTextColor(kanaColor)
        }
        val translatorLayout = holder.getView<LinearLayout>(R.id.translator_list_layout)
        // Translations are hidden when the list is null or empty, or when the setting turns them
        // off. The else branch can therefore read index 0 without a bounds check.
        if (translations.isNullOrEmpty() || !showTranslate) {
            translationTxt.setGone()
            translatorLayout.setGone()
        } else {
            translationTxt.setVisible()
            translatorLayout.setVisible()
            // A recycled holder still carries buttons from its previous bind, so they are dropped
            // before rebuilding.
            translatorLayout.removeAllViews()
            for (i in translations.indices) {
                val translation = translations[i]
                // The button is inflated with no parent, so the layout_ attributes on the root of
                // view_translation are not applied, and addView gives it default layout params.
                val colorButton = LayoutInflater.from(context).inflate(R.layout.view_translation, null) as ColorButton
                colorButton.text = translation.translator
                // The id is the list position starting at 0, which TranslationClickListener uses
                // to pick the text.
                colorButton.id = i
                translatorLayout.addView(colorButton)
                // Each button gets its own listener over the same layout, text view and list; for
                // example, three translations give buttons with ids 0, 1 and 2.
                val onClickListener = TranslationClickListener(translatorLayout, translationTxt, translations)
                colorButton.setOnClickListener(onClickListener)
            }
            // 设置默认选择为第一个翻译
            translatorLayout.getChildAt(0).isSelected = true
            // The row therefore opens on the first translator's text, matching the selected first
            // button.
            translationTxt.text = translations[0].translation
        }

        // 分割线
        val ruleTxt = holder.getView<View>(R.id.view)
        // The divider shows only when both source and translation are hidden.
        if (showSource || showTranslate) {
            ruleTxt.setGone()
        } else {
            ruleTxt.setVisible()
            // A selected row draws the divider in the highlight color; other rows use the gray
            // background color.
            if (listeningSingle.selected) {
                ruleTxt.setBackgroundColor(eyeColor)
            } else {
                ruleTxt.setBackgroundColor(viewColor)
            }
        }
    }

}

package com.zenlazo.learn.app.listening.detail

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.listening.common.ListeningSingle
import app.ui2.setGone
import app.ui2.setVisible

/** The listening detail's sentences: the source text and its first translation, as the settings allow; the playing one is selected. */
class ListeningDetailAdapter(items: MutableList<ListeningSingle>, layoutResId: Int) :
    BaseQuickAdapter<ListeningSingle, BaseViewHolder>(layoutResId, items) {

    override fun convert(holder: BaseViewHolder, item: ListeningSingle) {
        val settings = appViewModel.listeningSettings.value
        val word = holder.getView<TextView>(R.id.word)
        val translation = holder.getView<TextView>(R.id.translation)
        word.text = item.content.replace("-", "")
        word.isSelected = item.selected
        if (settings?.showSource != false) word.setVisible() else word.setGone()
        translation.text = item.translations.firstOrNull()?.translation
        translation.isSelected = item.selected
        if (settings?.showTranslate != false && item.translations.isNotEmpty()) translation.setVisible() else translation.setGone()
    }
}

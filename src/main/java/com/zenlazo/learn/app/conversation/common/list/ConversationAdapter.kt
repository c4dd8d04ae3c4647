package com.zenlazo.learn.app.conversation.common.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.databinding.ItemConversationBinding

/**
 * The sentence rows of the conversation and emergency screens (item_conversation): the sentence
 * under its kana, its interpretation, and its copy, play and share buttons. [fields] gives an
 * item's sentence, kana and interpretation.
 */
class ConversationAdapter<T>(private val fields: (T) -> List<String?>) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_conversation) {

    init {
        addChildClickViewIds(R.id.imageCopy, R.id.imagePlay, R.id.imageShare)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val (sentence, kana, interpretation) = fields(item)
        val row = ItemConversationBinding.bind(holder.itemView)
        row.kanaSent.setWordAndKana(sentence, kana)
        row.textInter.text = interpretation
    }
}

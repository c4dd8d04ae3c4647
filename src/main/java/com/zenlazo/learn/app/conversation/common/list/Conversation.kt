package com.zenlazo.learn.app.conversation.common.list

import com.zenlazo.learn.app.common.base.BaseEntity

/** One sentence of a conversation group. */
data class Conversation(val id: String, val sentence: String) : BaseEntity()

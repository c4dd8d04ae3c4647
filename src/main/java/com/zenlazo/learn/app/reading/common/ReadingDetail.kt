package com.zenlazo.learn.app.reading.common

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.listening.common.ListeningSingle

/** A reading article in full: its title and its sentences (the shape ListeningDetail has). */
class ReadingDetail : BaseEntity() {
    var title: String = ""
    var articleSingles: List<ListeningSingle> = emptyList()
}

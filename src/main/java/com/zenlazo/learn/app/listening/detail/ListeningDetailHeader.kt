/*
 * Inflates the title header layout once, when constructed, from the given context and exposes the
 * binding for callers to fill and attach.
 */
package com.zenlazo.learn.app.listening.detail

import android.content.Context
import android.view.LayoutInflater
import com.zenlazo.learn.databinding.HeaderListeningDetailTitleBinding

/**
 * 详情页头布局:title
 *
 */
class ListeningDetailHeader(context: Context) {

    val binding: HeaderListeningDetailTitleBinding = HeaderListeningDetailTitleBinding.inflate(LayoutInflater.from(context))

}

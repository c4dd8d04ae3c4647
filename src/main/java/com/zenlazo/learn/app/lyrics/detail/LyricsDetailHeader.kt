package com.zenlazo.learn.app.lyrics.detail

import android.content.Context
import android.view.LayoutInflater
import com.zenlazo.learn.databinding.HeaderLyricsDetailBinding

/** The lyrics' header: singer, lyricist and composer. Inflated without a parent, for the list's header. */
class LyricsDetailHeader(context: Context) {
    val binding: HeaderLyricsDetailBinding? = HeaderLyricsDetailBinding.inflate(LayoutInflater.from(context))
}

package com.zenlazo.learn.app.lyrics.setting

import com.zenlazo.learn.common.ext.sp

/** How the lyrics detail shows its lines: the kanji and their mark type as the setting sheet keeps them. */
class LyricsDisplaySettings(
    val showSource: Boolean,
    val showTranslate: Boolean,
    val showKanji: Boolean,
    val kanjiMarkType: Int,
    val showSegment: Boolean,
) {
    companion object {
        fun load() = sp("shared_file_config_all").let {
            LyricsDisplaySettings(true, true, it.getBoolean("key_lyrics_show_kanji", true), it.getInt("key_lyrics_kanji_mark_type", 0), false)
        }
    }
}

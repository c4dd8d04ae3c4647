/*
 * Data model for one kana chart entry, holding an optional kana, a title, an optional list of
 * strings to play, an enabled flag and a type code.
 */
package com.zenlazo.learn.app.kana.chart

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.kana.common.Kana

data class KanaChart(
    var kana: Kana?,
    var title: String?,
    var playList: ArrayList<String>?,
    var enable: Boolean = true,
    var type: Int,
) : BaseEntity() {
    companion object {
        const val TYPE_PLAY_ALL = 0
        const val TYPE_PLAY_ROW = 1
        const val TYPE_PLAY_ONE = 2
    }

    /**
     * Copies romajis into a new ArrayList, keeps null as null, and always enables the entry.
     */
    constructor(type: Int, title: String, romajis: List<String>?, kana: Kana?) : this(
        kana,
        title,
        romajis?.let { ArrayList(it) },
        true,
        type
    )
}

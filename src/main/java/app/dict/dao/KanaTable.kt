package app.dict.dao

import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.common.base.appContext

/**
 * The Kana table as it ships with the app (res/raw/kana: one kana a line, "type hiragana katakana
 * romaji", each type in the order of its chart; a line of the type alone is a gap of the chart).
 * It is read into the table while the table is empty; returns the dao.
 */
suspend fun KanaDao.filled(): KanaDao {
    if ((0..2).all { findByType(it).isEmpty() }) {
        val lines = appContext().resources.openRawResource(R.raw.kana).bufferedReader().readLines().filter { it.isNotBlank() }
        insertAll(lines.groupBy { it.substringBefore(' ').toInt() }.flatMap { (type, ofType) ->
            ofType.mapIndexed { no, line ->
                val f = line.split(' ')
                Kana(no, f.getOrElse(1) { "" }, f.getOrElse(2) { "" }, f.getOrElse(3) { "" }, type).apply { objectId = "kana$type-$no" }
            }
        })
    }
    return this
}

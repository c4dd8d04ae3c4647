package app.dict.dao

import com.zenlazo.learn.app.kana.common.Kana

interface KanaDao {

    /** INSERT OR REPLACE: saving a changed kana rewrites the row with its objectId. */
    suspend fun insert(kana: Kana)

    /** [insert] of each kana, in one transaction. */
    suspend fun insertAll(kanas: List<Kana>)

    /** The kana whose hiragana is given (the key the kana detail screen opens by), or null. */
    suspend fun findByHiragana(hiragana: String): Kana?

    /** The kana of one chart type (0 seion, 1 dakuon and handakuon, 2 yoon), in their order. */
    suspend fun findByType(type: Int): List<Kana>
}

/*
 * Declares the suspending operations on DWord rows: bulk insert, lookup by objectId, a short
 * selection list, single update and deleting all rows.
 */
package app.dict.dao

import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.word.common.WordSelect

interface WordDao {

    suspend fun insertAll(words: List<DWord>)

    suspend fun findByObjectId(objectId: String?): DWord?

    suspend fun findByObjectIds(objectIds: List<String>): List<DWord>

    suspend fun findAllWordSelects(): List<WordSelect>

    suspend fun updateWord(word: DWord)

    suspend fun deleteAll()

}

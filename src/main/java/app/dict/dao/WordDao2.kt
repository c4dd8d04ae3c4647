package app.dict.dao

import com.zenlazo.learn.app.word.common.Word

interface WordDao2 {

    /**
     * Rows are written with INSERT OR REPLACE, so saving a changed copy of a word rewrites the row
     * with its objectId.
     */
    suspend fun insert(word: Word)

    /** The plan's words, in the plan's order (no). */
    suspend fun queryByPlan(planId: String): List<Word>
}

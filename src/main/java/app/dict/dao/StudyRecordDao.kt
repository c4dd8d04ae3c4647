package app.dict.dao

import com.zenlazo.learn.app.word.common.StudyRecord

/** The day's study records; studyTime (the day) is unique, so a day keeps one record. */
interface StudyRecordDao {

    /** The record of the day that starts at time, or null. */
    suspend fun queryByTime(time: Long): StudyRecord?

    /** INSERT OR REPLACE: a record for a day that has one replaces it. */
    suspend fun insert(record: StudyRecord)

    suspend fun update(record: StudyRecord)

    /** Records not yet uploaded (sync false). */
    suspend fun queryUnsynced(): List<StudyRecord>

    suspend fun updateAll(records: List<StudyRecord>)
}

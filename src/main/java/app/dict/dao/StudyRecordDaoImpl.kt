/*
 * Stores and reads the daily StudyRecord rows through Room. Insert and update share one binder
 * that fills the seven columns in the same order. Writes run in a transaction on Room's coroutine
 * executor. Both queries hand an acquired statement to one private reader, which maps the rows and
 * then closes the cursor and releases the statement. The update adapter matches rows by objectId,
 * so a record has to be read or inserted with its objectId before an update can find its row.
 */
package app.dict.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.zenlazo.learn.app.database.AppDatabase_Impl
import com.zenlazo.learn.app.word.common.StudyRecord
import dbutil.CursorColumns
import java.util.concurrent.Callable

class StudyRecordDaoImpl(val _database: AppDatabase_Impl) : StudyRecordDao {

    /** The seven columns in the order of the insert; sync is stored as 1 or 0. */
    private fun bindRecord(statement: SupportSQLiteStatement, entity: StudyRecord) {
        statement.bindLong(1, entity.studyTime)
        statement.bindLong(2, entity.planNum.toLong())
        statement.bindLong(3, entity.recitedNum.toLong())
        statement.bindLong(4, entity.reviewedNum.toLong())
        statement.bindLong(5, entity.complete.toLong())
        statement.bindLong(6, if (entity.sync) 1L else 0L)
        statement.bindString(7, entity.objectId)
    }

    val insertionAdapter = object : EntityInsertionAdapter<StudyRecord>(_database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `StudyRecord` (`studyTime`,`planNum`,`recitedNum`,`reviewedNum`,`complete`,`sync`,`objectId`) VALUES (?,?,?,?,?,?,?)"

        // Insert and update both bind through bindRecord, so a column added to one statement must
        // be added to the other at the same position.
        override fun bind(statement: SupportSQLiteStatement, entity: StudyRecord) = bindRecord(statement, entity)
    }

    /** The eighth placeholder is the WHERE objectId, so the matched row keeps its objectId. */
    val updateAdapter = object : EntityDeletionOrUpdateAdapter<StudyRecord>(_database) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `StudyRecord` SET `studyTime` = ?,`planNum` = ?,`recitedNum` = ?,`reviewedNum` = ?,`complete` = ?,`sync` = ?,`objectId` = ? WHERE `objectId` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: StudyRecord) {
            bindRecord(statement, entity)
            statement.bindString(8, entity.objectId)
        }
    }

    override suspend fun queryByTime(time: Long): StudyRecord? {
        // LIMIT 1 caps the result at one row, and firstOrNull turns an empty result into null.
        val _stmt = RoomSQLiteQuery.acquire("SELECT * FROM StudyRecord WHERE studyTime = ? LIMIT 1", 1)
        _stmt.bindLong(1, time)
        return query(_stmt).firstOrNull()
    }

    override suspend fun insert(record: StudyRecord) {
        androidx.room.CoroutinesRoom.execute(_database, true, Callable {
            _database.runInTransaction { insertionAdapter.insert(record) }
        })
    }

    /**
     * A single update reuses updateAll with a one-element list, so it takes the same transaction
     * and adapter.
     */
    override suspend fun update(record: StudyRecord) = updateAll(listOf(record))

    /**
     * No argument is bound, so the statement is acquired with a count of zero.
     */
    override suspend fun queryUnsynced(): List<StudyRecord> =
        query(RoomSQLiteQuery.acquire("SELECT * FROM StudyRecord WHERE sync = 0", 0))

    override suspend fun updateAll(records: List<StudyRecord>) {
        androidx.room.CoroutinesRoom.execute(_database, true, Callable {
            // handleMultiple updates each record in turn within this one transaction, and a record
            // whose objectId matches no row changes nothing. Under UPDATE OR ABORT a failing row
            // throws, and the transaction is then not marked successful, so the whole batch rolls
            // back.
            _database.runInTransaction { updateAdapter.handleMultiple(records) }
        })
    }

    /** Runs the bound query and reads every row; the statement goes back to the pool afterwards. */
    private suspend fun query(_stmt: RoomSQLiteQuery): List<StudyRecord> =
        androidx.room.CoroutinesRoom.execute(_database, false, CancellationSignal(), Callable {
            val _cursor: Cursor = _database.query(_stmt)
            try {
                fun long(name: String): Long = _cursor.getLong(CursorColumns.getIndex(_cursor, name))
                // The list is sized to the cursor's row count up front.
                val _result = ArrayList<StudyRecord>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val record = StudyRecord(
                        long("studyTime"), long("planNum").toInt(), long("recitedNum").toInt(),
                        long("reviewedNum").toInt(), long("complete").toInt(), long("sync") != 0L
                    )
                    // objectId is read straight into the field after construction, since the
                    // constructor takes no objectId.
                    record.objectId = _cursor.getString(CursorColumns.getIndex(_cursor, "objectId"))
                    _result.add(record)
                }
                _result
            } finally {
                // Ownership of the statement passes here from queryByTime and queryUnsynced, which
                // never release it themselves; the finally releases it even when mapping throws.
                _cursor.close()
                _stmt.release()
            }
        })
}

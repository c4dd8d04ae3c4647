/*
 * Stores and reads plan Word rows through Room. The insertion adapter binds a word's fourteen
 * fields by position under INSERT OR REPLACE, and insert runs it inside a write transaction on
 * Room's coroutine executor. queryByPlan binds the plan id, reads the plan's rows in order of no
 * on Room's executor and maps each row back to a Word. The cursor is closed and the statement
 * released afterwards, even when mapping fails.
 */
package app.dict.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import dbutil.CursorColumns
import androidx.sqlite.db.SupportSQLiteStatement
import com.zenlazo.learn.app.database.AppDatabase_Impl
import com.zenlazo.learn.app.word.common.Word
import java.util.concurrent.Callable

class WordDaoImpl2(val _database: AppDatabase_Impl) : WordDao2 {

    /** Fourteen columns bound by position; sync is stored as 1 or 0. */
    val insertionAdapter = object : EntityInsertionAdapter<Word>(_database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Word` (`no`,`wordId`,`type`,`startTime`,`endTime`,`familiarity`,`errorTimes`,`errorReviewTimes`,`collect`,`easy`,`review`,`sync`,`planId`,`objectId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Word) {
            statement.bindLong(1, entity.no.toLong())
            statement.bindString(2, entity.wordId)
            statement.bindLong(3, entity.type.toLong())
            statement.bindLong(4, entity.startTime)
            statement.bindLong(5, entity.endTime)
            statement.bindLong(6, entity.familiarity.toLong())
            statement.bindLong(7, entity.errorTimes.toLong())
            statement.bindLong(8, entity.errorReviewTimes.toLong())
            statement.bindLong(9, entity.collect.toLong())
            statement.bindLong(10, entity.easy.toLong())
            statement.bindLong(11, entity.review.toLong())
            statement.bindLong(12, if (entity.sync) 1L else 0L)
            statement.bindString(13, entity.planId)
            // objectId is bound last, at position 14, matching its place at the end of the column
            // list.
            statement.bindString(14, entity.objectId)
        }
    }

    override suspend fun insert(word: Word) {
        androidx.room.CoroutinesRoom.execute(_database, true, Callable {
            // Passing true makes Room run the callable as a transaction on its executor, with
            // runInTransaction nested inside.
            _database.runInTransaction { insertionAdapter.insert(word) }
        })
    }

    override suspend fun queryByPlan(planId: String): List<Word> {
        // One placeholder, so the statement is acquired with one argument; ORDER BY no returns
        // words in plan order.
        val _stmt = RoomSQLiteQuery.acquire("SELECT * FROM Word WHERE planId = ? ORDER BY no", 1)
        _stmt.bindString(1, planId)
        return androidx.room.CoroutinesRoom.execute(_database, false, CancellationSignal(), Callable {
            val _cursor: Cursor = _database.query(_stmt)
            try {
                fun long(name: String): Long = _cursor.getLong(CursorColumns.getIndex(_cursor, name))
                // Every text column is read without a null check, so wordId, planId and objectId
                // are assumed to be non-null in each row.
                fun str(name: String): String = _cursor.getString(CursorColumns.getIndex(_cursor, name))
                val _result = ArrayList<Word>(_cursor.count)
                // Each row becomes one Word, and sync reads as true for any non-zero value.
                while (_cursor.moveToNext()) {
                    val word = Word(
                        long("no").toInt(), str("wordId"), long("type").toInt(), long("startTime"), long("endTime"),
                        long("familiarity").toInt(), long("errorTimes").toInt(), long("errorReviewTimes").toInt(),
                        long("collect").toInt(), long("easy").toInt(), long("review").toInt(), long("sync") != 0L, str("planId")
                    )
                    // objectId is set after construction, since the constructor as called here
                    // does not take it.
                    word.objectId = str("objectId")
                    _result.add(word)
                }
                _result
            } finally {
                // The finally closes the cursor and returns the statement to Room's pool even when
                // a row fails to map.
                _cursor.close()
                _stmt.release()
            }
        })
    }
}

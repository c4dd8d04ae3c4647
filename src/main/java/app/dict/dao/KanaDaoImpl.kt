/*
 * Stores and reads Kana rows through Room. One insertion adapter binds a kana's fields by position
 * under INSERT OR REPLACE, and both insert methods run it inside a write transaction on Room's
 * coroutine executor. Both finders go through one private helper that binds a single argument,
 * runs the query off the caller's thread and maps each cursor row back to a Kana. The database and
 * the adapter are the only state the methods share.
 */
package app.dict.dao

import android.os.CancellationSignal
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.zenlazo.learn.app.database.AppDatabase_Impl
import com.zenlazo.learn.app.kana.common.Kana
import dbutil.CursorColumns
import java.util.concurrent.Callable

class KanaDaoImpl(val _database: AppDatabase_Impl) : KanaDao {

    /** Seventeen columns bound by position; the three nullable texts are bound as NULL when unset. */
    val insertionAdapter = object : EntityInsertionAdapter<Kana>(_database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Kana` (`no`,`hiragana`,`katakana`,`romaji`,`type`,`associate`,`source`,`example`,`startTime`,`endTime`,`familiarity`,`errorTimes`,`errorReviewTimes`,`collect`,`easy`,`review`,`objectId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Kana) {
            statement.bindLong(1, entity.no.toLong())
            statement.bindString(2, entity.hiragana)
            statement.bindString(3, entity.katakana)
            statement.bindString(4, entity.romaji)
            statement.bindLong(5, entity.type.toLong())
            // The index i is offset from 6, so associate, source and example land at positions 6,
            // 7 and 8; reordering this list would bind them to the wrong columns.
            listOf(entity.associate, entity.source, entity.example).forEachIndexed { i, text ->
                if (text == null) statement.bindNull(6 + i) else statement.bindString(6 + i, text)
            }
            statement.bindLong(9, entity.startTime)
            statement.bindLong(10, entity.endTime)
            statement.bindLong(11, entity.familiarity.toLong())
            statement.bindLong(12, entity.errorTimes.toLong())
            statement.bindLong(13, entity.errorReviewTimes.toLong())
            statement.bindLong(14, entity.collect.toLong())
            statement.bindLong(15, entity.easy.toLong())
            statement.bindLong(16, entity.review.toLong())
            statement.bindString(17, entity.objectId)
        }
    }

    override suspend fun insert(kana: Kana) {
        // Passing true runs the callable as a transaction on Room's executor; the inner
        // runInTransaction wraps the write again.
        androidx.room.CoroutinesRoom.execute(_database, true, Callable {
            _database.runInTransaction { insertionAdapter.insert(kana) }
        })
    }

    override suspend fun insertAll(kanas: List<Kana>) {
        androidx.room.CoroutinesRoom.execute(_database, true, Callable {
            _database.runInTransaction { insertionAdapter.insert(kanas) }
        })
    }

    /**
     * LIMIT 1 caps the read at one row, and firstOrNull turns an empty result into null.
     */
    override suspend fun findByHiragana(hiragana: String): Kana? = query("SELECT * FROM Kana WHERE hiragana = ? LIMIT 1", hiragana).firstOrNull()

    /**
     * ORDER BY no keeps each chart's order; KanaTable.filled numbers the kana from 0 within each
     * type.
     */
    override suspend fun findByType(type: Int): List<Kana> = query("SELECT * FROM Kana WHERE type = ? ORDER BY no", type)

    /** The rows the query (with one bound argument) selects, as kana. */
    private suspend fun query(sql: String, arg: Any): List<Kana> {
        val _stmt = RoomSQLiteQuery.acquire(sql, 1)
        // Only String and Int arguments are handled: a String binds as text, and anything else is
        // cast to Int, so another type throws ClassCastException.
        if (arg is String) _stmt.bindString(1, arg) else _stmt.bindLong(1, (arg as Int).toLong())
        // The false flag marks a plain read, and the CancellationSignal lets the query stop when
        // the calling coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(_database, false, CancellationSignal(), Callable {
            val _cursor = _database.query(_stmt)
            try {
                val list = ArrayList<Kana>()
                // A NULL cell reads as null; the !! on hiragana, katakana, romaji and objectId
                // throws when one of those cells is NULL.
                fun text(name: String): String? = CursorColumns.getIndex(_cursor, name).let { if (_cursor.isNull(it)) null else _cursor.getString(it) }
                // Integer columns are read as Long and narrowed with toInt for the Int fields,
                // while startTime and endTime stay Long.
                fun long(name: String): Long = _cursor.getLong(CursorColumns.getIndex(_cursor, name))
                while (_cursor.moveToNext()) {
                    val kana = Kana(
                        long("no").toInt(), text("hiragana")!!, text("katakana")!!, text("romaji")!!, long("type").toInt(),
                        text("associate"), text("source"), text("example"), long("startTime"), long("endTime"),
                        long("familiarity").toInt(), long("errorTimes").toInt(), long("errorReviewTimes").toInt(),
                        long("collect").toInt(), long("easy").toInt(), long("review").toInt()
                    )
                    // objectId is set after construction, since the constructor as called here
                    // takes no objectId.
                    kana.objectId = text("objectId")!!
                    list.add(kana)
                }
                list
            } finally {
                // Closing in finally runs even when mapping throws; the released statement goes
                // back to Room's pool and must not be used again.
                _cursor.close()
                _stmt.release()
            }
        })
    }
}

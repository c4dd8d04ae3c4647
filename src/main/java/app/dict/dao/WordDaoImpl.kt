/*
 * Implements WordDao on top of Room's database class. Each read acquires a pooled RoomSQLiteQuery,
 * binds its arguments and runs a Callable through CoroutinesRoom.execute. The Callable maps cursor
 * rows to DWord or WordSelect, then closes the cursor and releases the statement. Writes go
 * through the two entity adapters and the delete statement built in init. The adapters and the
 * read paths share one Converters instance for the inters JSON column. Write calls pass true as
 * execute's transaction flag; reads pass false.
 */
package app.dict.dao

import android.database.Cursor
import android.os.CancellationSignal
import com.zenlazo.learn.app.database.AppDatabase_Impl
import com.zenlazo.learn.app.dict.common.DInter
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.word.common.WordSelect
import converter.Converters
import dbutil.CursorColumns
import java.util.concurrent.Callable

class WordDaoImpl(val _database: AppDatabase_Impl) : WordDao {

    /**
     * Both adapters reach this through their daoImpl reference, and the reads here use it too.
     * JSON written for inters is therefore parsed by the same converter.
     */
    val converter = Converters()

    val insertionAdapter: DWordInsertionAdapter

    val updateAdapter: DWordUpdateAdapter

    val deleteAllStatement: DeleteAllStatement

    /**
     * Property initializers run before this block, so converter already exists when the adapters
     * receive this. The adapters keep the reference and read converter only when they bind.
     */
    init {
        this.insertionAdapter = DWordInsertionAdapter(this, _database)
        this.updateAdapter = DWordUpdateAdapter(this, _database)
        this.deleteAllStatement = DeleteAllStatement(_database)
    }

    override suspend fun insertAll(words: List<DWord>) {
        // Receives this DAO and the list, and true asks Room to run the callable inside a
        // transaction.
        androidx.room.CoroutinesRoom.execute(_database, true, InsertWordsCallable(this, 0, words))
    }

    override suspend fun findByObjectId(objectId: String?): DWord? {
        val _sql = "SELECT * FROM dword where objectId = ?"
        val _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        // A null objectId binds SQL NULL. Because objectId = NULL matches no row, a null lookup
        // finds nothing.
        if (objectId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, objectId)
        }
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        val _cancellationSignal = CancellationSignal()
        return androidx.room.CoroutinesRoom.execute(_database, false, _cancellationSignal, FindWordCallable(this, 0, _stmt))
    }

    override suspend fun findByObjectIds(objectIds: List<String>): List<DWord> {
        // Adds one placeholder per id and skips the comma after the last one. For three ids, the
        // SQL ends in IN (?,?,?).
        val _stringBuilder = StringBuilder("SELECT * FROM dword where objectId IN (")
        val _inputSize = objectIds.size
        for (i in 0 until _inputSize) {
            _stringBuilder.append("?")
            if (i < _inputSize - 1) {
                _stringBuilder.append(",")
            }
        }
        // The argument count given to acquire equals the number of placeholders appended above.
        val _stmt = androidx.room.RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize)
        var _argIndex = 1
        for (_item: String? in objectIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        val _cancellationSignal = CancellationSignal()
        // Runs without a transaction. This callable owns the cursor and the pooled statement and
        // frees both in finally.
        return androidx.room.CoroutinesRoom.execute(_database, false, _cancellationSignal, Callable {
            val _cursor: Cursor = _database.query(_stmt)
            try {
                // Columns are looked up by name once per query, so SELECT * may return them in any
                // order.
                val _columnIndexOfWord = CursorColumns.getIndex(_cursor, "word")
                val _columnIndexOfKana = CursorColumns.getIndex(_cursor, "kana")
                val _columnIndexOfRomaji = CursorColumns.getIndex(_cursor, "romaji")
                val _columnIndexOfTone = CursorColumns.getIndex(_cursor, "tone")
                val _columnIndexOfKanji = CursorColumns.getIndex(_cursor, "kanji")
                val _columnIndexOfForeign = CursorColumns.getIndex(_cursor, "foreign")
                val _columnIndexOfSound = CursorColumns.getIndex(_cursor, "sound")
                val _columnIndexOfSword = CursorColumns.getIndex(_cursor, "sword")
                val _columnIndexOfSkana = CursorColumns.getIndex(_cursor, "skana")
                val _columnIndexOfLevel = CursorColumns.getIndex(_cursor, "level")
                val _columnIndexOfNote = CursorColumns.getIndex(_cursor, "note")
                val _columnIndexOfVerbs = CursorColumns.getIndex(_cursor, "verbs")
                val _columnIndexOfInter = CursorColumns.getIndex(_cursor, "inter")
                val _columnIndexOfInters = CursorColumns.getIndex(_cursor, "inters")
                val _columnIndexOfCollect = CursorColumns.getIndex(_cursor, "collect")
                val _columnIndexOfObjectId = CursorColumns.getIndex(_cursor, "objectId")
                // Sized to the row count, so the list never grows while it fills.
                val _result = ArrayList<DWord>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item_1: DWord
                    val _tmpWord: String?
                    if (_cursor.isNull(_columnIndexOfWord)) {
                        _tmpWord = null
                    } else {
                        _tmpWord = _cursor.getString(_columnIndexOfWord)
                    }
                    val _tmpKana: String?
                    if (_cursor.isNull(_columnIndexOfKana)) {
                        _tmpKana = null
                    } else {
                        _tmpKana = _cursor.getString(_columnIndexOfKana)
                    }
                    val _tmpRomaji: String?
                    if (_cursor.isNull(_columnIndexOfRomaji)) {
                        _tmpRomaji = null
                    } else {
                        _tmpRomaji = _cursor.getString(_columnIndexOfRomaji)
                    }
                    val _tmpTone: String?
                    if (_cursor.isNull(_columnIndexOfTone)) {
                        _tmpTone = null
                    } else {
                        _tmpTone = _cursor.getString(_columnIndexOfTone)
                    }
                    val _tmpKanji: String?
                    if (_cursor.isNull(_columnIndexOfKanji)) {
                        _tmpKanji = null
                    } else {
                        _tmpKanji = _cursor.getString(_columnIndexOfKanji)
                    }
                    val _tmpForeign: String?
                    if (_cursor.isNull(_columnIndexOfForeign)) {
                        _tmpForeign = null
                    } else {
                        _tmpForeign = _cursor.getString(_columnIndexOfForeign)
                    }
                    val _tmpSound: Int
                    _tmpSound = _cursor.getInt(_columnIndexOfSound)
                    val _tmpSword: String?
                    if (_cursor.isNull(_columnIndexOfSword)) {
                        _tmpSword = null
                    } else {
                        _tmpSword = _cursor.getString(_columnIndexOfSword)
                    }
                    val _tmpSkana: String?
                    if (_cursor.isNull(_columnIndexOfSkana)) {
                        _tmpSkana = null
                    } else {
                        _tmpSkana = _cursor.getString(_columnIndexOfSkana)
                    }
                    val _tmpLevel: Int
                    _tmpLevel = _cursor.getInt(_columnIndexOfLevel)
                    val _tmpNote: String?
                    if (_cursor.isNull(_columnIndexOfNote)) {
                        _tmpNote = null
                    } else {
                        _tmpNote = _cursor.getString(_columnIndexOfNote)
                    }
                    val _tmpVerbs: String?
                    if (_cursor.isNull(_columnIndexOfVerbs)) {
                        _tmpVerbs = null
                    } else {
                        _tmpVerbs = _cursor.getString(_columnIndexOfVerbs)
                    }
                    val _tmpInter: String?
                    if (_cursor.isNull(_columnIndexOfInter)) {
                        _tmpInter = null
                    } else {
                        _tmpInter = _cursor.getString(_columnIndexOfInter)
                    }
                    val _tmp: List<DInter>
                    val _tmp_1: String?
                    if (_cursor.isNull(_columnIndexOfInters)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_columnIndexOfInters)
                    }
                    // A NULL inters value throws NullPointerException before the converter runs.
                    // The insert and update adapters always write this column as text.
                    _tmp = converter.jsonToInters(_tmp_1!!)
                    val _tmpCollect: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(_columnIndexOfCollect)
                    // collect is stored as 0 or 1, and any non-zero value reads as true.
                    _tmpCollect = _tmp_2 != 0
                    // word, kana, romaji, sword, skana and inter must be non-null in every matched
                    // row. Otherwise the asserts throw and the whole call fails. tone, kanji,
                    // foreign, note and verbs may stay null.
                    _item_1 = DWord(
                        _tmpWord!!, _tmpKana!!, _tmpRomaji!!, _tmpTone, _tmpKanji, _tmpForeign, _tmpSound,
                        _tmpSword!!, _tmpSkana!!, _tmpLevel, _tmpNote, _tmpVerbs, _tmpInter!!, _tmp,
                        _tmpCollect
                    )
                    val _tmpObjectId: String?
                    if (_cursor.isNull(_columnIndexOfObjectId)) {
                        _tmpObjectId = null
                    } else {
                        _tmpObjectId = _cursor.getString(_columnIndexOfObjectId)
                    }
                    // objectId is not a constructor argument, so it is assigned after the object
                    // is built. A NULL key throws here.
                    _item_1.objectId = _tmpObjectId!!
                    _result.add(_item_1)
                }
                _result
            } finally {
                // Runs after success and after any exception. The statement goes back to Room's
                // pool and must not be used afterward.
                _cursor.close()
                _stmt.release()
            }
        })
    }

    override suspend fun findAllWordSelects(): List<WordSelect> {
        // LIMIT caps the result at 500 rows. With no ORDER BY, SQL does not fix which 500 rows
        // come back.
        val _sql = "SELECT objectId,word,kana,inter FROM dword limit 500"
        val _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal = CancellationSignal()
        return androidx.room.CoroutinesRoom.execute(_database, false, _cancellationSignal, Callable {
            val _cursor: Cursor = _database.query(_stmt)
            try {
                // 列顺序固定：objectId, word, kana, inter
                val _result = ArrayList<WordSelect>(_cursor.count)
                // Indices are hard-coded to the SELECT list. Reordering the columns in _sql would
                // put values into the wrong fields.
                while (_cursor.moveToNext()) {
                    val _item: WordSelect
                    val _tmpWord: String?
                    if (_cursor.isNull(1)) {
                        _tmpWord = null
                    } else {
                        _tmpWord = _cursor.getString(1)
                    }
                    val _tmpKana: String?
                    if (_cursor.isNull(2)) {
                        _tmpKana = null
                    } else {
                        _tmpKana = _cursor.getString(2)
                    }
                    val _tmpInter: String?
                    if (_cursor.isNull(3)) {
                        _tmpInter = null
                    } else {
                        _tmpInter = _cursor.getString(3)
                    }
                    // word, kana and inter must be non-null, or the asserts throw
                    // NullPointerException and the query fails.
                    _item = WordSelect(_tmpWord!!, _tmpKana!!, _tmpInter!!)
                    val _tmpObjectId: String?
                    if (_cursor.isNull(0)) {
                        _tmpObjectId = null
                    } else {
                        _tmpObjectId = _cursor.getString(0)
                    }
                    _item.objectId = _tmpObjectId!!
                    _result.add(_item)
                }
                _result
            } finally {
                _cursor.close()
                _stmt.release()
            }
        })
    }

    override suspend fun updateWord(word: DWord) {
        // Receives this DAO and the word, and true requests a transaction.
        androidx.room.CoroutinesRoom.execute(_database, true, UpdateWordCallable(this, 0, word))
    }

    override suspend fun deleteAll() {
        androidx.room.CoroutinesRoom.execute(_database, true, Callable {
            // The prepared delete is shared, so it is acquired here and handed back in finally.
            val _stmt = deleteAllStatement.acquire()
            _database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Marks the transaction to commit. If executeUpdateDelete throws, this step is
                // skipped and endTransaction rolls the delete back.
                _database.setTransactionSuccessful()
                Unit
            } finally {
                // Both calls run even when the delete fails: the transaction is closed and the
                // shared statement is returned.
                _database.endTransaction()
                deleteAllStatement.release(_stmt)
            }
        })
    }
}

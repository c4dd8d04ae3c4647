/*
 * Maps one DWord onto an insert statement for Room: createQuery supplies the SQL, and bind fills
 * its sixteen placeholders in column order from the entity's fields. The inters list is stored as
 * JSON through the Converters held by the WordDaoImpl passed in. The read code in that DAO parses
 * this column with the same converter instance.
 */
package app.dict.dao

import androidx.sqlite.db.SupportSQLiteStatement
import com.zenlazo.learn.app.database.AppDatabase_Impl
import com.zenlazo.learn.app.dict.common.DWord

/**
 * WordDaoImpl builds this adapter once, passing itself as daoImpl. The Room base class runs
 * createQuery on impl and calls bind once for each entity it inserts.
 */
class DWordInsertionAdapter(
    val daoImpl: WordDaoImpl,
    impl: AppDatabase_Impl
) : androidx.room.EntityInsertionAdapter<DWord?>(impl) {
    /**
     * Sixteen columns and sixteen placeholders, bound by position in bind. A new column needs a bind
     * at the matching index. OR REPLACE deletes a row that clashes on a unique key before
     * inserting the new one.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `DWord` (`word`,`kana`,`romaji`,`tone`,`kanji`,`foreign`,`sound`,`sword`,`skana`,`level`,`note`,`verbs`,`inter`,`inters`,`collect`,`objectId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SupportSQLiteStatement,
        entity: DWord?
    ) {
        // A null entity throws NullPointerException here. A nullable string column binds SQL NULL
        // rather than an empty string.
        if (entity!!.word == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.word!!)
        }
        if (entity.kana == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.kana!!)
        }
        if (entity.romaji == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.romaji!!)
        }
        if (entity.tone == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.tone!!)
        }
        if (entity.kanji == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.kanji!!)
        }
        if (entity.foreign == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.foreign!!)
        }
        // sound and level are non-null Ints and are widened because the statement binds integers
        // only as long.
        statement.bindLong(7, entity.sound.toLong())
        if (entity.sword == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entity.sword!!)
        }
        if (entity.skana == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, entity.skana!!)
        }
        statement.bindLong(10, entity.level.toLong())
        if (entity.note == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, entity.note!!)
        }
        if (entity.verbs == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, entity.verbs!!)
        }
        if (entity.inter == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, entity.inter!!)
        }
        // The converter returns a non-null String, so this column is always bound as text and
        // never NULL. The read paths in WordDaoImpl depend on that.
        val _tmp: String = daoImpl.converter.intersToJson(entity.inters)
        statement.bindString(14, _tmp)
        // Stored as 1 or 0. Readers treat any non-zero value as true.
        val _tmp_1: Int = if (entity.collect) 1 else 0
        statement.bindLong(15, _tmp_1.toLong())
        if (entity.objectId == null) {
            statement.bindNull(16)
        } else {
            statement.bindString(16, entity.objectId!!)
        }
    }
}

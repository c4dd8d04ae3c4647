/*
 * Builds the update statement for an existing DWord row. bind writes every field into the SET
 * list, then binds objectId again for the WHERE clause. The row is matched by its current
 * objectId, and that key is rewritten with the same value.
 */
package app.dict.dao

import androidx.sqlite.db.SupportSQLiteStatement
import com.zenlazo.learn.app.database.AppDatabase_Impl
import com.zenlazo.learn.app.dict.common.DWord

/**
 * WordDaoImpl creates this with itself as daoImpl, so bind can reach the shared converter for the
 * inters column.
 */
class DWordUpdateAdapter(
    val daoImpl: WordDaoImpl,
    impl: AppDatabase_Impl
) : androidx.room.EntityDeletionOrUpdateAdapter<DWord?>(impl) {
    /**
     * The first sixteen placeholders fill SET in column order, and the seventeenth fills WHERE.
     * Under OR ABORT, a constraint violation stops this statement and undoes its changes.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `DWord` SET `word` = ?,`kana` = ?,`romaji` = ?,`tone` = ?,`kanji` = ?,`foreign` = ?,`sound` = ?,`sword` = ?,`skana` = ?,`level` = ?,`note` = ?,`verbs` = ?,`inter` = ?,`inters` = ?,`collect` = ?,`objectId` = ? WHERE `objectId` = ?"

    override fun bind(
        statement: SupportSQLiteStatement,
        entity: DWord?
    ) {
        // Positions 1 to 16 mirror the insertion adapter's binds. A column added to one adapter
        // needs the same index in the other.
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
        val _tmp: String = daoImpl.converter.intersToJson(entity.inters)
        statement.bindString(14, _tmp)
        val _tmp_1: Int = if (entity.collect) 1 else 0
        statement.bindLong(15, _tmp_1.toLong())
        if (entity.objectId == null) {
            statement.bindNull(16)
        } else {
            statement.bindString(16, entity.objectId!!)
        }
        // Both the WHERE value and position 16 come from the same field. When objectId is null,
        // objectId = NULL is never true in SQL, so no row is updated.
        if (entity.objectId == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, entity.objectId!!)
        }
    }
}

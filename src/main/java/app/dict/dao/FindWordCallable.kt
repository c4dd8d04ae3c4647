package app.dict.dao

import androidx.room.RoomSQLiteQuery
import com.zenlazo.learn.app.dict.common.DWord
import dbutil.CursorColumns
import java.util.concurrent.Callable

/**
 * WordDao.findByObjectId's body: runs the bound query and reads its first row as a DWord, or null
 * when no row matches. The statement goes back to the pool afterwards. The Int is the tag its
 * caller passes (0); it selects nothing.
 */
class FindWordCallable(val daoImpl: WordDaoImpl, val tag: Int, val stmt: RoomSQLiteQuery) : Callable<DWord?> {
    override fun call(): DWord? {
        val cursor = daoImpl._database.query(stmt)
        try {
            if (!cursor.moveToFirst()) {
                return null
            }
            fun text(name: String): String? = CursorColumns.getIndex(cursor, name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
            fun int(name: String): Int = cursor.getInt(CursorColumns.getIndex(cursor, name))
            val word = DWord(
                text("word")!!, text("kana")!!, text("romaji")!!, text("tone"), text("kanji"), text("foreign"),
                int("sound"), text("sword")!!, text("skana")!!, int("level"), text("note"), text("verbs"),
                text("inter")!!, daoImpl.converter.jsonToInters(text("inters")!!), int("collect") != 0
            )
            word.objectId = text("objectId")!!
            return word
        } finally {
            cursor.close()
            stmt.release()
        }
    }
}

package app.dict.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** The shared statement behind WordDao.deleteAll: empties the DWord table. */
class DeleteAllStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM dword"
}

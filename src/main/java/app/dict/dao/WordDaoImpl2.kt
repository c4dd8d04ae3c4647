package app.dict.dao

import androidx.room.EntityInsertionAdapter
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
            statement.bindString(14, entity.objectId)
        }
    }

    override suspend fun insert(word: Word) {
        androidx.room.CoroutinesRoom.execute(_database, true, Callable {
            _database.runInTransaction { insertionAdapter.insert(word) }
        })
    }
}

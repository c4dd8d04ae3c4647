package app.dict.dao

import com.zenlazo.learn.app.dict.common.DWord
import java.util.concurrent.Callable

/**
 * WordDao.insertAll's body: writes all words through the insertion adapter in one transaction.
 * The Int is the tag its caller passes (0); it selects nothing.
 */
class InsertWordsCallable(val daoImpl: WordDaoImpl, val tag: Int, val words: List<DWord>) : Callable<Unit> {
    override fun call() {
        daoImpl._database.runInTransaction { daoImpl.insertionAdapter.insert(words) }
    }
}

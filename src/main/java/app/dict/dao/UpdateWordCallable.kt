package app.dict.dao

import com.zenlazo.learn.app.dict.common.DWord
import java.util.concurrent.Callable

/**
 * WordDao.updateWord's body: rewrites the row with the word's objectId in one transaction.
 * The Int is the tag its caller passes (0); it selects nothing.
 */
class UpdateWordCallable(val daoImpl: WordDaoImpl, val tag: Int, val word: DWord) : Callable<Unit> {
    override fun call() {
        daoImpl._database.runInTransaction { daoImpl.updateAdapter.handle(word) }
    }
}

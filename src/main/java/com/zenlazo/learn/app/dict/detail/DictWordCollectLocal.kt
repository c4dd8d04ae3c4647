/*
 * Marks a word as collected in memory and, if the DAO finds a row with its objectId, in storage;
 * returns true once done.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.dict.common.DWord

suspend fun dictWordCollectLocal(
    dWord: DWord,
    model: DictWordDetailViewModel
): Boolean {
    dWord.collect = true
    val word = model.wordDao.findByObjectId(dWord.objectId)
    if (word != null) {
        word.collect = true
        model.wordDao.updateWord(word)
    }
    return true
}

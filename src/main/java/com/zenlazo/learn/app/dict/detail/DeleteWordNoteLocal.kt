/*
 * Clears a word's note in memory and, when the DAO finds a row with the same objectId, in storage
 * too.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.dict.common.DWord

suspend fun deleteWordNoteLocal(
    dWord: DWord,
    model: DictWordDetailViewModel
): Boolean {
    dWord.note = ""
    val word = model.wordDao.findByObjectId(dWord.objectId)
    if (word != null) {
        word.note = ""
        model.wordDao.updateWord(word)
    }
    return true
}

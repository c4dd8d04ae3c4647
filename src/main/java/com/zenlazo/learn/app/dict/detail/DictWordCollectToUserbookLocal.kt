/*
 * Copies the first user book's collect flag onto the stored word with the given id; an empty list
 * throws only if that word exists.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.dict.common.DUserBook

suspend fun dictWordCollectToUserbookLocal(
    model: DictWordDetailViewModel,
    wordId : String,
    userbookList : List<DUserBook>
) : Boolean  {
    val word = model.wordDao.findByObjectId(wordId)
    if (word != null) {
        word.collect = userbookList[0].collect
        model.wordDao.updateWord(word)
    }
    return true
}

/*
 * Saves a word's note on the server and publishes the outcome on the app-wide onNoteUpdateResult
 * as an OpResult with the word id and note, so screens can tell which word it is for.
 */
package com.zenlazo.learn.app.word.note

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.common.OpResult
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.requestCollect

/** A word's note saved on the server and in the kept entry; the word screens hear it through onNoteUpdateResult. */
class WordNoteViewModel : BaseViewModel() {

    /**
     * localBlock writes the note into the locally kept word when a word with this id exists and
     * returns true whether or not one was found.
     */
    fun saveNote(wordId: String, note: String) = requestCollect(
        block = { apiService().addWordNote(AccountHelper.getUserId(), hashMapOf("wordId" to wordId, "note" to note)) },
        success = { appViewModel.onNoteUpdateResult.value = OpResult(true, wordId, note, "") },
        error = { appViewModel.onNoteUpdateResult.value = OpResult(false, wordId, note, it.errorMsg) },
        localBlock = {
            val dao = AppDatabase.getInstance().getWordDao()
            dao.findByObjectId(wordId)?.let { word -> word.note = note; dao.updateWord(word) }
            true
        }
    )
}

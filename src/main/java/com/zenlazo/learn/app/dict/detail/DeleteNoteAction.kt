/*
 * Forwards a no-argument call to the view model to delete the given word's note.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.dict.common.DWord

internal class DeleteNoteAction(
    private val model: DictWordDetailViewModel,
    private val word: DWord
) : app.functions.NoArgFunction<Unit> {
    override fun invoke() {
        model.deleteWordNote(word)
    }
}

package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel

/**
 * The words' view model.
 */
class WordViewModel : BaseViewModel() {
    /** Asks the screen showing the word to bring up the keyboard. */
    fun showSoftInputIfNeed(wordId: String) {
        appViewModel.showSoftInputEvent.postValue(wordId)
    }
}

package com.zenlazo.learn.app.word

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel

/**
 * The words' view model.
 */
class WordViewModel : BaseViewModel() {
    /** The plan's words, sorted into today's and each review's lists. */
    val wordTuple = MutableLiveData<WordTuple>()

    /** Asks the screen showing the word to bring up the keyboard. */
    fun showSoftInputIfNeed(wordId: String) {
        appViewModel.showSoftInputEvent.postValue(wordId)
    }
}

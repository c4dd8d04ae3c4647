package com.zenlazo.learn.common.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of every view model: the screen observes its message (shown to the user) and its loading
 * flag.
 */
open class BaseViewModel : ViewModel() {

    class UiState {
        val message = MutableLiveData<String>()
        val loading = MutableLiveData<Boolean>()
    }

    private val state = UiState()

    fun uiState(): UiState = state
}

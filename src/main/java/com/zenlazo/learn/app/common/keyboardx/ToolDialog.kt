package com.zenlazo.learn.app.common.keyboardx

import androidx.lifecycle.MutableLiveData

/** The keyboard tool dialog's state: the soft keyboard's height and whether it shows, as the insets report them. */
class ToolDialog {
    val keyboardHeight = MutableLiveData<Int>()
    val keyboardVisible = MutableLiveData<Boolean>()
}

package com.zenlazo.learn.app.word.detail

import androidx.lifecycle.ViewModel
import com.zenlazo.learn.common.ext.typeArgument

object WordDetailCoroutines {

    /** The view model class a screen names as a type argument of its base class. */
    fun <VM : ViewModel> viewModelClass(owner: Any): Class<VM> =
        typeArgument(owner, ViewModel::class.java) as Class<VM>
}

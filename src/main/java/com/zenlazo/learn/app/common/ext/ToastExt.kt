package com.zenlazo.learn.app.common.ext

import android.app.Activity
import androidx.fragment.app.Fragment

/** The toasts of AppExtKt in the forms some callers write: the owner first, or the text as receiver. */
@JvmName("showFragmentToastOf")
fun showFragmentToast(fragment: Fragment, s: String?) = fragment.showFragmentToast(s)

@JvmName("showToastOf")
fun showToast(activity: Activity?, s: String) = showGlobalToast(s)

@JvmName("showGlobalToastOf")
fun String?.showGlobalToast() = showGlobalToast(this)

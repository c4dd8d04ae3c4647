package com.zenlazo.learn.app.common.ext

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.utils.AppHelpers
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.loadCallBack.ErrorCallback
import com.zenlazo.learn.app.common.weight.loadCallBack.LoadingCallback

/** Wraps the view in the app's loading, empty and error states; a tap on a state page runs [onReload]. */
fun View.bindLoadSir(onReload: () -> Unit): LoadService<Any> =
    LoadSir.getDefault().register(this, ReloadClickListener(onReload))

fun LoadService<*>.showLoading() = showCallback(LoadingCallback::class.java)

fun LoadService<*>.showEmpty() = showCallback(EmptyCallback::class.java)

/** The error page, with [err] as its text when one is given. */
fun LoadService<*>.showError(err: String = "") {
    if (err.isNotEmpty()) setCallBack(ErrorCallback::class.java) { _, view -> (view.findViewById<View>(R.id.error_text) as TextView).text = err }
    showCallback(ErrorCallback::class.java)
}

@JvmName("showLoadingOf")
fun showLoading(service: LoadService<*>) = service.showLoading()

@JvmName("showErrorOf")
fun showError(service: LoadService<*>, err: String) = service.showError(err)

/** Closes the shared loading dialog. */
fun Activity?.hideLoading() {
    AppHelpers.loadingDialog?.dismiss()
    AppHelpers.loadingDialog = null
}

@file:JvmName("AppKt")

package com.zenlazo.learn.app

import app.viewmodel.AppViewModel

/**
 * First read must follow App.onCreate; the value is then fixed.
 */
val appViewModel: AppViewModel by lazy { App.appViewModelInstance }

@file:JvmName("AppKt")

package com.zenlazo.learn.app

import app.viewmodel.AppViewModel

/**
 * The running App's view model: read after App.onCreate. Not kept past its App, so a new App (each run
 * under the host) is not told through the one before.
 */
val appViewModel: AppViewModel get() = App.appViewModelInstance

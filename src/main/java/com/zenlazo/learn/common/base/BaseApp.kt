package com.zenlazo.learn.common.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The app's Application base: it holds the app-wide view models in its own store and makes the
 * application reachable from anywhere.
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    var appFactory: ViewModelProvider.Factory? = null

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppKtx.application = this
    }

    companion object {
        lateinit var instance: BaseApp
    }
}

/** The same application under the names its callers use. */
object AppKtx {
    @JvmField
    var application: Application? = null
}

fun app(): Application = BaseApp.instance
fun appInstance(): Application = BaseApp.instance
fun getApp(): Application = BaseApp.instance
fun appContext(): Context = BaseApp.instance
fun getAppContext(): Context = BaseApp.instance
val appContext: Context
    @JvmName("appContextValue") get() = BaseApp.instance

/** The application as a property (`app.packageName`). */
val app: Application
    @JvmName("appProperty") get() = BaseApp.instance

package com.zenlazo.learn.app

import appserver.AppServer
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/** The main screen over the server replacement, with sakura (no member) logged in. */
fun startAsSakura(): MainActivity {
    System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
    AccountHelper.currentUser = runBlocking {
        apiService().loginWithPassword(mapOf("email" to "sakura@mail.test", "password" to "sakura-pw")).data
    }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

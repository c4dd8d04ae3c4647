package com.zenlazo.learn.app.listening

import app.result.Result2
import appserver.AppServer
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A listening article is for members: the server refuses a user who is not one (8122). */
@RunWith(RobolectricTestRunner::class)
class ListeningDetailTest {

    @After
    fun logOut() = AccountHelper.clearUser()

    @Test
    fun nonMemberIsRefusedTheArticle() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        AccountHelper.currentUser = runBlocking {
            apiService().loginWithPassword(mapOf("email" to "sakura@mail.test", "password" to "sakura-pw")).data
        }
        val model = ListeningViewModel().apply { listeningId = "l1" }
        model.loadDetail()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (model.detailResult.value != null) break
            Thread.sleep(20)
        }
        assertEquals(8122, (model.detailResult.value as Result2.Error).error.errCode)
    }
}

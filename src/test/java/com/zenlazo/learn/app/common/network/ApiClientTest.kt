/*
 * Calls the app's API service against the URL returned by AppServer.start(), which is set once
 * before all tests through the SERVER_URL_PROPERTY system property. One test expects config, login
 * and user info to come back parsed into the app's types, whether the service is reached through
 * getApiService(), apiService() or apiService. The other test expects a refused login and an
 * unknown device to carry the server's code and message, with no data.
 */
package com.zenlazo.learn.app.common.network

import appserver.AppServer
import com.zenlazo.learn.app.account.common.AccountError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

class ApiClientTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointTheAppAtTheStandInServer() {
            // The property is set before any test asks for a service, so every call here goes to
            // that URL.
            System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        }
    }

    @Test
    fun startAndLoginComeBackAsTheAppsTypes() = runBlocking {
        assertTrue(getApiService().getAppConfig(100).data!!.apple)
        val login = apiService().loginWithPassword(mapOf("email" to "sakura@mail.test", "password" to "sakura-pw"))
        assertEquals("u1001" to 0, login.data!!.objectId to login.data!!.vipState)
        assertEquals("Sakura", apiService.getUserInfo("u1001", emptyMap()).data!!.nickname)
    }

    @Test
    fun refusalsCarryTheServersCodeAndMessage() = runBlocking {
        val login = getApiService().loginWithPhone(mapOf("phone" to "13800000001", "password" to "wrong"))
        assertFalse(login.isSuccess())
        assertEquals("账号或密码错误", login.msg)
        assertNull(login.data)
        val info = getApiService().getUserByDevice("nobody", "device")
        // An unknown user and device pair is answered with the NO_AUTHENTICATION key as its code.
        assertEquals(AccountError.NO_AUTHENTICATION.getKey(), info.code)
    }
}

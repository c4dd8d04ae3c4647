/*
 * Uses PayViewModel directly against AppServer, with no activity: it logs in a known account,
 * loads the offers, places an order for type 2, then refreshes the account through
 * AccountViewModel to check that membership did not change. The local waitFor idles the main
 * looper between checks, so values posted to LiveData show up while the HTTP calls run on other
 * threads.
 */
package com.zenlazo.learn.app.mine.pay

import appserver.AppServer
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The VIP screen's view model: it lists the server's offers, and an order never makes a member. */
@RunWith(RobolectricTestRunner::class)
class PayTest {

    @After
    fun logOut() = AccountHelper.clearUser()

    @Test
    fun offersAreListedAndTheOrderedAccountStaysUnpaid() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        AccountHelper.currentUser = runBlocking {
            apiService().loginWithPassword(mapOf("email" to "sakura@mail.test", "password" to "sakura-pw")).data
        }
        val pay = PayViewModel()
        pay.getPayInfo()
        val offers = waitFor { pay.payInfoDataState.value }.listData
        // The offers must come back in the order of vipType 1, 2, 3, with only the one whose
        // objectId is p2 preselected.
        assertEquals(listOf(1, 2, 3), offers.map { it.vipType })
        assertEquals(listOf("p2"), offers.filter { it.isSelect }.map { it.objectId })

        // vipType has to be set before createOrder, and the order's info must then contain the
        // prepay id ending in -2.
        pay.vipType = 2
        var order: OrderInfo? = null
        pay.createOrder { order = it }
        assertEquals(true, waitFor { order }.info.contains("prepay-u1001-2"))
        val account = AccountViewModel()
        // The account is reloaded from the server, so isMember reflects the server's state after
        // the order.
        account.refreshAccount()
        waitFor { account.loginData.value }
        assertFalse(AccountHelper.isMember())
    }

    /**
     * Up to 100 rounds, each idling the main looper, testing value, and sleeping 20 ms, so the
     * wait lasts at least about 2 s before it throws. A non-null result is returned at once.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer from the server")
    }
}

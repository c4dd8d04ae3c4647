package com.zenlazo.learn.app.exam

import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.history.ExamHistoryAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The exam tab and the exam screens over the server replacement's papers. */
@RunWith(RobolectricTestRunner::class)
class ExamTest {

    @Before
    fun logIn() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        AccountHelper.currentUser = runBlocking {
            apiService().loginWithPassword(mapOf("email" to "sakura@mail.test", "password" to "sakura-pw")).data
        }
    }

    @After
    fun logOut() = AccountHelper.clearUser()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun examTabShowsTheDailyQuestionAndThePapersTaken() {
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        root.requireViewById<BottomNavigationView>(R.id.main_bottom_nav).selectedItemId = 1
        ShadowLooper.idleMainLooper()
        val title = root.requireViewById<TextView>(R.id.textQuestionTitle)
        val history = root.requireViewById<RecyclerView>(R.id.recyclerExamHistory).adapter as ExamHistoryAdapter
        await { title.text.contains("みせ") && history.data.isNotEmpty() }
        assertEquals("このみせはやすいです。", title.text.toString())
        assertEquals("店", root.requireViewById<TextView>(R.id.textQuestionOption1).text.toString())
        assertEquals(listOf("2023年7月 N5真题" to "p1"), history.data.map { it.title to it.paper!!.objectId })
    }
}

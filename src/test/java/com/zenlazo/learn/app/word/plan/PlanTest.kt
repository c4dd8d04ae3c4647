package com.zenlazo.learn.app.word.plan

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import appserver.AppServer
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.waitFor
import com.zenlazo.learn.app.word.list.WordListFragment
import com.zenlazo.learn.app.word.list.today.NewWordListFragment
import com.zenlazo.learn.app.word.plan.create.PlanCreateFragment
import com.zenlazo.learn.app.word.plan.edit.PlanEditFragment
import com.zenlazo.learn.app.word.plan.name.RecitePlanNameEditFragment
import com.zenlazo.learn.app.word.plan.list.PlanListFragment
import com.zenlazo.learn.app.word.plan.share.ShareBookFragment
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategorySecond
import com.zenlazo.learn.app.word.plan.wordbook.category.WordbookCategoryFragment
import com.zenlazo.learn.app.word.plan.wordbook.category.WordbookCategorySecondFragment
import com.zenlazo.learn.app.word.plan.wordbook.word.WordbookWordListFragment
import com.zenlazo.learn.app.word.recite.WordReciteFragment
import com.zenlazo.learn.app.word.utils.RecitePlanUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.result.Result2

/** Learning plans: made from a wordbook, listed and switched, and the pages that rest on them. */
@RunWith(RobolectricTestRunner::class)
class PlanTest {

    private lateinit var activity: MainActivity
    private val host get() = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    /** The main screen of a new user [userId] (the server keeps its plans for the whole run). */
    private fun open(userId: String) {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = userId }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.button_recite) }
    }

    private inline fun <reified T> screen(): T = waitFor { host.childFragmentManager.primaryNavigationFragment as? T }

    private fun wordTabText(id: Int) = waitFor { activity.findViewById<TextView>(id) }.text.toString()

    /** The create page of [book] makes a plan of two words a day over it. */
    private fun createPlan(book: String, name: String) {
        host.navController.navigate(R.id.planCreateFragment, Bundle().apply {
            putSerializable("bundle_key_wordbook", Wordbook(name, 4, 0, 0, true, "").apply { objectId = book })
        })
        val create = screen<PlanCreateFragment>()
        create.binding.editDailyNum.setText("2")
        app.ui2.lastClickTime = 0L
        create.binding.buttonCreate.performClick()
        waitFor { RecitePlanUtils.loadRecitePlan().name.takeIf { it == name } }
        waitFor { (host.navController.currentDestination!!.id == R.id.mainFragment).takeIf { it } }
    }

    /** A wordbook of the categories lists its words, from the server. */
    @Test
    fun aWordbookListsItsWords() {
        open("u3003")
        openFirstWordbook()
        val words = screen<WordbookWordListFragment>()
        waitFor { words.wordAdapter.value.data.takeIf { it.size == 4 } }
        assertEquals(listOf("猫", "犬", "食べる", "猫舌"), words.wordAdapter.value.data.map { it.word })
    }

    /** Back from a wordbook's words, the categories keep one tab each. */
    @Test
    fun theCategoriesKeepOneTabEachAfterAReturnFromAWordbook() {
        open("u3008")
        val categories = openFirstWordbook()
        screen<WordbookWordListFragment>()
        val loaded = categories.viewModel.wordbook.value
        host.navController.navigateUp()
        // the screen asks for the categories again on its return
        waitFor { categories.viewModel.wordbook.value.takeIf { it !== loaded } }
        assertEquals(listOf("考试", "教材"), categories.titles)
        assertEquals(2, categories.binding.viewPager.adapter!!.itemCount)
    }

    /** Opens the word plan's categories and their first wordbook. */
    private fun openFirstWordbook(): WordbookCategoryFragment {
        host.navController.navigate(R.id.wordbookCategoryFragment)
        val categories = screen<WordbookCategoryFragment>()
        val books = waitFor { (categories.fragments.getOrNull(0) as? WordbookCategorySecondFragment)?.listAdapter?.takeIf { it.data.isNotEmpty() } }
        books.getOnItemClickListener()!!.onItemClick(books, categories.requireView(), 0)
        return categories
    }

    /** Without a plan, the word tab's 点击选择计划 opens the plans' page, whose wordbook way makes one that the tab then shows. */
    @Test
    fun aPlanIsChosenFromTheWordTabsEmptyState() {
        open("u3005")
        waitFor { wordTabText(R.id.button_recite).takeIf { it == "创建计划" } }
        app.ui2.lastClickTime = 0L
        activity.findViewById<View>(R.id.view_add_plan)!!.performClick()
        val plans = screen<PlanListFragment>()
        app.ui2.lastClickTime = 0L
        plans.requireView().findViewById<View>(R.id.button_wordbook)!!.performClick()
        val categories = screen<WordbookCategoryFragment>()
        val books = waitFor { (categories.fragments.getOrNull(0) as? WordbookCategorySecondFragment)?.listAdapter?.takeIf { it.data.isNotEmpty() } }
        app.ui2.lastClickTime = 0L
        books.getOnItemClickListener()!!.onItemClick(books, categories.requireView(), 0)
        app.ui2.lastClickTime = 0L
        waitFor { host.childFragmentManager.primaryNavigationFragment as? WordbookWordListFragment }.binding.buttonCreate.performClick()
        val create = screen<PlanCreateFragment>()
        create.binding.editDailyNum.setText("2")
        app.ui2.lastClickTime = 0L
        create.binding.buttonCreate.performClick()
        waitFor { wordTabText(R.id.button_recite).takeIf { it == "开始学习" } }
        assertEquals("N5 词汇", wordTabText(R.id.text_name))
    }

    /** A returning user on a new install (nothing kept, logged out): once logged in, the word tab has the plan back from the server, with its words and the one learned. */
    @Test
    fun aPlanComesBackAfterLoginOnANewInstall() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        val email = "plan${System.nanoTime()}@mail.test"
        val user = runBlocking { apiService().registerWithEmail(mapOf("username" to email, "email" to email, "password" to "plan-pw1", "nickname" to "Mai", "loginType" to "email")).data!! }
        open(user.objectId)
        createPlan("wb1", "N5 词汇")
        // one word learned in the recite; back on the tab, the study state goes to the server
        waitFor { wordTabText(R.id.button_recite).takeIf { it == "开始学习" } }
        app.ui2.lastClickTime = 0L
        activity.findViewById<View>(R.id.button_recite)!!.performClick()
        val recite = screen<WordReciteFragment>()
        app.ui2.lastClickTime = 0L
        recite.binding.buttonNext.performClick()
        waitFor { recite.binding.textReviewNum.text.toString().takeIf { it.startsWith("需新学 1") } }
        host.navController.navigateUp()
        waitFor { runBlocking { apiService().getLearningPlanData(user.objectId) }.data?.words?.singleOrNull { it.startTime > 0 } }
        activity.finish()
        AppDatabase.getInstance().close()
        activity.deleteDatabase("app_database")
        activity.getSharedPreferences("shared_file_config_other", 0).edit().clear().commit()
        AccountHelper.clearUser()
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { wordTabText(R.id.button_recite).takeIf { it == "创建计划" } }
        AccountViewModel().loginByEmail(email, "plan-pw1")
        waitFor { wordTabText(R.id.text_name).takeIf { it == "N5 词汇" } }
        assertEquals("1/4", wordTabText(R.id.text_num))
    }

    /** A plan made from a wordbook's page becomes the learning plan: the word tab shows it with its words. */
    @Test
    fun aPlanMadeFromAWordbookBecomesCurrent() {
        open("u3001")
        host.navController.navigate(R.id.wordbookListFragment, Bundle().apply {
            putSerializable("bundle_key_category", WordbookCategorySecond("N5 词汇", "", "4", "").apply { objectId = "wb1" })
            putSerializable("bundle_key_plan_id", "")
        })
        app.ui2.lastClickTime = 0L
        screen<WordbookWordListFragment>().binding.buttonCreate.performClick()
        val create = screen<PlanCreateFragment>()
        create.binding.editDailyNum.setText("2")
        app.ui2.lastClickTime = 0L
        create.binding.buttonCreate.performClick()
        waitFor { (host.navController.currentDestination!!.id == R.id.mainFragment).takeIf { it } }
        waitFor { wordTabText(R.id.text_name).takeIf { it == "N5 词汇" } }
        // the count follows once the plan's words are stored
        waitFor { wordTabText(R.id.text_num).takeIf { it == "0/4" } }
        val plan = RecitePlanUtils.loadRecitePlan()
        assertEquals(listOf("dw1", "dw2", "dw3", "dw4"), runBlocking { AppDatabase.getInstance().getWordDao2().queryByPlan(plan.objectId) }.map { it.wordId })
    }

    /** A collect book that its user made and shared (its 词书ID) is added by another user from 从用户分享添加: a plan over its words. */
    @Test
    fun aCollectBookSharedByItsUserBecomesAnotherUsersPlan() {
        open("u3007")
        // plans from users' shares are for members
        AccountHelper.currentUser = UserInfo(nickname = "tester", vipState = 2).apply { objectId = "u3007" }
        val book = runBlocking {
            val made = apiService().addWordbook("u3006", mapOf("name" to "旅行")).data!!
            apiService().addWordCollects("u3006", mapOf("b" to "[\"${made.objectId}\"]", "w" to "[\"dw3\",\"dw4\"]"))
            made.objectId
        }
        host.navController.navigate(R.id.bookShareFragment)
        val share = screen<ShareBookFragment>()
        share.binding.editSharebookId.setText(book)
        app.ui2.lastClickTime = 0L
        share.binding.btnConfirm.performClick()
        val create = screen<PlanCreateFragment>()
        create.binding.editDailyNum.setText("2")
        app.ui2.lastClickTime = 0L
        create.binding.buttonCreate.performClick()
        val plan = waitFor { RecitePlanUtils.loadRecitePlan().takeIf { it.name == "旅行" } }
        assertEquals(setOf("dw3", "dw4"), runBlocking { AppDatabase.getInstance().getWordDao2().queryByPlan(plan.objectId) }.map { it.wordId }.toSet())
    }

    /** The plan's settings rename it and change its daily number: the word tab shows both. */
    @Test
    fun thePlanEditRenamesThePlanAndChangesItsDailyNumber() {
        open("u3004")
        createPlan("wb1", "N5 词汇")
        waitFor { wordTabText(R.id.text_name).takeIf { it == "N5 词汇" } }
        app.ui2.lastClickTime = 0L
        waitFor { activity.findViewById<View>(R.id.button_plan_edit) }.performClick()
        screen<PlanEditFragment>().binding.textName.performClick()
        val name = screen<RecitePlanNameEditFragment>()
        name.binding.editName.setText("我的 N5")
        name.binding.buttonSave.performClick()
        val edit = screen<PlanEditFragment>()
        waitFor { edit.view?.let { edit.binding.textName.text.toString() }?.takeIf { it == "我的 N5" } }
        edit.binding.editDailyNum.setText("3")
        edit.binding.buttonSave.performClick()
        waitFor { wordTabText(R.id.text_plan).takeIf { it == "每日3个，剩余2天" } }
        assertEquals("我的 N5", wordTabText(R.id.text_name))
    }

    /** The plan list switches the learning plan; a new plan has nothing to review today; an unknown share id is refused. */
    @Test
    fun plansSwitchTodayListsMayBeEmptyAndUnknownSharesAreRefused() {
        open("u3002")
        createPlan("wb1", "N5 词汇")
        createPlan("wb2", "N4 词汇")
        // As below: a tap while the tab reloads on its return only toasts.
        waitFor { wordTabText(R.id.text_name).takeIf { it == "N4 词汇" && !activity.findViewById<View>(R.id.progress_bar_loading)!!.isShown } }
        app.ui2.lastClickTime = 0L
        activity.findViewById<View>(R.id.button_plan_list)!!.performClick()
        val list = screen<PlanListFragment>()
        waitFor { list.listAdapter.data.takeIf { it.size == 2 } }
        assertEquals(listOf(false, true), list.listAdapter.data.map { it.learning })
        list.listAdapter.getOnItemClickListener()!!.onItemClick(list.listAdapter, list.binding.recycler, 0)
        waitFor { RecitePlanUtils.loadRecitePlan().name.takeIf { it == "N5 词汇" } }
        waitFor { list.listAdapter.data.takeIf { it.first().learning } }
        assertEquals(2, runBlocking { AppDatabase.getInstance().getWordDao2().queryByPlan(list.listAdapter.data[1].objectId) }.size)

        host.navController.navigateUp()
        // The tab reloads on its return (a tap while it reloads only toasts): its loading bar goes when the reload is done.
        waitFor { wordTabText(R.id.text_name).takeIf { it == "N5 词汇" && !activity.findViewById<View>(R.id.progress_bar_loading)!!.isShown } }
        app.ui2.lastClickTime = 0L
        waitFor { activity.findViewById<View>(R.id.layout_today_review_stat) }.performClick()
        val lists = screen<WordListFragment>()
        waitFor { lists.binding.viewPager.currentItem.takeIf { it == 1 } }
        val empty = waitFor<TextView> { lists.view?.findViewById(R.id.loading_empty_tips) }
        assertEquals("暂无需复习单词" to View.VISIBLE, empty.text.toString() to empty.visibility)
        waitFor { lists.childFragmentManager.fragments.filterIsInstance<NewWordListFragment>().firstOrNull()?.adapter?.data?.takeIf { it.size == 2 } }

        host.navController.navigate(R.id.bookShareFragment)
        val share = screen<ShareBookFragment>()
        share.binding.editSharebookId.setText("abcdefghij")
        app.ui2.lastClickTime = 0L
        share.binding.btnConfirm.performClick()
        val refused = waitFor { share.viewModel.userBookResult.value as? Result2.Error }
        assertEquals("没有找到这个分享的词书", refused.error.errorMsg)
        assertEquals(R.id.bookShareFragment, host.navController.currentDestination!!.id)
    }
}

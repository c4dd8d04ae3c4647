package com.zenlazo.learn.app.exam

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.result.Result2
import app.ui2.lastClickTime
import appserver.AppServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.search.ExamQuestionSearchAdapter
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.app.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The exam tab's paper library, a test from start to result, its records, the error book. */
@RunWith(RobolectricTestRunner::class)
class ExamPaperTest {

    @Before
    fun logIn() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        logIn("sakura@mail.test", "sakura-pw")
    }

    @After
    fun logOut() = AccountHelper.clearUser()

    private fun logIn(email: String, password: String) {
        AccountHelper.currentUser = runBlocking { apiService().loginWithPassword(mapOf("email" to email, "password" to password)).data }
    }

    /** A paper from the library, two of its three questions answered (one right), handed in: the result, then the record among the paper's. */
    @Test
    fun aPaperFromTheLibraryIsTakenToItsResultAndItsRecordListed() {
        logIn("ken@mail.test", "ken-pw")
        val root = startThePaper()
        assertEquals(3, root.requireViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        val options = views(root, R.id.buttonOption)
        options[1].performClick()
        options[6].performClick()
        assertEquals("2/3", root.requireViewById<TextView>(R.id.text_done_and_all).text.toString())
        // Ten minutes of the test gone: the time left stays less by them after the answer sheet.
        val fullMinutes = minutesLeft(root)
        ViewModelProvider(activity)[ExamStartViewModel::class.java].startTime -= 10 * 60_000L
        // The answer sheet marks the answered ones; a number goes back to its question.
        click(root, R.id.button_sheet)
        val numbers = waitFor { views(root, R.id.text_single).takeIf { it.size == 3 } }
        assertEquals(listOf(true, true, false), numbers.map { it.isSelected })
        assertEquals("未答 1", root.requireViewById<TextView>(R.id.textNotDo).text.toString())
        Thread.sleep(600)
        lastClickTime = 0L
        numbers[2].performClick()
        waitFor { root.findViewById<ViewPager>(R.id.view_pager)?.takeIf { it.currentItem == 2 } }
        assertTrue(minutesLeft(root) <= fullMinutes - 10)
        click(root, R.id.text_submit)
        waitFor { root.findViewById<TextView>(R.id.textScore) }
        assertEquals("30", root.requireViewById<TextView>(R.id.textScore).text.toString())
        assertEquals("/120分", root.requireViewById<TextView>(R.id.textTotalScore).text.toString())
        assertEquals(listOf("答对：1", "答错：1", "共3题"), listOf(R.id.textCorrectNum, R.id.textErrorNum, R.id.textTotalNum).map { root.requireViewById<TextView>(it).text.toString() })
        assertEquals(listOf("未答：0", "未答：1"), views(root, R.id.text_not_do_num).map { (it as TextView).text.toString() })

        // The wrong answers looked through: the one question, the answer given and the right one marked.
        click(root, R.id.buttonWrong)
        waitFor { root.findViewById<ViewPager>(R.id.view_pager)?.takeIf { it.adapter!!.count == 1 && views(root, R.id.imageOption).size == 4 } }
        assertEquals(listOf(true, false, true, false), views(root, R.id.imageOption).map { it.visibility == View.VISIBLE })
        click(root, R.id.button_back)
        waitFor { root.findViewById<View>(R.id.textScore) }

        // The back key from the result leaves the test: the paper's set-up, whose "more" lists its records.
        Thread.sleep(600)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { root.findViewById<View>(R.id.textExamHistoryMore) }
        click(root, R.id.textExamHistoryMore)
        val records = waitFor { shownList(root) }
        val newest = adapterOf(records).data.first() as ExamPaperHistory
        assertEquals("考试模式 · 文字・語彙/文法" to 30f, newest.subtitle to newest.score)
    }

    /** In 考试模式 a choice is marked as chosen and nothing of the answer shows before 交卷. */
    @Test
    fun aChoiceInExamModeShowsNoAnswer() {
        logIn("ken@mail.test", "ken-pw")
        val root = startThePaper()
        val option = views(root, R.id.buttonOption)[1]
        option.performClick()
        assertTrue(option.isSelected)
        assertTrue((views(root, R.id.buttonShowAnswer) + views(root, R.id.layoutAnalysis)).none { it.visibility == View.VISIBLE })
    }

    /** Scoring: the right answers score their sections' shares, a wrong one goes to the error book, an unanswered one neither. */
    @Test
    fun answersAreScoredAgainstThePapersKeys() {
        logIn("ken@mail.test", "ken-pw")
        val model = ExamStartViewModel()
        val questions = runBlocking { apiService().findExamQuestionsByPaper("u1002", mapOf("paperId" to "p1", "subject" to "0;1")).data!! }
        val paper = runBlocking { apiService().getExamPaperCategories().data!! }.first().list.first()
        model.start(paper, ExamPaperMode.EXAM, questions, 0)
        questions[0].items!![0].answer = "1"
        questions[1].items!![0].answer = "0"
        questions[2].items!![0].answer = "1"
        model.submit()
        val all = waitFor { (model.submitResult.value as? Result2.Success)?.data }
        assertEquals(listOf(120f, 120f), listOf(all.score, all.totalScore))
        assertTrue(all.pass)
        model.loadReport(all.objectId)
        val report = waitFor { (model.reportResult.value as? Result2.Success)?.data }
        assertEquals(listOf("1", "0", "1"), report.list.map { it.items!![0].answer })

        questions[0].items!![0].answer = "3"
        questions[1].items!![0].answer = null
        questions[2].items!![0].answer = null
        model.submit()
        val one = waitFor { (model.submitResult.value as? Result2.Success)?.data?.takeIf { it.objectId != all.objectId } }
        assertEquals(0f, one.score)
        assertEquals(listOf(1 to 0, 0 to 0), one.items!!.map { it.errorNum to it.correctNum })
        assertEquals(false, one.pass)
        assertEquals("2023年7月 N5真题", runBlocking { apiService().findExamErrorBooks(0, 100, "u1002").data!! }.first { it.objectId == "p1" }.name)
        val wrong = runBlocking { apiService().findExamErrorBookCollects("u1002", mapOf("bookId" to "p1")).data!! }.map { it.objectId }
        assertTrue(wrong.contains("q1") && !wrong.contains("q3"))
        // Random tests are for members: one who is not is refused.
        val refused = runBlocking { apiService().getRandomExamQuestions("u1001", mapOf("types" to "文法", "levels" to "N5", "num" to "5")) }
        assertEquals(8122, refused.code)
    }

    /** A wrong answer handed in is in the tab's error book, under its paper; it opens its question. (Tests that hand tests in use ken: sakura's records are the exam tab test's.) */
    @Test
    fun aWrongAnswerIsInTheErrorBook() {
        logIn("ken@mail.test", "ken-pw")
        val model = ExamStartViewModel()
        val questions = runBlocking { apiService().findExamQuestionsByPaper("u1002", mapOf("paperId" to "p1", "subject" to "0")).data!! }
        val paper = runBlocking { apiService().getExamPaperCategories().data!! }.first().list.first()
        paper.items[1].selected = false
        model.start(paper, ExamPaperMode.EXAM, questions, 0)
        questions[1].items!![0].answer = "2"
        model.submit()
        waitFor { model.submitResult.value as? Result2.Success }

        val root = openExamTab()
        click(root, R.id.layoutError)
        val books = waitFor { shownList(root) }
        val paperBook = adapterOf(books).data.indexOfFirst { (it as ExamQuestionErrorBook).name == "2023年7月 N5真题" }
        assertTrue(paperBook >= 0)
        Thread.sleep(600)
        adapterOf(books).let { it.getOnItemClickListener()!!.onItemClick(it, books, paperBook) }
        val list = waitFor { shownList(root)?.takeIf { adapterOf(it) is ExamQuestionSearchAdapter } }
        val adapter = adapterOf(list)
        assertTrue(adapter.data.map { (it as ExamQuestionSearch).objectId }.contains("q2"))
        Thread.sleep(600)
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, adapter.data.indexOfFirst { (it as ExamQuestionSearch).objectId == "q2" })
        waitFor { views(root, R.id.buttonOption).takeIf { it.size == 4 } }
        assertEquals(listOf("店", "席", "点", "庭"), views(root, R.id.buttonOption).map { (it as TextView).text.toString() })
    }

    /** A member's random test: a type and a level chosen, its questions practised, a wrong answer handed in joins the error book. */
    @Test
    fun aRandomTestIsPractisedAndItsWrongAnswerKept() {
        AppServer.grantMembership("u1002")
        logIn("ken@mail.test", "ken-pw")
        val root = openExamTab()
        click(root, R.id.layoutRandom)
        val types = waitFor { root.findViewById<ViewGroup>(R.id.flowType)?.takeIf { it.childCount == 4 } }
        types.getChildAt(0).performClick()
        root.requireViewById<ViewGroup>(R.id.flowLevel).getChildAt(0).performClick()
        assertEquals("题型（已选1）", root.requireViewById<TextView>(R.id.textQuestionType).text.toString())
        root.requireViewById<EditText>(R.id.editNum).setText("2")
        click(root, R.id.buttonStart)
        val pager = waitFor { root.findViewById<ViewPager>(R.id.view_pager)?.takeIf { views(root, R.id.buttonOption).size >= 8 } }
        assertEquals(2, pager.adapter!!.count)
        val model = ViewModelProvider(activity)[ExamStartViewModel::class.java]
        val first = model.questions[0]
        assertEquals(setOf("q1", "q2"), model.questions.map { it.objectId }.toSet())
        val wrong = (first.items!![0].rightAnswer.toInt() + 1) % 4
        views(root, R.id.buttonOption)[wrong].performClick()
        click(root, R.id.text_submit)
        waitFor { root.findViewById<View>(R.id.flowType) }
        val kept = runBlocking { apiService().findExamErrorBookCollects("u1002", mapOf("bookId" to "random")).data!! }
        assertTrue(kept.map { it.objectId }.contains(first.objectId))
    }

    private lateinit var activity: MainActivity

    /** The main screen, switched to the exam tab by its bottom navigation item. */
    private fun openExamTab(): View {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        val tabs = root.requireViewById<BottomNavigationView>(R.id.main_bottom_nav)
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "考试" }.itemId
        waitFor { root.findViewById<View>(R.id.textQuestionTitle) }
        return root
    }

    /** The library's one paper started from its set-up as it stands (考试模式), its pages' options shown. */
    private fun startThePaper(): View {
        val root = openExamTab()
        click(root, R.id.layoutPaper)
        val papers = waitFor { shownList(root) }
        assertEquals("2023年7月 N5真题", adapterOf(papers).data.map { (it as ExamPaper).title }.single())
        adapterOf(papers).let { it.getOnItemClickListener()!!.onItemClick(it, papers, 0) }
        waitFor { root.findViewById<View>(R.id.buttonStart) }
        click(root, R.id.buttonStart)
        waitFor { root.findViewById<ViewPager>(R.id.view_pager)?.takeIf { views(root, R.id.buttonOption).size >= 8 } }
        return root
    }

    /** The whole minutes the countdown shows. */
    private fun minutesLeft(root: View) = root.requireViewById<TextView>(R.id.text_countdown).text.split(":")[0].toInt()

    /** A tap on the view [id], past the taps' and the navigation's debounce. */
    private fun click(root: View, id: Int) {
        Thread.sleep(600)
        lastClickTime = 0L
        root.requireViewById<View>(id).performClick()
    }

    /** A list's own adapter (a SwipeRecyclerView wraps it). */
    private fun adapterOf(list: RecyclerView) = ((list as? SwipeRecyclerView)?.originAdapter ?: list.adapter) as BaseQuickAdapter<*, *>

    /** The first list on screen with rows. */
    private fun shownList(root: View) = views(root, R.id.recycler).map { it as RecyclerView }.firstOrNull { (it.adapter?.itemCount ?: 0) > 0 }

    private fun views(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), id) } } ?: emptyList())
}

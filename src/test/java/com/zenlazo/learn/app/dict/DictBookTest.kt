/*
 * Drives the dictionary's book screens in MainActivity under Robolectric against the AppServer
 * URL. It covers the verb search, a word book's batch add, renaming a collect book and removing a
 * word, word and example error reports, example books and their rename, a word's default book, and
 * a word's note. Before each test setUp sets the server URL, clears the AppDatabase singleton,
 * logs in a test account and sets up the activity, then keeps its nav host and decor view. Screens
 * are reached by navigating the host's controller to a destination id with bundle arguments or by
 * clicking through tabs, and each check waits through waitFor.
 */
package com.zenlazo.learn.app.dict

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import appserver.AppServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.MainActivity
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.network.SERVER_URL_PROPERTY
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.collect.add.WordPatchAddFragment
import com.zenlazo.learn.app.dict.collect.book.DictUserBookFragment
import com.zenlazo.learn.app.dict.collect.list.DictUserBookListFragment
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.detail.DictExampleCollectSheetFragment
import com.zenlazo.learn.app.dict.detail.DictExampleReportDialog
import com.zenlazo.learn.app.dict.detail.DictWordCollectSheetFragment
import com.zenlazo.learn.app.dict.detail.DictWordDetailFragment
import com.zenlazo.learn.app.dict.example.book.DictExampleUserBookFragment
import com.zenlazo.learn.app.dict.example.list.DictExampleUserBookExampleListFragment
import com.zenlazo.learn.app.dict.detail.DictWordReportDialog
import com.zenlazo.learn.app.dict.search.DictVerbSearchFragment
import com.zenlazo.learn.app.waitFor
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.zenlazo.learn.app.dict.detail.updateWordNoteRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The verb search, a collect book's words (the batch add, the book's rename), a word's error report and note, and example books. */
@RunWith(RobolectricTestRunner::class)
class DictBookTest {

    private lateinit var host: NavHostFragment
    private lateinit var root: View

    @Before
    fun setUp() {
        System.setProperty(SERVER_URL_PROPERTY, AppServer.start())
        // Clearing the singleton makes the database open anew in this test's app.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // an account of its own: the books it changes are no other test's
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "book-tester" }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        root = activity.window.decorView
    }

    @After
    fun logOut() = AccountHelper.clearUser()

    /**
     * Waits until the host's primary child fragment is a T; T is reified, so the as? check is made
     * at runtime.
     */
    private inline fun <reified T> screen(): T = waitFor { host.childFragmentManager.primaryNavigationFragment as? T }

    private fun click(view: View) {
        // Zeroes the click debounce so clicks made in quick succession within one test are not
        // dropped.
        app.ui2.lastClickTime = 0L
        com.afollestad.materialdialogs.utils.AppHelpers.lastNavigateTime = 0L // the navigation's own debounce
        view.performClick()
    }

    /** 猫's word detail, shown. */
    private fun openCat(): DictWordDetailFragment {
        // The word reaches the detail as a serialized DWordSearch under the key bundle_key_search.
        host.navController.navigate(R.id.dictWordDetailFragment, Bundle().apply { putSerializable("bundle_key_search", DWordSearch("猫", "ねこ")) })
        val detail = screen<DictWordDetailFragment>()
        // Returns only once the detail has loaded its word, so callers can read the detail's
        // bindings.
        waitFor { detail.detailView.word }
        return detail
    }

    /**
     * Every TextView's text in the subtree, depth first, with a parent's text before its
     * children's.
     */
    private fun texts(view: View): List<String> =
        (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    /** The explore tab's 动词变形 finds a verb by its reading and opens it with its forms, conjugated by its class (五段). */
    @Test
    fun aVerbsFormsFromTheExploreTab() {
        val tabs = root.requireViewById<BottomNavigationView>(R.id.main_bottom_nav)
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "探索" }.itemId
        // The verb entry on the explore tab opens the verb search screen.
        click(waitFor { root.findViewById<View>(R.id.layout_verb_transform) })
        val verbs = screen<DictVerbSearchFragment>()
        verbs.binding.editSearch.setText("nomu")
        // Sending IME_ACTION_SEARCH to the box starts the search for the reading nomu.
        verbs.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // ifEmpty { null } keeps waitFor retrying until results arrive; the only result must be
        // 飲む.
        assertEquals(listOf("飲む"), waitFor { verbs.listAdapter.data.map { it.word }.ifEmpty { null } })
        // The row at adapter position headerCount is the first result under the list header.
        verbs.binding.recycler.findViewHolderForAdapterPosition(verbs.binding.recycler.headerCount)!!.itemView.performClick()
        val detail = screen<DictWordDetailFragment>()
        // Waits for 飲みます among the detail's texts, then checks the other three forms in the same
        // snapshot.
        val forms = waitFor { texts(detail.requireView()).takeIf { "飲みます" in it } }
        assertTrue(listOf("飲んで", "飲まない", "飲める").all { it in forms })
    }

    /** A book opens to its words; the batch add finds the typed words, the found ones checked are added to the book. */
    @Test
    fun aBooksWordsWithABatchAdd() {
        host.navController.navigate(R.id.dictUserBookFragment)
        val books = screen<DictUserBookFragment>()
        // The books screen counts only once it lists two books; the row at adapter position 1 is
        // then opened.
        waitFor { books.listAdapter.data.takeIf { it.size == 2 } }
        books.binding.recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val words = screen<DictUserBookListFragment>()
        // The batch-add link is clicked only once it has become visible.
        click(waitFor { words.binding.textPatchAdd.takeIf { it.visibility == View.VISIBLE } })
        val patch = screen<WordPatchAddFragment>()
        // One word per line; the third is not expected to be found.
        patch.binding.editWord.setText("猫\n飲む\n无此词")
        click(patch.binding.buttonAdd)
        assertEquals(listOf("猫", "飲む", "无此词"), waitFor { patch.adapter.data.map { it.word }.ifEmpty { null } })
        // The unmatched word stays in the list, and its objectId is asserted empty.
        assertEquals("", patch.adapter.data[2].objectId)
        // chkAll checks every row, and the second press of the same button adds the checked rows
        // to the book.
        patch.binding.chkAll.isChecked = true
        click(patch.binding.buttonAdd)
        // The book's own list must end with the two matched words; toSet ignores their order.
        assertEquals(setOf("猫", "飲む"), waitFor { words.adapter.data.map { it.word }.toSet().takeIf { it.size == 2 } })
    }

    /** 我的 → 单词收藏 opens the user's books: a book renamed through its menu's 编辑 shows its new name; a word taken out of it leaves it. */
    @Test
    fun theMineTabsCollectBooksAreRenamedAndAWordRemoved() {
        // A different account replaces setUp's, so this test starts from what the server holds for
        // shelf-tester.
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "shelf-tester" }
        runBlocking {
            // Before the screen opens, both words dw1 and dw2 are put into the account's second
            // wordbook; b and w carry JSON arrays of ids.
            val animals = apiService().findWordbooks("shelf-tester").data!![1].objectId
            apiService().addWordCollects("shelf-tester", mapOf("b" to "[\"$animals\"]", "w" to "[\"dw1\",\"dw2\"]"))
        }
        val tabs = root.requireViewById<BottomNavigationView>(R.id.main_bottom_nav)
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "我的" }.itemId
        click(waitFor { root.findViewById<View>(R.id.mine_layout_collect) })
        val books = screen<DictUserBookFragment>()
        waitFor { books.listAdapter.data.takeIf { it.size == 2 } }
        // The edit icon of the row at position 1 opens editPopup, whose edit button in turn opens
        // the rename dialog.
        click(books.binding.recycler.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById(R.id.iv_edit))
        click(books.editPopup!!.getContentView().requireViewById(R.id.btn_edit))
        // The rename dialog is found as the host's newest child fragment whose view has an
        // edit_name field.
        val dialog = waitFor { host.childFragmentManager.fragments.lastOrNull()?.view?.takeIf { it.findViewById<View>(R.id.edit_name) != null } }
        dialog.requireViewById<EditText>(R.id.edit_name).setText("宠物")
        click(dialog.requireViewById(R.id.button_save))
        // Waits until the second book's name is no longer 动物, then expects the default book first
        // and the new name second.
        assertEquals(listOf("默认收藏本", "宠物"), waitFor { books.listAdapter.data.map { it.name }.takeIf { it[1] != "动物" } })
        click(books.binding.recycler.findViewHolderForAdapterPosition(1)!!.itemView)
        val words = screen<DictUserBookListFragment>()
        // The word at index 1 is the one that should remain after the first word is taken out.
        val kept = waitFor { words.adapter.data.takeIf { it.size == 2 } }[1].word
        click(words.binding.textEdit)
        // After textEdit, the first word row's word_collect view is clicked only once it is shown.
        click(waitFor { words.binding.recycler.findViewHolderForAdapterPosition(words.binding.recycler.headerCount)?.itemView?.findViewById<View>(R.id.word_collect)?.takeIf { it.isShown } })
        // The first row's selected flag turning false means the removal has been handled.
        waitFor { words.adapter.data[0].takeIf { !it.selected } }
        words.viewModel.getListData(true) // as the pull to refresh does
        // After the reload, only the kept word is listed.
        assertEquals(listOf(kept), waitFor { words.adapter.data.map { it.word }.takeIf { it.size == 1 } })
    }

    /** The word detail's 纠错 and an example's 报错 send the typed report; the dialog closes once the server took it. */
    @Test
    fun errorsOfAWordAndAnExampleAreReported() {
        val detail = openCat()
        // The report button on the word detail opens DictWordReportDialog as the host's newest
        // child fragment.
        click(detail.detailView.binding.buttonErrorReport)
        val dialog = waitFor { host.childFragmentManager.fragments.lastOrNull() as? DictWordReportDialog }
        dialog.binding.editNote.setText("读音不对")
        click(dialog.binding.textSubmit)
        // The detail being the current destination again means the dialog closed after the submit.
        waitFor { host.navController.currentDestination!!.id.takeIf { it == R.id.dictWordDetailFragment } }
        // an example's 报错 goes the same way
        host.navController.navigate(R.id.dictBookDetailFragment, Bundle().apply { putString("bundle_key_id", "ex1") })
        // The destination dictBookDetailFragment, given example id ex1, shows
        // DictExampleReportDialog, found the same way as the word's dialog.
        val exampleDialog = waitFor { host.childFragmentManager.fragments.lastOrNull() as? DictExampleReportDialog }
        assertEquals("例句报错", exampleDialog.binding.textTitle.text.toString())
        exampleDialog.binding.editNote.setText("翻译不对")
        click(exampleDialog.binding.textSubmit)
        // Submitting closes this dialog back to the word detail as well.
        waitFor { host.navController.currentDestination!!.id.takeIf { it == R.id.dictWordDetailFragment } }
    }

    /** An example collected through its sheet into the first example book shows in that book, opened from the mine tab's 例句本. */
    @Test
    fun anExampleCollectedIntoABookIsListed() {
        // The collect sheet is opened directly for example ex1.
        host.navController.navigate(R.id.dictExampleCollectSheet, Bundle().apply { putString("bundle_key_id", "ex1") })
        val sheet = waitFor { host.childFragmentManager.fragments.lastOrNull() as? DictExampleCollectSheetFragment }
        // The sheet lists two example books, with only the first checked before saving.
        assertEquals(listOf(true, false), waitFor { sheet.adapter.data.map { it.collect }.ifEmpty { null } })
        click(sheet.binding!!.btnSave)
        // Saving closes the sheet back to mainFragment.
        waitFor { host.navController.currentDestination!!.id.takeIf { it == R.id.mainFragment } }
        val tabs = root.requireViewById<BottomNavigationView>(R.id.main_bottom_nav)
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "我的" }.itemId
        click(waitFor { root.findViewById<View>(R.id.mine_layout_example_collect) })
        val books = screen<DictExampleUserBookFragment>()
        // Counts per book after the save: the first holds one example, the second none.
        assertEquals(listOf(1, 0), waitFor { books.adapter.data.map { it.num }.ifEmpty { null } })
        click(books.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView)
        val examples = screen<DictExampleUserBookExampleListFragment>()
        // The first book's example is shown by its translation.
        assertEquals(listOf("我喜欢猫。"), waitFor { examples.adapter.data.map { it.inter }.ifEmpty { null } })
    }

    /** A book of the mine tab's 例句本, long pressed, is renamed in its dialog and listed under its new name. */
    @Test
    fun anExampleBookIsRenamedFromItsList() {
        // This test renames under an account of its own.
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "rename-tester" }
        val tabs = root.requireViewById<BottomNavigationView>(R.id.main_bottom_nav)
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "我的" }.itemId
        click(waitFor { root.findViewById<View>(R.id.mine_layout_example_collect) })
        val books = screen<DictExampleUserBookFragment>()
        waitFor { books.adapter.data.ifEmpty { null } }
        com.afollestad.materialdialogs.utils.AppHelpers.lastNavigateTime = 0L // the navigation's own debounce, as in click
        // A long press opens the rename dialog, so performLongClick is used rather than click.
        books.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val dialog = waitFor { host.childFragmentManager.fragments.lastOrNull()?.view?.takeIf { it.findViewById<View>(R.id.edit_name) != null } }
        // The dialog's title marks it as the example book rename.
        assertEquals("修改例句本名称", dialog.requireViewById<TextView>(R.id.text_title).text.toString())
        dialog.requireViewById<EditText>(R.id.edit_name).setText("旅行")
        click(dialog.requireViewById(R.id.button_save))
        // Waits until the first book in the list reads 旅行.
        waitFor { books.adapter.data.firstOrNull()?.name?.takeIf { it == "旅行" } }
    }

    /** An example's long press in a word's detail opens its menu; its 收藏例句 opens the example's sheet, whose 保存 puts it in the first book. */
    @Test
    fun anExamplesLongPressCollectsIt() {
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "menu-tester" }
        val detail = openCat()
        (detail.requireView().requireViewById<View>(R.id.kana_sent).parent.parent as View).performLongClick()
        // The example's menu is in a separate window, so each root view held by
        // WindowManagerGlobal is searched for btn_collect.
        val windows = android.view.WindowManagerGlobal.getInstance()
        val collect = waitFor { windows.viewRootNames.firstNotNullOfOrNull { windows.getRootView(it).findViewById<TextView>(R.id.btn_collect) } }
        assertEquals("收藏例句", collect.text.toString())
        click(collect)
        // The menu's collect action opens the example's collect sheet as the newest child
        // fragment.
        val sheet = waitFor { host.childFragmentManager.fragments.lastOrNull() as? DictExampleCollectSheetFragment }
        waitFor { sheet.adapter.data.ifEmpty { null } }
        click(sheet.binding!!.btnSave)
        // Checked through the API: the books holding ex1 for menu-tester must be the first only,
        // and waitFor repeats the call until they are.
        waitFor { runBlocking { apiService().exampleCollectIsToUserbook("menu-tester", mapOf("exampleId" to "ex1")) }.data!!.map { it.collect }.takeIf { it == listOf(true, false) } }
    }

    /** A book made from the example collect sheet is listed there at once, first and not holding the example. */
    @Test
    fun aBookMadeInTheExampleSheetIsListedThere() {
        AccountHelper.currentUser = UserInfo(nickname = "tester").apply { objectId = "sheet-tester" }
        host.navController.navigate(R.id.dictExampleCollectSheet, Bundle().apply { putString("bundle_key_id", "ex1") })
        val sheet = waitFor { host.childFragmentManager.fragments.lastOrNull() as? DictExampleCollectSheetFragment }
        waitFor { sheet.adapter.data.ifEmpty { null } }
        // textAdd opens the new-book dialog on top of the sheet.
        click(sheet.binding!!.textAdd)
        val dialog = waitFor { host.childFragmentManager.fragments.lastOrNull()?.view?.takeIf { it.findViewById<View>(R.id.edit_name) != null } }
        dialog.requireViewById<EditText>(R.id.edit_name).setText("旅行")
        click(dialog.requireViewById(R.id.button_save))
        // The sheet then lists three books, the new one first and not holding ex1.
        assertEquals(listOf("旅行" to false), waitFor { sheet.adapter.data.takeIf { it.size == 3 } }.take(1).map { it.name to it.collect })
    }

    /** A word's 单词本 saved with 设为默认 ticked: the open word offers the default book's collect at once. */
    @Test
    fun aWordsDefaultBookReachesTheOpenWord() {
        val detail = openCat()
        // imageCollectBookList opens the word's collect sheet, which is used only once its
        // recycler has rows.
        click(detail.detailView.binding.imageCollectBookList)
        val sheet = waitFor { host.childFragmentManager.fragments.lastOrNull() as? DictWordCollectSheetFragment }
        waitFor { sheet.binding!!.recycler.adapter?.itemCount?.takeIf { it > 0 } }
        click(sheet.binding!!.checkboxDefault)
        click(sheet.binding!!.btnSave)
        // After saving with the default box ticked, the collect icon shows and the book-list icon
        // is gone.
        waitFor { detail.detailView.binding.imageCollect.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, detail.detailView.binding.imageCollectBookList.visibility)
    }

    /** A note saved on a word reads back in the word's entry; its delete (confirmed) takes it off there and on the server. */
    @Test
    fun aWordsNoteReadsBackAndIsDeleted() {
        // The note is stored for word id dw2 through the request function before any screen opens;
        // the detail of 犬 must then show it.
        runBlocking { updateWordNoteRequest(hashMapOf("wordId" to "dw2", "note" to "いぬ: 狗")) }
        // A local function, so the detail can be opened a second time after the delete.
        fun openDog(): DictWordDetailFragment {
            host.navController.navigate(R.id.dictWordDetailFragment, Bundle().apply { putSerializable("bundle_key_search", DWordSearch("犬", "いぬ")) })
            val detail = screen<DictWordDetailFragment>()
            waitFor { detail.detailView.word }
            return detail
        }
        val view = openDog().detailView.binding
        assertEquals("いぬ: 狗", view.textNote.text.toString())
        click(view.imageNoteDelete)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // textNoteAdd showing again means the note has left the screen.
        waitFor { view.textNoteAdd.takeIf { it.visibility == View.VISIBLE } }
        host.navController.popBackStack()
        // The detail is opened afresh after popping the old one, so the hidden note comes from a
        // new load.
        assertEquals(View.GONE, openDog().detailView.binding.textNote.visibility)
    }
}

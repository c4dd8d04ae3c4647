/*
 * Lets the user choose which of their kanji books hold one kanji. The kanji comes from the
 * arguments in initData. Once the sheet is ready, the view model asks the server for the user's
 * books, each with a collect flag that says whether it already holds this kanji; if there is no
 * kanji, the sheet closes instead. Ticks are kept in those same KanjiUserBook objects, and saving
 * sends the ids of the ticked ones together with the default-book choice. A successful save is
 * passed on through the app's kanjiCollectEvent before the sheet closes, and books made meanwhile
 * in the update dialog arrive through userBookChanged and join the list.
 */
package com.zenlazo.learn.app.kanji.detail

import android.os.Bundle
import android.widget.CheckedTextView
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmBottomSheetFragment
import app.result.Result2
import app.ui2.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToKanjiUserBookUpdateDialog
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding

/** The user's kanji books, each marked when it holds the kanji, and the save of the books ticked. */
class KanjiCollectViewModel : BaseViewModel() {

    val booksLiveData = MutableLiveData<Result2<ArrayList<KanjiUserBook>>>()

    val saveLiveData = MutableLiveData<Result2<Kanji>>()

    fun loadBooks(kanjiId: String) =
        request({ apiService().checkKanjiCollect(AccountHelper.currentUserId(), mapOf("kanjiId" to kanjiId)) }, booksLiveData)

    /** The kanji held by the ticked books only; [toDefault] makes later collects go straight to the default book. */
    fun save(kanjiId: String, books: List<KanjiUserBook>, toDefault: Boolean) = request({
        // Only ticked books go into bookIds, joined by commas: for books A, B and C with A and C
        // ticked, it sends "idA,idC". collectDef is "1" or "0" from the checkbox.
        apiService().addKanjiCollectState(AccountHelper.currentUserId(), mapOf(
            "kanjiId" to kanjiId,
            "bookIds" to books.filter { it.collect }.joinToString(",") { it.objectId },
            "collectDef" to if (toDefault) "1" else "0",
        ))
    }, saveLiveData)
}

/** Collects a kanji ("bundle_key_id") into the user's kanji books (kanjiCollectSheet): each book ticked holds it after the save. */
class KanjiCollectSheetFragment : BaseVmBottomSheetFragment<KanjiCollectViewModel, FragmentDictWordCollectBinding>() {

    private var kanji: Kanji? = null

    private lateinit var loadsir: LoadService<Any>

    val listAdapter = object : BaseQuickAdapter<KanjiUserBook, BaseViewHolder>(android.R.layout.simple_list_item_multiple_choice) {
        override fun convert(holder: BaseViewHolder, item: KanjiUserBook) {
            holder.getView<CheckedTextView>(android.R.id.text1).run {
                text = "${item.name}（${item.num}）"
                // The check mark is drawn from the item's collect flag, so each row shows whatever
                // the data holds.
                isChecked = item.collect
            }
        }
    }

    override fun initData() {
        kanji = arguments?.getSerializable("bundle_key_id") as Kanji?
    }

    override fun initView(savedInstanceState: Bundle?) {
        val b = binding!!
        b.toolbar.setNavigationClick { findNavController().navigateUp() }
        b.toolbar.title = "收藏到汉字本"
        b.textAdd.text = "新建汉字本"
        b.checkboxDefault.text = "以后直接收藏到默认汉字本"
        b.btnSave.text = "保存"
        loadsir = b.scrollContent.bindLoadSir {
            loadsir.showLoading()
            kanji?.let { mViewModel.loadBooks(it.objectId) }
        }
        b.recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
        // A tap flips the flag on the adapter's own item and redraws that row; save later reads
        // these same items.
        listAdapter.setOnItemClickListener { _, _, position ->
            listAdapter.data[position].collect = !listAdapter.data[position].collect
            listAdapter.notifyItemChanged(position)
        }
        b.textAdd.setDebouncedClickListener { navToKanjiUserBookUpdateDialog(null) }
        b.btnSave.setDebouncedClickListener {
            val k = kanji ?: return@setDebouncedClickListener
            // An empty list means the books have not arrived yet, so nothing is sent.
            if (listAdapter.data.isEmpty()) {
                showFragmentToast("正在加载中")
            } else {
                // Stays unclickable until the save fails, which stops a second request while one
                // is pending.
                b.btnSave.isClickable = false
                mViewModel.save(k.objectId, listAdapter.data, b.checkboxDefault.isChecked)
            }
        }
    }

    /**
     * Loading waits for the sheet to be ready; a missing kanji closes the sheet instead of leaving
     * the loader showing.
     */
    override fun onEnterReady() {
        val k = kanji
        if (k == null) {
            findNavController().navigateUp()
        } else {
            loadsir.showLoading()
            mViewModel.loadBooks(k.objectId)
        }
    }

    /**
     * In the book event below, a new book goes to index 1 when the list has any row, right after
     * the first, and to index 0 in an empty list; a book already listed with the same id is not
     * added again.
     */
    override fun createObserver() {
        mViewModel.booksLiveData.observe(viewLifecycleOwner) { result ->
            handleResult(result, { books ->
                // With the kanji in no book yet, the default book is ticked.
                if (books.none { it.collect }) books.firstOrNull()?.collect = true
                listAdapter.setList(books)
                loadsir.showSuccess()
            }, { loadsir.showError(it.errorMsg) })
        }
        mViewModel.saveLiveData.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                // The detail hears the kanji's new state.
                appViewModel.kanjiCollectEvent.setValue(it)
                showFragmentToast("保存成功")
                findNavController().navigateUp()
            }, {
                binding!!.btnSave.isClickable = true
                showFragmentToast(it.errorMsg)
            })
        }
        // A book just made shows after the default one, ready to be ticked.
        appViewModel.userBookChanged.observe(viewLifecycleOwner) { book ->
            if (listAdapter.data.none { it.objectId == book.objectId }) listAdapter.addData(1.coerceAtMost(listAdapter.data.size), book)
        }
    }
}

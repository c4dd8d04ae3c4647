/*
 * A bottom sheet for choosing which user books a dictionary word is collected into, then saving
 * that choice. The word id comes from the arguments, and `onEnterReady` asks the view model for
 * the collect state of every book. The `userBookList` observer fills the adapter and records each
 * book's original collect flag in `originCollects`, at the same index as its adapter item. Saving
 * sends the current items together with those original flags. The result either closes the sheet
 * or restores the save button so the user can retry.
 */
package com.zenlazo.learn.app.dict.detail

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmBottomSheetFragment
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible
import util.displayMetrics
import com.afollestad.materialdialogs.utils.findNavControllerSafety
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToDictUserBookUpdateDialog
import com.zenlazo.learn.app.common.ext.bindLoadSir as register
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupRecycler as setupRecyclerView
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.sp as sharedPref
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding
import com.kingja.loadsir.core.LoadService

class DictWordCollectSheetFragment : BaseVmBottomSheetFragment<DictWordDetailViewModel, FragmentDictWordCollectBinding>() {

    private var wordId: String = ""
    /**
     * Holds the collect flag each book had when loaded, indexed like `listAdapter.items`. It is
     * assigned only by a successful load and kept aligned when a new book is prepended.
     */
    private lateinit var originCollects: BooleanArray

    private lateinit var loadsir: LoadService<Any>

    private val viewModel get() = mViewModel

    private val listAdapter by lazy { DictUserBookCollectAdapter(arrayListOf(), R.layout.item_dict_user_book_collect) }

    override fun initData() {
        arguments?.let { bundle ->
            wordId = bundle.getString("bundle_key_id", "")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.run {
            toolbar.setNavigationClick {
                findNavControllerSafety().navigateUp()
            }
            // The LoadSir retry callback shows loading again and repeats the same request as
            // `onEnterReady`.
            loadsir = scrollContent.register {
                showLoading(loadsir)
                viewModel.dictWordCollectIsToUserbook(wordId)
            }
            recycler.setupRecyclerView(LinearLayoutManager(context), listAdapter)
            // Converts a 1dp gap to pixels, rounding to nearest. For example, density 2.75 gives 1
            // × 2.75 + 0.5 = 3.25, which becomes 3px.
            recycler.addItemDecoration(SpaceItemDecoration((1f * displayMetrics().density + 0.5f).toInt(), true))
            textAdd.setDebouncedClickListener {
                // An empty list means the load has not finished yet. Adding a book also requires a
                // logged-in account.
                if (!listAdapter.items.isNullOrEmpty()) {
                    if (AccountHelper.isLogin()) {
                        navToDictUserBookUpdateDialog(null)
                    } else {
                        showFragmentToast("添加收藏本是会员功能哦")
                    }
                } else {
                    showFragmentToast("正在加载中")
                }
            }
            checkboxDefault.isChecked = sharedPref("shared_file_config_all")
                .getBoolean("key_collect_to_default", false)
            // Each toggle is written to shared preferences immediately. The value is also
            // forwarded app-wide after a successful save.
            checkboxDefault.setOnCheckedChangeListener { _, isChecked ->
                sharedPref("shared_file_config_all").edit()
                    .putBoolean("key_collect_to_default", isChecked).apply()
            }
            btnSave.setDebouncedClickListener {
                if (!listAdapter.items.isNullOrEmpty()) {
                    // Blocks repeat taps and swaps the label for a progress bar. The failure
                    // branch of `exampleCollectState` undoes all three.
                    btnSave.isClickable = false
                    btnSave.text = ""
                    progressBar.setVisible()
                    viewModel.dictWordCollectToUserbook(wordId, listAdapter.items, originCollects)
                } else {
                    showFragmentToast("正在加载中")
                }
            }
        }
    }

    override fun onEnterReady() {
        // Without a word id there is nothing to load, so the sheet closes at once.
        if (wordId.isEmpty()) {
            findNavController().navigateUp()
        } else {
            showLoading(loadsir)
            viewModel.dictWordCollectIsToUserbook(wordId)
        }
    }

    override fun createObserver() {
        viewModel.userBookList.observe(viewLifecycleOwner) { resultState ->
            LogUtil.d("DictWordCollectSheetFragment 收到值")
            handleResult(resultState!!, { data ->
                originCollects = BooleanArray(data.size)
                var isDataExist = false
                for (i in 0 until data.size) {
                    val book = data[i]
                    if (book.collect) isDataExist = true
                    originCollects[i] = book.collect
                }
                // 都未收藏时默认勾选第一个收藏本
                if (!isDataExist) {
                    data[0].collect = true
                }
                listAdapter.items = data
                loadsir.showSuccess()
            }, { error ->
                loadsir.showError(error.errorMsg)
            })
        }
        appViewModel.newUserBookEvent.observe(viewLifecycleOwner) {
            LogUtil.d("DictWordCollect收到新增收藏本")
            // A new book with `def` 1 takes over the default, so `def` is cleared on every
            // existing item.
            if (it.def == 1) {
                listAdapter.items.onEach { item ->
                    item.def = 0
                }
            }
            listAdapter.items.add(0, it)
            listAdapter.notifyDataSetChanged()

            // 新增项插在首位，原始收藏状态同步后移
            originCollects = BooleanArray(1) + originCollects
            originCollects[0] = false
        }
        viewModel.exampleCollectState.observe(viewLifecycleOwner) {
            if (it.success) {
                showFragmentToast("保存成功")
                // The checkbox value is published to the app-wide view model before the sheet
                // navigates up.
                appViewModel.onSetCollectToDefaultResult.value = binding!!.checkboxDefault.isChecked
                findNavControllerSafety().navigateUp()
            } else {
                binding!!.progressBar.setGone()
                binding!!.btnSave.text = "保存"
                binding!!.btnSave.isClickable = true
                showFragmentToast(it.message)
            }
        }
    }
}

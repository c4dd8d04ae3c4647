/*
 * Lists the user's collection books with pull-to-refresh and load-state pages. The same list is
 * reused to pick a book for an existing plan (planId set) or a new plan (isCreatePlan). initView
 * reads the arguments and wires the toolbar, loader, refresh and click listeners, and initListener
 * starts the first load. createObserver sends bookDataState into the adapter or the empty and
 * error pages. Changes made elsewhere either reload the list at once or set needRefresh, which
 * onResume consumes. The row action classes call back into this fragment through listAdapter,
 * recitePlanViewModel, editPopup and planId.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui2.setVisible as visible
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.navToDictUserBookUpdateDialog
import com.zenlazo.learn.app.common.ext.runIfMember
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.setNavigationClick as setToolbarBackClick
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import com.skydoves.balloon.Balloon
import util.AppContextHolder

/**
 * 收藏本列表
 */
class DictUserBookFragment : BaseLoadingFragment<DictUserBookViewModel, FragmentDictUserBookBinding>() {

    private lateinit var loadsir: LoadService<Any>

    /**
     * Set when an event arrives while the screen is not resumed. The next onResume clears it and
     * reloads once.
     */
    private var needRefresh = false

    private var isCreatePlan = false

    val listAdapter: DictUserBookAdapter by lazy {
        DictUserBookAdapter(arrayListOf(), R.layout.adapter_book_list_item)
    }

    val recitePlanViewModel: RecitePlanViewModel by viewModels()

    /**
     * Popup for a row's edit menu. The delete, edit and share actions each dismiss it before doing
     * their work.
     */
    var editPopup: Balloon? = null

    /**
     * Empty unless the screen was opened to add a book to an existing plan. AddWordToPlanAction
     * uses it as the target plan.
     */
    var planId = ""

    override fun createObserver() {
        viewModel.bookDataState.observe(viewLifecycleOwner) { bookState ->
            LogUtil.log("bookDataState 收到值")
            // Every state, success or error, stops the pull-to-refresh spinner.
            binding.swipeRefresh.isRefreshing = false
            when {
                bookState.isSuccess -> {
                    // 只有不选择书籍加入计划时增才显示编辑按钮
                    if (planId.isEmpty() && !isCreatePlan) {
                        binding.textEdit.visible()
                        listAdapter.editable = true
                    }
                    if (bookState.isEmpty) {
                        loadsir.showEmpty()
                    } else {
                        // The mode flag is set before updateData, so the rebound rows read the
                        // current isCreatePlan value.
                        listAdapter.isCreatePlan = isCreatePlan
                        listAdapter.updateData(bookState.data)
                        loadsir.showSuccess()
                    }
                }

                else -> loadsir.showError(bookState.error)
            }
        }

        viewModel.bookResult.observe(viewLifecycleOwner) { result ->
            handleResult(
                result,
                {
                    appViewModel.userBookEvent.postValue(it)
                },
                { showFragmentToast(this, it.errorMsg) }
            )
        }

        listenerLearningPlanBook(viewLifecycleOwner, listAdapter, null)

        // 监听收藏本数据变化
        appViewModel.bookWordRefEvent.observe(viewLifecycleOwner) {
            LogUtil.log("收藏本列表需要刷新")
            needRefresh = true
        }

        appViewModel.refreshEvent.observe(viewLifecycleOwner) {
            // A book made or renamed in the name dialog over this screen, which stays resumed: reload now.
            if (isResumed) viewModel.refresh() else needRefresh = true
        }

        recitePlanViewModel.planResult.observe(viewLifecycleOwner) {
            handleResult(
                it,
                onSuccess = {
                    // 保存计划成功，返回返回到主界面
                    findNavController().popBackStack(R.id.nav_home, false)
                },
                onError = {
                    showFragmentToast(this, it.errorMsg)
                }
            )
        }
    }

    override fun initView(bundle: Bundle?) {
        // If the arguments are missing, the values fall back to an empty id and false. That is the
        // plain browsing mode, which shows the add button and editable rows.
        planId = arguments?.getString("bundle_key_plan_id", "") ?: ""
        isCreatePlan = arguments?.getBoolean("bundle_key_is_create_plan", false) ?: false

        observeViewModels(recitePlanViewModel)

        setToolbarBackClick({
            findNavController().navigateUp()
        }, binding.toolbar)

        // The load-state page's retry callback shows the loading page again before refreshing.
        loadsir = binding.swipeRefresh.bindLoadSir {
            loadsir.showLoading()
            viewModel.refresh()
        }

        binding.swipeRefresh.setRefreshListener {
            viewModel.refresh()
        }

        binding.recycler.setupRecycler(LinearLayoutManager(context), listAdapter)
        binding.recycler.addItemDecoration(
            SpaceItemDecoration(
                (8f * AppContextHolder.displayMetrics().density + 0.5f).toInt(),
                false
            )
        )
        listAdapter.setOnItemClickListener(DictUserBookClickListener(this))
        // Only the iv_edit view in a row reports child clicks, so the child listener sees taps on
        // that icon alone.
        listAdapter.addChildClickViewIds(R.id.iv_edit)
        listAdapter.setOnItemChildClickListener(DictUserBookChildClickListener(this))

        // The toolbar text button becomes an "add" button. It opens the name dialog with null,
        // while EditBookAction opens it with an existing book.
        binding.textEdit.setText("增加")
        binding.textEdit.setDebouncedClickListener {
            runIfMember(findNavController()) {
                navToDictUserBookUpdateDialog(null)
            }
        }
    }

    override fun initListener() {
        // The full loading page appears only when the list is empty. A reload with books already
        // shown keeps the list visible.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoading()
        }
        viewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            // The flag is cleared before refreshing, so later resumes do not reload again without
            // a new event.
            needRefresh = false
            viewModel.refresh()
        }
    }
}

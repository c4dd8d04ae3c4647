/*
 * A bottom sheet for choosing which question books hold a question. Once the sheet is ready it
 * asks the view model for the user's books with their collect flags, snapshots those flags in
 * originCollects and lists the books. Save compares each book's current flag with that snapshot
 * and sends only the changes: the question id plus JSON arrays of book ids to add and remove.
 * userbookCollectState then either broadcasts the state through appViewModel.collectEvent and
 * closes the sheet, or shows the error. Without a question argument, the sheet closes at once.
 */
package com.zenlazo.learn.app.exam.detail

import app.listener.MultiCallback
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmBottomSheetFragment
import app.ui2.setDebouncedClickListener
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.setupRecycler
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.launchRequestWithCallbacks
import com.zenlazo.learn.databinding.FragmentListBinding
import org.json.JSONArray

/**
 * The collect sheet of a question (argument bundle_key_id: the question): the user's question books,
 * those holding it ticked; a tap ticks or unticks a book, save puts the question in the ticked ones
 * and takes it out of the others.
 */
class ExamQuestionCollectSheetFragment : BaseVmBottomSheetFragment<ExamQuestionDetailViewModel, FragmentListBinding>() {

    /**
     * Read in initData; stays null when the argument is missing or of another type.
     */
    private var question: ExamQuestion? = null

    /** Which books held the question when the sheet opened. */
    private var originCollects = BooleanArray(0)

    private lateinit var loadsir: LoadService<Any>

    val adapter = ExamQuestionUserBookAdapter(arrayListOf(), R.layout.item_exam_question_collect_sheet)

    override fun initData() {
        question = arguments?.getSerializable("bundle_key_id") as? ExamQuestion
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.run {
            toolbar.setupToolbar("选择收藏夹") { findNavController().navigateUp() }
            recycler.setupRecycler(LinearLayoutManager(context), adapter)
            // The block reads loadsir only when it runs, after bindLoadSir has returned and
            // assigned it.
            loadsir = recycler.bindLoadSir {
                loadsir.showLoading()
                mViewModel.queryUserbookStatus(question?.objectId.orEmpty())
            }
            adapter.setOnItemClickListener(MultiCallback(this@ExamQuestionCollectSheetFragment, 8))
            textEdit.text = "保存"
            textEdit.setDebouncedClickListener { save() }
        }
    }

    override fun onEnterReady() {
        if (question == null) {
            findNavController().navigateUp()
        } else {
            loadsir.showLoading()
            // question is a var property, which cannot be smart-cast, so !! is needed; the null
            // check just above guarantees it.
            mViewModel.queryUserbookStatus(question!!.objectId)
        }
    }

    override fun createObserver() {
        mViewModel.userbookState.observe(viewLifecycleOwner) { result ->
            handleResult(result, { books ->
                val list = books.orEmpty()
                // Built from the same list given to the adapter, so originCollects[i] describes
                // adapter.data[i]. The array is private and assigned only here, so it keeps the
                // flags as they were loaded.
                originCollects = BooleanArray(list.size) { list[it].collect }
                adapter.setList(list)
                loadsir.showSuccess()
            }, {
                loadsir.showError(it.errorMsg)
            })
        }
        mViewModel.userbookCollectState.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                appViewModel.collectEvent.postValue(state)
                showFragmentToast("保存成功")
                findNavController().navigateUp()
            } else {
                showFragmentToast(state.errorMsg)
            }
        }
    }

    /** Sends the books ticked since the sheet opened ("s") and those unticked ("d"). */
    private fun save() {
        val question = question ?: return
        // Also stops saves made before the books load, while originCollects is still empty. A user
        // with no books gets the same toast.
        if (adapter.data.isEmpty()) {
            showFragmentToast("正在加载中")
            return
        }
        val save = JSONArray()
        val delete = JSONArray()
        // e.g. flags loaded as [true, false, true] and now [false, true, true]: the second book
        // goes to s, the first to d, and the third to neither.
        adapter.data.forEachIndexed { i, book ->
            if (book.collect && !originCollects[i]) save.put(book.objectId)
            if (!book.collect && originCollects[i]) delete.put(book.objectId)
        }
        mViewModel.launchRequestWithCallbacks(
            { examQuestionCollectToUserbookRequest(hashMapOf("questionId" to question.objectId, "s" to save.toString(), "d" to delete.toString())) },
            examQuestionCollectToUserbookSuccessHandler(mViewModel, question, save, delete),
            examQuestionCollectToUserbookErrorHandler(mViewModel, question),
        )
    }
}

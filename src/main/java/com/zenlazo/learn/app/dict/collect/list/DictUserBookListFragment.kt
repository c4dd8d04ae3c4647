/*
 * Shows the words of one user word book as a list with pull-to-refresh, loading and empty states,
 * an edit mode, batch add and pronunciation playback. The book and an editable flag come from the
 * fragment arguments, and initListener leaves the screen when no book was passed. A successful
 * collect result from the view model is republished as an app-wide collect event. This fragment
 * also receives that event and updates the matching row, so the change reaches every observer of
 * the event. Voice data from the download view model is played by a player tied to the fragment
 * lifecycle.
 */
package com.zenlazo.learn.app.dict.collect.list

import app.listener.MultiCallback
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.handleState
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.navToWordPatchAdd
import com.zenlazo.learn.app.common.ext.setEmptyView
import com.zenlazo.learn.app.common.ext.setRefreshListener as setOnRefresh
import com.zenlazo.learn.app.common.ext.setupRecycler as setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.collect.add.MultiEventListener
import com.zenlazo.learn.app.dict.common.BookWordRef
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserbookListBinding
import com.kingja.loadsir.core.LoadService
import util.AppContextHolder as DisplayUtil
import app.ui2.setDebouncedClickListener
import app.ui2.setVisible

class DictUserBookListFragment : BaseLoadingFragment<DictUserBookListViewModel, FragmentDictUserbookListBinding>() {

    val adapter by lazy { DictUserBookListAdapter(arrayListOf(), R.layout.item_dict_user_book_word) }
    val player by lazy { VoicePlayer() }
    val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()
    private val recitePlanViewModel by viewModels<RecitePlanViewModel>()

    /**
     * Read from the arguments, default true; when false, the edit and batch-add buttons are never
     * made visible and the title is not shortened.
     */
    private var editable = true

    lateinit var loadsir: LoadService<Any>

    override fun createObserver() {
        mViewModel.listData.observe(viewLifecycleOwner, Observer { state ->
            LogUtil.debug("collect listDataState 收到值")
            // The edit button appears only once the list has data, while batch add appears on any
            // list state; neither is hidden again here.
            if(!state.isEmpty) {
                if (editable) {
                    binding.textEdit.setVisible()
                }
            }
            if (editable) {
                binding.textPatchAdd.setVisible()
            }
            handleState(state, adapter, loadsir, binding.recycler, binding.swipeRefresh)
        })

        appViewModel.collectWordEvent.observe(viewLifecycleOwner, Observer { ref->
            LogUtil.debug("收藏列表收到收藏事件" + ref.flag + " id =  " + ref.id)
            val bookId = ref.bookId
            val flag = ref.flag
            // An event with an empty book id is taken to target the default book, so it applies
            // here only when this book's def is 1. The return keeps the next check from updating
            // the row a second time when this book's objectId is also empty.
            if (bookId.isEmpty() && 1 == mViewModel.wordBook?.def){
                LogUtil.debug("刷新收藏列表 $flag")
                updateItemSelection(ref)
                return@Observer
            }

            // Otherwise the event applies only when its book id equals this book's objectId, with
            // a null objectId compared as an empty string.
            if (bookId == mViewModel.wordBook?.objectId?:""){
                LogUtil.debug("刷新收藏列表 $flag")
                updateItemSelection(ref)
            }
        })

        appViewModel.refreshUserBookEvent.observe(viewLifecycleOwner, Observer { data ->
            mViewModel.getListData(true)
        })

        mViewModel.collectResult.observe(viewLifecycleOwner, Observer { data ->
            if (data.success){
                // Tagging the event with this book's objectId makes the collect-event observer
                // above route it back to this list.
                appViewModel.collectWordEvent.setValue(BookWordRef(data.id, mViewModel.wordBook?.objectId ?: "", data.flag))
            }else{
                showFragmentToast(data.message)
            }
        })

        mViewModel.editable.observe(viewLifecycleOwner, Observer { isEditing ->
            if(isEditing){
                binding.textEdit.text = "取消"
            }else{
                binding.textEdit.text = "编辑"
            }
            // Every row takes the new flag, so the whole list is redrawn instead of single items.
            this.adapter.data.forEach {
                it.editable = isEditing
            }
            adapter.notifyDataSetChanged()
        })

        voiceDownloadViewModel.wordVoiceLiveData.observe(viewLifecycleOwner, Observer { state ->
            handleResult(state, { data ->
                LogUtil.debug("播放发音 $data")
                player.play(data)
            })  { errorMsg ->
                showFragmentToast(errorMsg)
            }
        })
    }

    override fun initView(bundle: Bundle?) {
        // Registers the player with the fragment lifecycle so that it receives the fragment's
        // lifecycle callbacks.
        lifecycle.addObserver(player)
        var title = ""
        arguments?.let {
            val book = it.getSerializable("bundle_key_book")
            if (book != null) {
                // The cast throws if the argument is some other serializable type.
                mViewModel.wordBook = book as DUserBook
                title = mViewModel.wordBook?.name ?: ""
            }
            editable = it.getBoolean("bundle_key_editable", true)
        }
        observeViewModels(recitePlanViewModel)
        // Shortens long titles in edit mode: "Everyday words" has more than 5 characters and
        // becomes "Every...".
        if (editable && title.length > 5) {
           title = title.substring(0, 5) + "..."
        }

        binding.toolbar.apply {
            setupToolbar(this, title){ NavHostFragment.findNavController(this@DictUserBookListFragment).popBackStack() }
        }

        // The load service's retry callback shows the loading page and reloads; it reads loadsir
        // only when invoked, after this assignment has finished.
        loadsir = binding.swipeRefresh.bindLoadSir{
            loadsir.showLoading()
            mViewModel.getListData(true)
        }
        // Registers a no-op for the empty page, so taps there do nothing.
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }

        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 8 × 2.75 +
        // 0.5 = 22.5, which gives 22 px.
        binding.recycler.apply {
            setupRecyclerView(this, LinearLayoutManager(this@DictUserBookListFragment.context), this@DictUserBookListFragment.adapter)
            // 8dp spacing converted to pixels
            addItemDecoration(
                SpaceItemDecoration(
                    (8.0f * DisplayUtil.getDisplayMetrics().density + 0.5f).toInt(),
                    false
                )
            )
            setEmptyView(this, "暂时没有数据", MultiCallback(this@DictUserBookListFragment, 6))
        }

        binding.swipeRefresh.apply {
            setOnRefresh{
                mViewModel.getListData(true)
            }
        }

        binding.textEdit.setDebouncedClickListener {
            mViewModel.editable.apply {
                // A null value counts as false, so the first tap turns edit mode on.
                value = !(value ?: false)
            }
        }

        binding.textPatchAdd.setDebouncedClickListener {
            navToWordPatchAdd(mViewModel.wordBook?.objectId?:"")
        }

        adapter.apply {
            setOnItemClickListener(MultiEventListener(this@DictUserBookListFragment, 1))
            // Taps on the audio and collect views go to the child click listener instead of the
            // item listener.
            addChildClickViewIds(R.id.word_audio, R.id.word_collect)
            setOnItemChildClickListener(DictUserBookChildClickListener(this@DictUserBookListFragment))
        }
    }

    override fun initListener() {
        // Without a book there is nothing to load, so the screen is popped.
        if (mViewModel.wordBook == null){
            NavHostFragment.findNavController(this).popBackStack()
            return
        }
        // The loading page is shown only when no rows are present, so a reload keeps existing rows
        // visible.
        if (adapter.data.isEmpty()){
            loadsir.showLoading()
        }
        mViewModel.getListData(true)
    }

    /**
     * Sets the selection on the first item whose objectId matches and redraws only that row; an id
     * with no match changes nothing.
     */
    private fun updateItemSelection(data: BookWordRef) {
        for (index in adapter.data.indices) {
            val item = adapter.data[index]
            if (item.objectId == data.id) {
                item.selected = data.flag
                adapter.notifyItemChanged(index)
                break
            }
        }
    }
}

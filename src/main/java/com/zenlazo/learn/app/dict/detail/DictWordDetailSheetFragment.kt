/*
 * Shows one dictionary entry's details inside a bottom sheet dialog. onViewCreated puts the
 * DWordSearch argument on the view model, makes a VoicePlayer that follows the fragment lifecycle,
 * and wraps the content container in a LoadSir LoadService that holds a DictWordDetailView. The
 * wordDetail LiveData then switches the LoadService between empty, success and error states.
 * onResume posts a delayed DispatchRunnable on a main-thread handler, and onDestroy clears that
 * handler.
 */
package com.zenlazo.learn.app.dict.detail

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.dispatch.DispatchRunnable
import binder.DictWordDetailBinder.createListener as bind
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindLoadSir
import com.zenlazo.learn.app.common.ext.setNavigationClick as setOnNavigationClick
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.common.ext.parseResult
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordDetailSheetBinding
import com.kingja.loadsir.core.LoadService
import app.media.AppUtils.setPeekHeight

/** 词库详细内容 */
class DictWordDetailSheetFragment : BottomSheetDialogFragment() {

    val viewModel: DictWordDetailViewModel by viewModels()
    private val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! reads in this class only
     * hold while the view exists.
     */
    private var binding: FragmentDictWordDetailSheetBinding? = null

    private lateinit var player: VoicePlayer
    lateinit var loadService: LoadService<Any>
    private lateinit var detailView: DictWordDetailView
    
    /**
     * Gates the delayed post in onResume and is set back to true each time a view is created.
     */
    var shouldLoad: Boolean = true
    /**
     * Bound to the main looper so posted runnables run on the UI thread; onDestroy empties it.
     */
    private val handler = Handler(Looper.getMainLooper())
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        LogUtil.d("fragment onCreateDialog : ${DictWordDetailSheetFragment::class.java.name}")
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setPeekHeight(400f)
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        LogUtil.d("fragment onCreateView : ${DictWordDetailSheetFragment::class.java.name}")
        binding = FragmentDictWordDetailSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d("fragment onDestroy : ${DictWordDetailSheetFragment::class.java.name}")
        // A null token removes every pending callback, so a DispatchRunnable still waiting out its
        // 100 ms never runs after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.d("fragment onDestroyView : ${DictWordDetailSheetFragment::class.java.name}")
        // The fragment can outlive its view, so dropping the binding lets the old view tree be
        // released.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("fragment onResume : ${DictWordDetailSheetFragment::class.java.name}")
        // Inside onResume the fragment's own lifecycle has not yet moved to RESUMED, so the state
        // check passes here and shouldLoad decides.
        if (lifecycle.currentState == Lifecycle.State.STARTED && shouldLoad) {
            // 首次可见时延迟加载
            handler.postDelayed(DispatchRunnable(this, 1), 100L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.d("fragment onViewCreated : ${DictWordDetailSheetFragment::class.java.name}")
        shouldLoad = true

        arguments  ?.run  {
            // Without arguments or the key, wordSearch is not set here; a missing key casts to
            // null.
            viewModel.wordSearch = getSerializable("bundle_key_search") as DWordSearch?  // 词条
        }
        // Added as a lifecycle observer, so the player receives this fragment's lifecycle events.
        player = VoicePlayer().also { lifecycle.addObserver(it) }

        val parent = binding!!
        parent.apply {
            toolbar.setOnNavigationClick {
                findNavController().navigateUp()
            }
            // The lambda is the reload callback: it reads loadService when it runs, after this
            // assignment, shows loading and asks for the detail again.
            loadService = content.bindLoadSir { loadService.showLoading(); viewModel.getWordDetail() }
            // The listener is built from this fragment, both view models and the player, so view
            // actions reach them.
            detailView = DictWordDetailView(requireContext(), 6, false).apply {
                listener = bind(this@DictWordDetailSheetFragment,
                    voiceDownloadViewModel, player,
                    viewModel
                )
            }
            content.addView(detailView.rootView)
        }

        // 获取词条
        viewModel.wordDetail.observe(viewLifecycleOwner) { result ->
            LogUtil.i("DictWordDetail 收到值")
            parseResult(result, {
                // A null or empty single list counts as no result, even when the request
                // succeeded.
                if (it.single.isNullOrEmpty()) {
                    val text = viewModel.wordSearch?.word ?: ""
                    // The empty view's tip shows the searched word, or an empty string when there
                    // is no search.
                    loadService.setCallBack(EmptyCallback::class.java) { _, emptyView ->
                        emptyView.findViewById<TextView>(R.id.loading_empty_tips)?.text = text
                    }
                    loadService.showEmpty()
                } else {
                    detailView.renderView(it)
                    loadService.showSuccess()
                }
            }, {
                // The failure branch passes the result's errorMsg to the error state.
                loadService.showError(it.errorMsg)
            })
        }
        // Further observers share the same view, view models and player, scoped to
        // viewLifecycleOwner like the one above.
        DictWordDetailObserver.createObserver(detailView, viewLifecycleOwner,
            viewModel, voiceDownloadViewModel, player
        )
    }

}

/*
 * Base bottom sheet that inflates a view binding, sizes the sheet's peek height, creates a
 * fragment-scoped view model, and then calls the hooks initView, initData, createObserver and
 * initListener in that order. Almost every lifecycle callback is final and only logs, so
 * subclasses work through the hooks. The ready flag and the main-thread handler together run
 * onEnterReady once per created view: onViewCreated sets ready, onResume posts a DelayedRunnable
 * of kind 0, and that runnable calls onEnterReady and clears ready.
 */
package app.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlazo.learn.app.word.detail.WordDetailCoroutines
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.ViewBindingInflater
import com.zenlazo.learn.common.ext.util.LogUtil
import app.media.AppUtils.setPeekHeight

abstract class BaseVmBottomSheetFragment<VM : BaseViewModel, VB : ViewBinding> :
    BottomSheetDialogFragment() {

    /**
     * Main-looper handler for delayed work on this sheet; onDestroy removes every pending callback
     * so nothing queued here runs after the fragment is destroyed.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: VB? = null
    lateinit var mViewModel: VM
    // Whether onEnterReady() still has to run after the next resume
    var ready = true
    /**
     * Peek height passed to setPeekHeight when the dialog is created; subclasses override it to
     * change the collapsed height.
     */
    open val peekHeight: Float = 400f

    open fun onEnterReady() {}

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.log("fragment onAttach : ${this.javaClass.name}")
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.log("fragment onCreate : ${this.javaClass.name}")
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        LogUtil.log("fragment onCreateDialog : ${this.javaClass.name}")
        // Assumes the base dialog is a BottomSheetDialog; the cast throws otherwise.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            this.setPeekHeight(peekHeight)
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.log("fragment onCreateView : ${this.javaClass.name}")
        binding = ViewBindingInflater.inflateBinding(this, layoutInflater, container)
        return binding!!.root
    }

    final override fun onDestroy() {
        super.onDestroy()
        LogUtil.log("fragment onDestroy : ${this.javaClass.name}")
        handler.removeCallbacksAndMessages(null)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.log("fragment onDestroyView : ${this.javaClass.name}")
        binding = null
    }

    final override fun onDetach() {
        super.onDetach()
        LogUtil.log("fragment onDetach : ${this.javaClass.name}")
    }

    final override fun onPause() {
        super.onPause()
        LogUtil.log("fragment onPause : ${this.javaClass.name}")
    }

    final override fun onResume() {
        super.onResume()
        LogUtil.log("fragment onResume : ${this.javaClass.name}")
        // Posts only while the lifecycle reports STARTED and ready is still true. The runnable
        // clears ready 300 ms later, so resuming again on the same view posts nothing until
        // onViewCreated sets ready back to true.
        if (lifecycle.currentState == Lifecycle.State.STARTED && ready) {
            handler.postDelayed(DelayedRunnable(this, 0), 300)
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogUtil.log("fragment onSaveInstanceState : ${this.javaClass.name}")
    }

    final override fun onStart() {
        LogUtil.log("fragment onStart : ${this.javaClass.name}")
        super.onStart()
    }

    final override fun onStop() {
        super.onStop()
        LogUtil.log("fragment onStop : ${this.javaClass.name}")
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.log("fragment onViewCreated : ${this.javaClass.name}")
        ready = true
        // The view model is assigned before the hooks run, so each of them can read mViewModel.
        mViewModel = ViewModelProvider(this).get(WordDetailCoroutines.viewModelClass<VM>(this) as Class<VM>)
        initView(savedInstanceState)
        initData()
        createObserver()
        initListener()
    }

    open fun initListener() {}

    /**
     *  数据初始化
     */
    open fun initData() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun createObserver() {}

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        LogUtil.log("fragment onViewStateRestored : ${this.javaClass.name}")
        super.onViewStateRestored(savedInstanceState)
    }

}

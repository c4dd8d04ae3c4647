/*
 * Base fragment that fixes the lifecycle order for subclasses and schedules a one-time delayed
 * initListener call per view. onViewCreated fetches the view model, then runs initData, both
 * initView overloads, the message and loading observers, createObserver and afterViewCreated. The
 * callbacks that carry this order are final, so subclasses hook in only through those methods.
 * readyToRefresh is shared with DelayedTask: it is set for each new view and cleared once the
 * delayed task has run.
 */
package fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.base.activity.CallbackObserver
import com.zenlazo.learn.app.word.DispatchingObserver
import com.zenlazo.learn.app.word.card.CardFunctionObserver
import com.zenlazo.learn.app.word.detail.WordDetailCoroutines
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.util.LogUtil

abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    /**
     * Main-thread handler for the delayed refresh task. onDestroy clears every pending callback on
     * it, so no queued task runs after destruction.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Stays true until DelayedTask kind 0 runs. onViewCreated sets it again, so the delayed call
     * happens once per view.
     */
    var readyToRefresh = true

    lateinit var mViewModel: VM

    /** The same view model, under the name the screens read. */
    open val viewModel: VM get() = mViewModel

    /** The same view model, under the name the listeners and pages call. */
    @JvmName("getTypedViewModel")
    fun getViewModel(): VM = mViewModel

    var hostActivity: AppCompatActivity? = null

    /**
     * Adds message and loading observers for further ViewModels, bound to the view's lifecycle.
     */
    fun observeViewModels(vararg viewModels: BaseViewModel) {
        // Each given view model gets one message observer and one loading observer owned by
        // viewLifecycleOwner. Call this only while the view exists, for example from
        // createObserver or afterViewCreated. The observers are removed together with the view.
        viewModels.forEach { vm ->
            vm.uiState().message.observe(viewLifecycleOwner, DispatchingObserver(this, 12))
            vm.uiState().loading.observe(viewLifecycleOwner, CardFunctionObserver(this, 17))
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.logLifecycle("fragment onAttach : ${javaClass.name}")
        // Throws ClassCastException if the host context is not an AppCompatActivity.
        hostActivity = context as AppCompatActivity
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.logLifecycle("fragment onCreate : ${javaClass.name}")
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        LogUtil.logLifecycle("fragment onCreateView : ${javaClass.name}")
        return inflater.inflate(0, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logLifecycle("fragment onDestroy : ${javaClass.name}")
        // A null token removes all callbacks and messages posted to this handler.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.logLifecycle("fragment onDestroyView : ${javaClass.name}")
    }

    final override fun onDetach() {
        super.onDetach()
        LogUtil.logLifecycle("fragment onDetach : ${javaClass.name}")
    }

    override fun onPause() {
        super.onPause()
        LogUtil.logLifecycle("fragment onPause : ${javaClass.name}")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.logLifecycle("fragment onResume : ${javaClass.name}")
        // Posts only while the lifecycle reads STARTED and the flag is still set. Once DelayedTask
        // clears readyToRefresh, later resumes of the same view post nothing.
        if (lifecycle.currentState == Lifecycle.State.STARTED) {
            if (readyToRefresh) {
                // With the default getRefreshDelay, initListener runs 300 ms after the first
                // qualifying resume of a new view.
                handler.postDelayed(DelayedTask(this, 0), getRefreshDelay())
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogUtil.logLifecycle("fragment onSaveInstanceState : ${javaClass.name}")
    }

    override fun onStart() {
        LogUtil.logLifecycle("fragment onStart : ${javaClass.name}")
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        LogUtil.logLifecycle("fragment onStop : ${javaClass.name}")
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LogUtil.logLifecycle("fragment onViewCreated : ${javaClass.name}")

        readyToRefresh = true
        // Fetched before the hooks run, so initData and initView can read mViewModel.
        // ViewModelProvider(this) scopes it to this fragment.
        mViewModel = ViewModelProvider(this).get(WordDetailCoroutines.viewModelClass(this))

        initData(savedInstanceState)
        initView(savedInstanceState)
        initView()
        // Observers are added after initView and before afterViewCreated, with the view's lifecycle
        // as owner; kinds 0 and 1 route to showMessage and dismissLoading.
        mViewModel.uiState().message.observe(viewLifecycleOwner, DataStateObserver(this, 0))
        mViewModel.uiState().loading.observe(viewLifecycleOwner, CallbackObserver(this, 1))
        createObserver()
        afterViewCreated()
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        LogUtil.logLifecycle("fragment onViewStateRestored : ${javaClass.name}")
        super.onViewStateRestored(savedInstanceState)
    }
    
    open fun afterViewCreated() {}
    open fun getRefreshDelay(): Long = 300L
    abstract fun dismissLoading()
    abstract fun initListener()
    abstract fun showMessage(msg: String)
    abstract fun initView()
    open fun initData(savedInstanceState: Bundle?) {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun createObserver() {}
}

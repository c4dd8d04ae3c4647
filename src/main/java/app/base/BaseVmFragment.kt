/*
 * Base dialog fragment that inflates a view binding, makes itself non-cancelable, creates a
 * fragment-scoped view model, and then calls initView, initData, createObserver and initListener
 * in that order.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.zenlazo.learn.app.word.detail.WordDetailCoroutines
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.ViewBindingInflater
import dialog.BaseDialogFragment

abstract class BaseVmFragment<VM : BaseViewModel, VB:ViewBinding> : BaseDialogFragment() {

    /**
     * Backing field set in onCreateView and cleared in onDestroyView; binding throws a
     * NullPointerException if it is read outside that window.
     */
    private var _binding: VB? = null

    /** The view's binding; read only while the view exists. */
    val binding: VB get() = _binding!!
    lateinit var mViewModel: VM

    /** The same view model, under the name the screens read. */
    val viewModel: VM get() = mViewModel

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back press and outside touches cannot dismiss the dialog; this is set again on every
        // view creation.
        isCancelable = false
        _binding = ViewBindingInflater.inflateBinding(this, layoutInflater, container)
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading viewModel before this line throws, because mViewModel is a lateinit assigned
        // only here.
        mViewModel = ViewModelProvider(this).get(WordDetailCoroutines.viewModelClass<VM>(this) as Class<VM>)
        initView(savedInstanceState)
        initData()
        createObserver()
        initListener()
    }

    open fun initData() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun createObserver() {}

    open fun initListener() {}
}

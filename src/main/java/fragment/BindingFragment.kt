package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.inflateBindingWithParent

abstract class BindingFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VM>() {

    var binding: VB? = null

    /**
     * Final so the view always comes from the binding; onDestroyView clears it, so binding is null
     * outside the view's lifetime.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBindingWithParent(layoutInflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

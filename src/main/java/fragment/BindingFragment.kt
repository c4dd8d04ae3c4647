/*
 * Fragment base that inflates a view binding in onCreateView and holds it only for the lifetime of
 * the view.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.inflateBindingWithParent

abstract class BindingFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VM>() {

    /**
     * Null before onCreateView and after onDestroyView. Reading binding or mDatabind at those
     * times throws a NullPointerException.
     */
    private var _binding: VB? = null

    /** The view's binding; read only while the view exists. */
    val binding: VB get() = _binding!!

    /** [binding] under the name some screens' helpers read. */
    val mDatabind: VB get() = binding

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBindingWithParent(layoutInflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView, so the fragment keeps no reference to the destroyed
        // views.
        _binding = null
    }
}

/*
 * Activity base whose layout comes from an inflated view binding. Returning true from
 * usesDataBinding makes BaseActivity.onCreate call setupLayout, which fills binding before any
 * hook runs.
 */
package app.base.activity

import androidx.viewbinding.ViewBinding
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.inflateBinding

abstract class ViewBindingActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM>() {

    lateinit var binding: VB
        private set

    final override fun setupLayout() {
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
    }

    final override fun usesDataBinding(): Boolean = true

}

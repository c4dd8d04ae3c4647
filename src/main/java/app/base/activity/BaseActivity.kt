/*
 * Base activity that sets its content, gets its view model and then runs subclass hooks in a fixed
 * order. onCreate routes the view model's message stream to showMessage and its loading stream to
 * initListener, both through observer kind 0. It then calls initView(Bundle), initView() and
 * createObserver.
 */
package app.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zenlazo.learn.app.word.detail.WordDetailCoroutines
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    companion object {
        private const val INITIAL_FLAG = 0
    }

    open fun setupLayout() {}

    open fun usesDataBinding(): Boolean = false

    /**
     * Assigned in onCreate after the content is set. Reading it before super.onCreate has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (usesDataBinding().not()) {
            setContentView(INITIAL_FLAG)
        } else {
            setupLayout()
        }
        mViewModel = ViewModelProvider(this).get(WordDetailCoroutines.viewModelClass(this))
        mViewModel.uiState().message.observe(this, CallbackObserver(this, 0))
        mViewModel.uiState().loading.observe(this, LoadingObserver(this, 0))

        initView(savedInstanceState)
        initView()
        createObserver()
    }

    abstract fun showMessage(msg: String)
    abstract fun initView(savedInstanceState: Bundle?)
    open fun createObserver() {}
    abstract fun initView()
    abstract fun initListener()
}

/*
 * Edit text that opens the soft keyboard when the app view model's showSoftInputEvent carries the
 * string given to setId. It is its own LifecycleOwner. Attaching moves it to CREATED, window
 * visibility moves it between RESUMED and CREATED, and detaching sets DESTROYED, which drops the
 * observer. A later re-attach subscribes again through observeSoftInput.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import globals.AppGlobals

/**
 * 输入框(用于自动聚焦)
 */
class MyEditText : AppCompatEditText, LifecycleOwner {

    /**
     * The observer reacts only to a value equal to the string from setId. It posts showSoftInput
     * so the call runs on a later pass of the UI queue rather than inside the callback.
     */
    constructor(context: Context) : super(context) {
        appViewModel.showSoftInputEvent.observe(this) {
            LogUtil.log("MyEditText 收到值 $it")
            if (it == this@MyEditText.id) {
                this.post { KeyboardUtils.showSoftInput(this) }
            }
        }
    }

    /**
     * Same subscription as the one-argument constructor, for views inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        appViewModel.showSoftInputEvent.observe(this) {
            LogUtil.log("MyEditText 收到值 $it")
            if (it == this@MyEditText.id) {
                this.post { KeyboardUtils.showSoftInput(this) }
            }
        }
    }

    /**
     * Property initialisers run before either secondary constructor's body, so the registry
     * already exists when the constructors subscribe.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // DESTROYED here means an earlier detach dropped the observer, so it is added again. On
        // the first attach the state is still INITIALIZED and the constructor's observer stays.
        val reattached = lifecycleRegistry.currentState == Lifecycle.State.DESTROYED
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        if (reattached) observeSoftInput()
        LogUtil.log("MyEditText onAttachedToWindow 创建")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // DESTROYED makes LiveData remove the observer added in the constructor or on re-attach.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        LogUtil.log("MyEditText onDetachedFromWindow 销毁")
        // Requires AppGlobals.audioPlayer to be set by the time the view detaches, or the !!
        // throws.
        AppGlobals.audioPlayer!!.registry.remove(MyEditText::class.java.name)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // VISIBLE steps the registry up through STARTED to RESUMED; INVISIBLE or GONE steps it
        // back down to CREATED.
        when (visibility) {
            View.VISIBLE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                LogUtil.log("MyEditText onWindowVisibilityChanged 显示")
            }
            View.INVISIBLE,
            View.GONE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                LogUtil.log("MyEditText onWindowVisibilityChanged 隐藏")
            }
        }
    }

    private companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * The string compared with showSoftInputEvent values; it stays null until setId is called.
     */
    private var id: String? = null

    fun setId(id: String) {
        this.id = id
    }

    private fun observeSoftInput() {
        appViewModel.showSoftInputEvent.observe(this) {
            LogUtil.log("MyEditText 收到值 $it")
            if (it == this@MyEditText.id) {
                this.post { KeyboardUtils.showSoftInput(this) }
            }
        }
    }

}

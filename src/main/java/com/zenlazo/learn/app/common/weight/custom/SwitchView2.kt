/*
 * A two-tab switch inflated from LayoutSwitch2Binding: isLeftSelected keeps the two tabs' selected
 * states opposite, and a tap on a tab selects it before telling the single listener set by
 * setOnTabClickListener.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenlazo.learn.databinding.LayoutSwitch2Binding

/** Two-tab switch: exactly one of its tabs is selected. */
class SwitchView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnTabClickListener {
        fun onLeftTabClick()
        fun onRightTabClick()
    }

    private val binding = LayoutSwitch2Binding.inflate(LayoutInflater.from(context), this, true)
    private var listener: OnTabClickListener? = null

    /** Selects the left tab (true) or the right one (false) without telling the listener. */
    var isLeftSelected: Boolean
        get() = binding.switchLeft.isSelected
        set(value) {
            // Setting both sides keeps exactly one tab selected; the getter reads only the left
            // one.
            binding.switchLeft.isSelected = value
            binding.switchRight.isSelected = !value
        }

    init {
        // Starts on the left tab; no listener is set yet, so no callback fires.
        isLeftSelected = true
        // A tap calls the listener even when its tab was already selected.
        binding.switchLeft.setOnClickListener {
            isLeftSelected = true
            listener?.onLeftTabClick()
        }
        binding.switchRight.setOnClickListener {
            isLeftSelected = false
            listener?.onRightTabClick()
        }
    }

    fun setTabTexts(left: CharSequence, right: CharSequence) {
        binding.switchLeft.text = left
        binding.switchRight.text = right
    }

    fun setOnTabClickListener(listener: OnTabClickListener) {
        this.listener = listener
    }
}

/*
 * A three-tab switch inflated from LayoutSwitch3Binding; every tap and every setter goes through
 * select, which marks one tab selected, clears the other two and then tells the single listener
 * which tab it was.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenlazo.learn.databinding.LayoutSwitch3Binding

/** Three-tab switch: exactly one of its tabs is selected; selecting one tells the listener. */
class SwitchView3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnTabClickListener {
        fun onLeftTabClick()
        fun onMiddleTabClick()
        fun onRightTabClick()
    }

    private val binding = LayoutSwitch3Binding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The order gives left index 0, middle 1 and right 2, the indexes select's branches match.
     */
    private val tabs = listOf(binding.switchLeft, binding.switchMiddle, binding.switchRight)
    private var listener: OnTabClickListener? = null

    init {
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { select(index) } }
    }

    /**
     * Passing false changes nothing; passing true also calls the listener, unlike SwitchView2's
     * isLeftSelected.
     */
    fun setLeftSelected(selected: Boolean) {
        if (selected) select(0)
    }

    fun setMiddleSelected(selected: Boolean) {
        if (selected) select(1)
    }

    fun setRightSelected(selected: Boolean) {
        if (selected) select(2)
    }

    fun setTabTexts(left: CharSequence, middle: CharSequence, right: CharSequence) {
        binding.switchLeft.text = left
        binding.switchMiddle.text = middle
        binding.switchRight.text = right
    }

    fun setOnTabClickListener(listener: OnTabClickListener) {
        this.listener = listener
    }

    private fun select(index: Int) {
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        // Any index other than 0 or 1 goes to the right-tab callback; init itself selects no tab,
        // so none is marked until a tap or a setter.
        when (index) {
            0 -> listener?.onLeftTabClick()
            1 -> listener?.onMiddleTabClick()
            else -> listener?.onRightTabClick()
        }
    }
}

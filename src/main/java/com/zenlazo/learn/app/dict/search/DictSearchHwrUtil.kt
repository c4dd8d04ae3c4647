/*
 * Shared state and helpers for a handwriting panel that takes the soft keyboard's place under a
 * search field. The panel width is fixed once, from the screen size, when the object is first
 * used. defaultHeight and currentHeight are process-wide, so every screen that uses this object
 * reads and writes the same values. init wires the toggle button and the panel's input callbacks.
 * observe resizes or hides the panel as keyboard height events arrive.
 */
package com.zenlazo.learn.app.dict.search

import android.content.res.Configuration
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingUtils as HwrViewUtils
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.utils.KeyboardUtils
import util.AppContextHolder
import keyboard.KeyboardState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import kotlin.math.abs
import kotlin.math.sqrt

/** The search screen's touch listeners and the exam's name for [DictSearchHwrUtil]. */
typealias HwrLayoutUtils = DictSearchHwrUtil

/**
 *  汇总日语手写布局
 */
object DictSearchHwrUtil {

    /**
     * 设置bottomMargin
     */
    fun setBottomMargin(layout: FrameLayout, bottomMargin: Int) {
        val params = layout.layoutParams
        // Only RelativeLayout params carry the margin; other params types are assigned back
        // unchanged.
        if (params is RelativeLayout.LayoutParams) {
            params.bottomMargin = bottomMargin
        }
        // Assigning the params back makes the view lay itself out again with the new margin.
        layout.layoutParams = params
    }

    /**
     * 隐藏手写
     */
    fun hideHwr(buttonHwr: ImageButton, hwrView: HandwritingView2, layoutAction: FrameLayout) {
        // The panel is hidden only when it is visible, but the action layout is gone and the icon
        // reset on every call.
        if (hwrView.visibility == View.VISIBLE) {
            HwrViewUtils.hide(hwrView)
        }
        layoutAction.setGone()
        buttonHwr.setImageResource(R.mipmap.hwr)
    }

    /**
     * 获取手写宽度
     */
    val panelWidth: Int

    /**
     * 当前手写高度
     */
    var currentHeight = 0

    /**
     * 默认手写高度
     */
    var defaultHeight = 0

    init {
        // True when the screen's size class is large or above; orientation is not read here.
        val isLandscape = (appContext().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        val metrics = AppContextHolder.displayMetrics()
        // Pixels over dots per inch give inches, so this is the diagonal in inches; 1080 and 2340
        // pixels at 420 dpi give about 2.57 and 5.57, roughly 6.1 overall.
        var diagonalPixels = sqrt((Math.pow((metrics.widthPixels / metrics.xdpi).toDouble(), 2.0) +
            Math.pow((metrics.heightPixels / metrics.ydpi).toDouble(), 2.0)))
        // Large screens or diagonals of 7 inches and more get 0.65 of the width, others 0.8; a
        // 1080-pixel-wide phone gets 864.
        val ratio = when {
            isLandscape -> 0.65
            diagonalPixels >= 7.0 -> 0.65
            else -> 0.8
        }
        panelWidth = (AppContextHolder.displayMetrics().widthPixels * ratio).toInt()
    }

    /**
     * 初始化手写
     */
    fun init(buttonHwr: AppCompatImageButton, hwrView: HandwritingView2, layoutAction: FrameLayout, editSearch: EditText) {
        // 键盘按钮点击事件
        buttonHwr.setDebouncedClickListener {
            // A visible panel means this tap goes back to the soft keyboard; otherwise the
            // keyboard is hidden and the panel opens at defaultHeight, which stays 0 until observe
            // has seen a keyboard.
            if (hwrView.visibility == View.VISIBLE) {
                KeyboardUtils.showSoftInput(editSearch)
            } else {
                KeyboardUtils.hideSoftInput(editSearch)
                HwrViewUtils.show(hwrView, defaultHeight)

                layoutAction.visibility = View.VISIBLE
                val height = layoutAction.height
                // The action layout is lifted by defaultHeight minus its own height; 800 and 120
                // give a margin of 680.
                setBottomMargin(layoutAction, defaultHeight - height)

                buttonHwr.setImageResource(R.mipmap.keyboard)
            }
        }
        // Recognized text, backspace and close events from the panel are applied to editSearch and
        // the toggle controls.
        hwrView.setHwrListener(HwrInputListener(editSearch, buttonHwr, layoutAction))
    }

    /**
     * 键盘状态监听
     */
    fun observe(keyboardX: KeyboardState, lifecycleOwner: LifecycleOwner, buttonHwr: AppCompatImageButton, hwrView: HandwritingView2, layoutAction: FrameLayout) {
        // Each event carries a height and a keyboard height; collection runs in lifecycleOwner's
        // lifecycleScope and ends with it.
        keyboardX.monitor.heightFlow.onEach { (height, keyboardHeight) ->
            // 软键盘高度改变时 高于默认软件盘 以实际高度为准
            // 低于默认高度 为显示了虚拟栏
            if (currentHeight != height) {
                val deltaHeight = abs(currentHeight - height)
                // defaultHeight only grows: the first event or a taller keyboard replaces it.
                if (defaultHeight == 0 || keyboardHeight > defaultHeight) {
                    defaultHeight = keyboardHeight
                }
                // 转屏 小于默认值 为虚拟导航栏
                if (height <= defaultHeight && defaultHeight > keyboardHeight) {
                    currentHeight = height
                    // 只做虚拟导航栏的高度同步
                    HwrViewUtils.show(hwrView, deltaHeight, true)
                    layoutAction.setGone()
                    return@onEach
                }
                // 同时设置手写默认高度
                currentHeight = height
                // Otherwise the panel matches the new height and the action layout sits at the
                // bottom with no margin.
                HwrViewUtils.show(hwrView, height)
                // 设置bottomMargin
                layoutAction.visibility = View.VISIBLE
                setBottomMargin(layoutAction, 0)
                buttonHwr.setImageResource(R.mipmap.keyboard)
            } else {
                // A repeated height of zero or less resets the panel, the layout, the icon and
                // currentHeight.
                if (height <= 0) {
                    HwrViewUtils.hide(hwrView)
                    layoutAction.setGone()
                    buttonHwr.setImageResource(R.mipmap.hwr)
                    currentHeight = 0
                }
            }
        }.launchIn(lifecycleOwner.lifecycleScope)
    }

}

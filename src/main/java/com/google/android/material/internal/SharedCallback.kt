/*
 * Groups unrelated callbacks in one class, and each one casts the shared target field to the type
 * it needs. The callbacks are: window-insets handling for a scrim layout or a compat delegate
 * (chosen by kind), a Gson constructor for empty EnumSets, an image-picker result handler that
 * uploads an avatar, and an indicator drawer that forwards drawing to a drawer built from options.
 * A caller passes the target that matches the callback it registers. The options constructor sets
 * target itself, and setIndicatorOptions can replace that drawer later.
 */
package com.google.android.material.internal

import android.graphics.Canvas
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.ViewUtils
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.appcompat.CompatDelegateImpl
import app.content.ContextColors
import app.indicator.drawer.BaseDrawer
import app.indicator.drawer.CircleDrawer
import app.indicator.drawer.DashDrawer
import app.indicator.drawer.IndicatorDrawer
import app.indicator.drawer.RoundRectDrawer
import app.indicator.option.IndicatorOptions
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.info.UserInfoFragment
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.util.LogUtil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import kotlin.reflect.KProperty

/**
 * Shared callback; [kind] selects the window insets behaviour, [target] holds the target object.
 */
class SharedCallback : OnApplyWindowInsetsListener, ObjectConstructor<Any>, OnResultCallbackListener<LocalMedia>,
    IndicatorDrawer {
    /**
     * Only onApplyWindowInsets reads kind: 0 treats target as a ScrimInsetsFrameLayout, every other
     * value casts target to CompatDelegateImpl.
     */
    @JvmField
    val kind: Int

    /**
     * Each callback casts target to its own expected type, so an instance serves only the callbacks
     * matching what target holds.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Drawer form: kind is 7 and target is picked from the options' type.
     */
    constructor(indicatorOptions: IndicatorOptions) {
        kind = 7
        setIndicatorOptions(indicatorOptions)
    }

    /**
     * Forwards each draw to the drawer most recently picked by setIndicatorOptions.
     */
    override fun onDraw(canvas: Canvas) {
        // A null target gives the exception below; a target of another type throws
        // ClassCastException.
        val drawer = target as BaseDrawer?
            ?: throw UninitializedPropertyAccessException("lateinit property mIDrawer has not been initialized")
        drawer.onDraw(canvas)
    }

    /**
     * Returns the Boolean stored under the property's name, or false when nothing is stored there.
     * App.onCreate writes a key of this kind.
     */
    fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        return (target as com.lzx.starrysky.utils.d_2).a.value
            .getBoolean(property.name, false)
    }

    /**
     * Type 2 picks RoundRectDrawer and type 4 picks DashDrawer. Any other value, e.g. 0 or 3,
     * falls back to CircleDrawer.
     */
    fun setIndicatorOptions(indicatorOptions: IndicatorOptions) {
        val style = indicatorOptions.type
        target = if (style != 2) {
            if (style != 4) CircleDrawer(indicatorOptions) else DashDrawer(indicatorOptions)
        } else {
            RoundRectDrawer(indicatorOptions)
        }
    }

    /**
     * Kind 0 copies the insets onto a scrim layout and consumes them. Any other kind places the
     * compat delegate's insetView and status guard below the status bar and may zero the top inset
     * it passes on.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            0 -> {
                val layout = target as ScrimInsetsFrameLayout
                // The Rect is created on first use and then reused for later insets.
                if (layout.insets == null) {
                    layout.insets = Rect()
                }
                layout.insets.set(
                    insets.systemWindowInsetLeft,
                    insets.systemWindowInsetTop,
                    insets.systemWindowInsetRight,
                    insets.systemWindowInsetBottom
                )
                // The layout is notified only after its insets Rect holds the new values.
                layout.onInsetsChanged(insets)
                // Drawing is skipped when there are no system window insets or
                // layout.insetForeground is null.
                layout.setWillNotDraw(!insets.hasSystemWindowInsets() || layout.insetForeground == null)
                // Redraws on the next animation frame so the scrim matches the new insets.
                ViewCompat.postInvalidateOnAnimation(layout)
                // The system window insets are consumed, so children of the layout do not also
                // apply them.
                return insets.consumeSystemWindowInsets()
            }

            else -> {
                // The original top is kept so the insets are only replaced when the top actually
                // changes.
                val originalTop = insets.systemWindowInsetTop
                val delegate = target as CompatDelegateImpl
                var newTop = insets.systemWindowInsetTop
                val insetView = delegate.insetView
                val showStatusGuard: Boolean
                // The view is only placed when its params carry margins; otherwise the guard is
                // hidden and the insets pass through unchanged.
                if (insetView != null && insetView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = delegate.insetView.layoutParams as ViewGroup.MarginLayoutParams
                    val changed: Boolean
                    if (delegate.insetView.isShown) {
                        // Both scratch rects are allocated together once and reused on every
                        // dispatch.
                        if (delegate.tempRect1 == null) {
                            delegate.tempRect1 = Rect()
                            delegate.tempRect2 = Rect()
                        }
                        val rect1 = delegate.tempRect1
                        val rect2 = delegate.tempRect2
                        rect1.set(
                            insets.systemWindowInsetLeft,
                            insets.systemWindowInsetTop,
                            insets.systemWindowInsetRight,
                            insets.systemWindowInsetBottom
                        )
                        // The container adjusts rect1 before its top, left and right become the
                        // insetView's margins.
                        ViewUtils.computeFitSystemWindows(delegate.container, rect1, rect2)
                        val top = rect1.top
                        val left = rect1.left
                        val right = rect1.right
                        val rootInsets = ViewCompat.getRootWindowInsets(delegate.container)
                        // With no root insets available, the guard's side margins fall back to 0.
                        val rootLeft = rootInsets?.systemWindowInsetLeft ?: 0
                        val rootRight = rootInsets?.systemWindowInsetRight ?: 0
                        // The view counts as changed only when the top, left or right margin
                        // differs. The bottom margin is never touched.
                        if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                            && layoutParams.rightMargin == right
                        ) {
                            changed = false
                        } else {
                            layoutParams.topMargin = top
                            layoutParams.leftMargin = left
                            layoutParams.rightMargin = right
                            changed = true
                        }
                        val context = delegate.context
                        // The guard is created the first time the top is positive. It starts
                        // hidden, is as tall as the top margin, is as wide as the container minus
                        // the root side insets, and is appended as the container's last child.
                        if (top > 0 && delegate.statusGuard == null) {
                            delegate.statusGuard = View(context).apply { visibility = View.GONE }
                            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutParams.topMargin, Gravity.LEFT or Gravity.TOP)
                            params.leftMargin = rootLeft
                            params.rightMargin = rootRight
                            delegate.container.addView(delegate.statusGuard, -1, params)
                        } else {
                            val guard = delegate.statusGuard
                            if (guard != null) {
                                val guardParams = guard.layoutParams as ViewGroup.MarginLayoutParams
                                val topMargin = layoutParams.topMargin
                                // An existing guard is resized only when its height or side
                                // margins differ, to avoid needless relayouts.
                                if (guardParams.height != topMargin || guardParams.leftMargin != rootLeft
                                    || guardParams.rightMargin != rootRight
                                ) {
                                    guardParams.height = topMargin
                                    guardParams.leftMargin = rootLeft
                                    guardParams.rightMargin = rootRight
                                    delegate.statusGuard.layoutParams = guardParams
                                }
                            }
                        }
                        val guard = delegate.statusGuard
                        // Once the guard exists it is shown whenever insetView is shown, even if
                        // the top has since dropped to 0.
                        showStatusGuard = guard != null
                        // The colour is set only when the guard is about to become visible. A
                        // light status bar flag picks the light guard colour.
                        if (showStatusGuard && guard.visibility != View.VISIBLE) {
                            val statusGuard = delegate.statusGuard
                            statusGuard.setBackgroundColor(
                                if ((ViewCompat.getWindowSystemUiVisibility(statusGuard) and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0)
                                    ContextColors.Impl.getColor(context, androidx.appcompat.R.color.abc_decor_view_status_guard_light)
                                else
                                    ContextColors.Impl.getColor(context, androidx.appcompat.R.color.abc_decor_view_status_guard)
                            )
                        }
                        // Outside overlay mode the guard already covers the status bar, so the top
                        // passed on becomes 0. For example, a top of 63 is dispatched as 0.
                        if (!delegate.overlayMode && showStatusGuard) {
                            newTop = 0
                        }
                    } else if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0
                        showStatusGuard = false
                        changed = true
                    } else {
                        showStatusGuard = false
                        changed = false
                    }
                    // The params are assigned back only on change, because that assignment
                    // requests a new layout.
                    if (changed) {
                        delegate.insetView.layoutParams = layoutParams
                    }
                } else {
                    showStatusGuard = false
                }
                delegate.statusGuard?.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
                // Children receive the insets with the top replaced only when newTop differs from
                // the original top.
                return ViewCompat.onApplyWindowInsets(
                    view,
                    if (originalTop != newTop) insets.replaceSystemWindowInsets(
                        insets.systemWindowInsetLeft,
                        newTop,
                        insets.systemWindowInsetRight,
                        insets.systemWindowInsetBottom
                    ) else insets
                )
            }
        }
    }

    override fun construct(): Any {
        // target must hold the requested type, e.g. EnumSet<Color> yields
        // EnumSet.noneOf(Color::class.java).
        val type = target as Type
        // A raw EnumSet type is a plain Class, not a ParameterizedType, so it is rejected.
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: " + type.toString())
        }
        val elementType = type.actualTypeArguments[0]
        // An element type that is a wildcard or a type variable is not a Class, so it is rejected.
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: " + type.toString())
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    override fun onCancel() {

    }

    /**
     * Only the first picked item is used, and a null or empty result does nothing. The upload uses
     * compressPath, and the cut path is only logged.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result.isNullOrEmpty()) return
        LogUtil.debug("选择的图片路径cut是 ${result[0].cutPath}")
        LogUtil.debug("选择的图片路径compress是 ${result[0].compressPath}")
        val file = File(result[0].compressPath)
        val fragment = target as UserInfoFragment
        // A path that is not a readable regular file shows a failure toast instead of uploading.
        if (!file.isFile || !file.canRead()) {
            fragment.showFragmentToast("图片选取失败了")
            return
        }
        (fragment.viewModel as AccountViewModel).uploadAvatar(file)
    }
}

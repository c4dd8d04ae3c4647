package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.zenlazo.learn.R
import androidx.core.content.ContextCompat

class HomeActionTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        gravity = android.view.Gravity.CENTER_HORIZONTAL
        clipChildren = false
        clipToPadding = false
        // clipToOutline crops the tile to the outline given by its background drawable, so the
        // ripple and children stay inside that shape.
        clipToOutline = true // 内容被裁剪
        isClickable = true
        isFocusable = true
        setPadding(dpToPx(0), dpToPx(8), dpToPx(0), dpToPx(8)) // 不要水平方向的 Padding

        background = AppCompatResources.getDrawable(context, R.drawable.bg_home_action_tile)
        val typedValue = TypedValue()
        // With resolveRefs true the resolved value carries the drawable's resource id; if the
        // theme lacks the attribute the id is 0 and the takeIf below skips the foreground.
        val rippleResourceId = if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)) {
            typedValue.resourceId
        } else {
            0
        }
        // 资源 id 为 0 或取不到 Drawable 时不设置前景
        rippleResourceId.takeIf { it != 0 }?.let {
            AppCompatResources.getDrawable(context, it)
        }?.let {
            // 使用动态获取的水波纹
            foreground = it
        }

        // 创建 ImageView 容器
        val imageContainer = FrameLayout(context).apply {
            layoutParams = LayoutParams(dpToPx(36), dpToPx(36)).apply {
                gravity = android.view.Gravity.CENTER_HORIZONTAL
            }
            background = AppCompatResources.getDrawable(context, R.drawable.bg_home_action_tile_icon)
        }

        // 添加 ImageView
        val imageView = AppCompatImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(dpToPx(18), dpToPx(18)).apply {
                gravity = android.view.Gravity.CENTER
            }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        imageContainer.addView(imageView)

        // 添加 TextView
        val textView = AppCompatTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // dpToPx truncates: at density 2.75, 7dp is 19.25 and becomes 19px.
                topMargin = dpToPx(7) // 图标和文本之间的间距
            }
            // A plain float here is in sp, so the label follows the user's font-size setting.
            textSize = 11f
            includeFontPadding = false

            gravity = android.view.Gravity.CENTER
            maxLines = 1
            ellipsize = android.text.TextUtils.TruncateAt.END
            textAlignment = TEXT_ALIGNMENT_CENTER // 文本居中对齐
            setTextColor(getThemeTextColor()) // 设置主题文本颜色
        }

        // The holder is added before the label, so the vertical order is icon, then text.
        addView(imageContainer)
        addView(textView)

        // 解析 XML 属性
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.HomeActionTileView, 0, 0)

        // 设置图标
        val iconResId = typedArray.getResourceId(R.styleable.HomeActionTileView_homeActionTileIcon, 0)
        if (iconResId != 0) {
            imageView.setImageResource(iconResId)
        }
        // 统一设置图标的颜色
        val iconColor = typedArray.getColor(R.styleable.HomeActionTileView_homeActionIconColor, getThemeTextColor())
        // The tint applies to any icon set above; without the attribute it uses the theme primary
        // colour.
        imageView.imageTintList = android.content.res.ColorStateList.valueOf(iconColor)

        // 设置图标容器的背景色
        val containerColor = typedArray.getColor(R.styleable.HomeActionTileView_homeActionContainerColor, ContextCompat.getColor(context, android.R.color.transparent))
        // Tinting the holder's background keeps that drawable's shape and changes only its colour.
        ViewCompat.setBackgroundTintList(imageContainer, ColorStateList.valueOf(containerColor))

        // 设置文本
        val text = typedArray.getString(R.styleable.HomeActionTileView_homeActionTileText)
        if (!text.isNullOrEmpty()) {
            textView.text = text
            // The label doubles as the accessibility description; an empty or missing attribute
            // leaves both unset.
            contentDescription = text // 设置无障碍描述
        }

        // Recycling comes after the last read, since the TypedArray may not be used once recycled.
        typedArray.recycle()
    }

    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * Resolves colorPrimary with references followed. A resource id is looked up as a colour;
     * otherwise the inline data is the colour itself. An unresolved attribute gives 0, which as
     * ARGB is fully transparent.
     */
    private fun getThemeTextColor(): Int {
        val typedValue = TypedValue()
        if (context.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, typedValue, true)) {
            return if (typedValue.resourceId != 0) {
                ContextCompat.getColor(context, typedValue.resourceId)
            } else {
                typedValue.data
            }
        }
        return 0
    }

}

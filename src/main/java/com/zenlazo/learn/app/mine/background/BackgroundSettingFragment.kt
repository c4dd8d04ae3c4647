/*
 * Screen for choosing the app background. A tap on a card moves the adapter's highlight and saves
 * the resolved key under "key_app_background_style". It then looks up the matching theme in
 * `themeByBackground`, saves the theme only if it changed, and publishes the background and then
 * the theme to `appViewModel`. `initView` builds a two-column grid, marks the current background
 * without animation and restores the scroll offset saved by `onSaveInstanceState`.
 */
package com.zenlazo.learn.app.mine.background

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setNavigationClick as onNavigationClick
import com.zenlazo.learn.app.mine.DeferredUiUpdate
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.put as putString
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentBackgroundSettingBinding
import app.base.BaseLoadingFragment
import app.theme2.BackgroundStyles
import app.theme2.ThemePreferences

class BackgroundSettingFragment : BaseLoadingFragment<BaseViewModel, FragmentBackgroundSettingBinding>() {

    /**
     * Lazy, so that the click lambda can refer to `backgroundAdapter` itself. The first access is
     * in `initView`.
     */
    private val backgroundAdapter: BackgroundAdapter by lazy {
        BackgroundAdapter { style ->
            val selectedStyleKey = BackgroundStyles.resolve(style.key).key
            backgroundAdapter.updateSelection(selectedStyleKey, animate = true)
            val resolvedStyleKey = BackgroundStyles.resolve(selectedStyleKey).key
            // The preference is written before `appViewModel` is notified, so observers of
            // `appBackground` can read the new key from storage.
            BackgroundStyles.sp().putString("key_app_background_style", resolvedStyleKey)

            // Each background has a matching theme; unknown ones fall back to "classic"
            val resolvedStyle = BackgroundStyles.resolve(selectedStyleKey)
            val newThemeKey = BackgroundStyles.themeByBackground[resolvedStyle.key] ?: "classic"
            // Example: picking a background whose theme is already saved leaves `themeChanged`
            // false. The theme is then neither saved nor published, and only `appBackground`
            // updates.
            val themeChanged = ThemePreferences.getSavedThemeKey() != newThemeKey
            if (themeChanged) {
                ThemePreferences.saveTheme(newThemeKey)
            }

            appViewModel.appBackground.update(selectedStyleKey)
            if (themeChanged) {
                appViewModel.appTheme.update(newThemeKey)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.settingToolbar.setTitle("应用背景")
        binding.backgroundTitle.text = "选择样式"
        binding.backgroundFooter.text = "浅色模式下会显示你选中的背景；如果切到深色模式，页面会自动回到系统深色背景，保证文字更清晰。"
        binding.settingToolbar.onNavigationClick { findNavController().navigateUp() }

        binding.backgroundStyleContainer.apply {
            // The outer `backgroundScrollContainer` does the scrolling; its offset, not the
            // grid's, is saved and restored.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = backgroundAdapter
            isNestedScrollingEnabled = false
            // With no item animator, `notifyItemChanged` redraws the two affected cards without a
            // change animation.
            itemAnimator = null
        }

        // Runs after the adapter is attached, and rebinds every row because `animate` is false.
        backgroundAdapter.updateSelection(BackgroundStyles.getCurrentBackground(), animate = false)
        // A missing bundle or key gives 0, which means there is nothing to restore.
        val scrollY = savedInstanceState?.getInt("background_scroll_y", 0) ?: 0
        if (scrollY == 0) {
            return
        }
        // The offset is handed to `DeferredUiUpdate` and posted to the container's queue instead
        // of being applied right away.
        binding.backgroundScrollContainer.post(DeferredUiUpdate(this, scrollY, 1))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same key that `initView` reads back.
        outState.putInt("background_scroll_y", binding.backgroundScrollContainer.scrollY)
        super.onSaveInstanceState(outState)
    }
}

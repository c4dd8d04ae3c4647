/*
 * Lists ThemeRegistry's themes two per row and marks the one ThemePreferences has saved. A tap
 * runs the fragment's callback, which saves the key and pushes it into appViewModel.appTheme. The
 * adapter then redraws every cell so the check mark moves. The outer scroll offset is saved with
 * the instance state and restored after layout through DeferredUiUpdate.
 */
package com.zenlazo.learn.app.mine.theme

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseLoadingFragment
import app.theme2.ThemePreferences
import app.theme2.ThemeRegistry
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.mine.DeferredUiUpdate
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentThemeSettingBinding
import com.zenlazo.learn.databinding.ItemBackgroundSettingRowBinding

/** The theme screen: the registry's themes in a grid; a tap saves the theme and tells the app. */
class ThemeSettingGridFragment : BaseLoadingFragment<BaseViewModel, FragmentThemeSettingBinding>() {

    /**
     * The adapter is a fragment field, so it outlives the view and is reattached in each initView.
     */
    private val adapter = ThemeAdapter { theme ->
        ThemePreferences.saveTheme(theme.key)
        appViewModel.appTheme.update(theme.key)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.settingToolbar.title = "应用主题"
        binding.settingToolbar.setNavigationClick { findNavController().navigateUp() }
        binding.themeTitle.text = "选择主题"
        binding.themeFooter.text = "主题颜色会用在按钮、标题等处。"
        binding.themeStyleContainer.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.themeStyleContainer.adapter = adapter
        val scrollY = savedInstanceState?.getInt("theme_scroll_y", 0) ?: 0
        // Posted to the container's queue so the restore runs after the current layout pass; a
        // saved offset of 0 needs no restore.
        if (scrollY != 0) binding.themeScrollContainer.post(DeferredUiUpdate(this, scrollY, 2))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("theme_scroll_y", binding.themeScrollContainer.scrollY)
        super.onSaveInstanceState(outState)
    }

    class ThemeAdapter(private val onClick: (ThemeRegistry.ThemeItem) -> Unit) :
        RecyclerView.Adapter<ThemeAdapter.Holder>() {

        class Holder(val binding: ItemBackgroundSettingRowBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = ThemeRegistry.themes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemBackgroundSettingRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val theme = ThemeRegistry.themes[position]
            holder.binding.imageBackground.setImageDrawable(ColorDrawable(theme.previewColor))
            holder.binding.textName.text = theme.displayName
            // The check is read from storage on every bind, so it reflects a tap only after
            // saveTheme has run.
            holder.binding.imageCheck.isVisible = theme.key == ThemePreferences.getSavedThemeKey()
            holder.binding.cardRoot.setOnClickListener {
                onClick(theme)
                // Every cell is rebound because both the old and the new checked theme must
                // update. Calling onClick first ensures the new key is already saved when they
                // rebind.
                notifyDataSetChanged()
            }
        }
    }
}

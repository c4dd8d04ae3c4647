/*
 * Shows the background styles from BackgroundStyles as selectable cards in a RecyclerView and
 * passes each tapped style to a callback from the caller. The style list is read once when the
 * adapter is built, and `selectedKey` holds the single selected key. Every bind compares a row's
 * key with `selectedKey`, so the check mark, stroke and elevation follow that key. A tap does not
 * change the selection, so the caller must call `updateSelection` for the highlight to move.
 */
package com.zenlazo.learn.app.mine.background

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.theme2.BackgroundStyle
import app.theme2.BackgroundStyles
import com.zenlazo.learn.databinding.ItemBackgroundSettingRowBinding
import theme.getAttrColor as resolveThemeColor

class BackgroundAdapter(
    private val onItemClick: (BackgroundStyle) -> Unit
) : RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>() {

    /**
     * Read once when the adapter is built, and never reloaded; adapter positions index straight
     * into this list.
     */
    private val styles = BackgroundStyles.getBackgrounds()
    private var selectedKey: String = BackgroundStyles.getCurrentBackground()

    /**
     * Stores the resolved key rather than the raw argument. The old index is found before
     * `selectedKey` is overwritten. Example: the old key is at 0 and the new one at 3, so rows 0
     * and 3 are rebound. A key that is not in the list gives -1, and that row is skipped.
     */
    fun updateSelection(styleKey: String, animate: Boolean) {
        val resolvedKey = BackgroundStyles.resolve(styleKey).key
        val oldIndex = styles.indexOfFirst { it.key == selectedKey }
        val newIndex = styles.indexOfFirst { it.key == resolvedKey }
        selectedKey = resolvedKey

        if (!animate) {
            // When not animating, every row is rebound, so no old or new index is needed.
            notifyDataSetChanged()
            return
        }

        if (oldIndex >= 0) notifyItemChanged(oldIndex)
        if (newIndex >= 0 && newIndex != oldIndex) notifyItemChanged(newIndex)
    }

    override fun getItemCount(): Int = styles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
        val binding = ItemBackgroundSettingRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BackgroundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
        // Selection is worked out again on every bind, so rebinding a row is enough to refresh its
        // highlight.
        holder.bind(styles[position], styles[position].key == selectedKey, onItemClick)
    }

    class BackgroundViewHolder(
        private val binding: ItemBackgroundSettingRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            style: BackgroundStyle,
            isSelected: Boolean,
            onClick: (BackgroundStyle) -> Unit
        ) {
            val context = binding.root.context
            binding.imageBackground.setImageDrawable(BackgroundStyles.loadDrawable(BackgroundStyles.resolve(style.key)))

            binding.textName.text = style.name
            // The type and description labels come from the key alone. "system" is checked first
            // as an exact match, then any key containing "gradientOverlay", and any other key gets
            // the third label.
            binding.textType.text = when {
                style.key == "system" -> "跟随系统"
                style.key.contains("gradientOverlay") -> "轻透叠加"
                else -> "柔和渐变"
            }
            binding.textDesc.text = when {
                style.key == "system" -> "默认窗口背景"
                style.key.contains("gradientOverlay") -> "更轻、更通透"
                else -> "层次更明显"
            }

            // A selected card shows the check mark, a 2dp stroke and 2dp elevation. An unselected
            // card gets a 1dp stroke and no elevation.
            binding.imageCheck.isVisible = isSelected
            binding.cardRoot.strokeColor = if (isSelected) {
                context.resolveThemeColor(2130968836)
            } else {
                context.resolveThemeColor(2130968957)
            }
            binding.cardRoot.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (isSelected) 2f else 1f,
                context.resources.displayMetrics
            ).toInt()
            binding.cardRoot.cardElevation = if (isSelected) {
                // The elevation is truncated to whole pixels before it is turned back into a
                // float. At density 2.75, 2dp is 5.5px, which becomes 5f.
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    context.resources.displayMetrics
                ).toInt().toFloat()
            } else {
                0f
            }

            // The listener is reassigned on each bind, so a recycled holder reports the style it
            // shows now.
            binding.cardRoot.setOnClickListener { onClick(style) }
        }
    }
}

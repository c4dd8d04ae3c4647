/*
 * Bottom sheet for choosing the app font scale from a fixed set of factors. Each radio change
 * normalizes the factor through `FontScale.fromSavedValue`, saves it, publishes it to
 * `appViewModel` and refreshes the tip and restart button. The button is enabled while the chosen
 * factor differs from AutoSizeConfig's `privateFontScale`. Pressing it applies the choice again
 * and, if the factors still differ, restarts through `ErrorActivity` from the hosting activity.
 * Three `when` blocks map radio ids to factors and must stay in step.
 */
package com.zenlazo.learn.app.mine.font

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import app.theme2.FontScale
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.error.ErrorActivity
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.common.ext.putFontScale
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetFontScaleSettingBinding
import me.jessyan.autosize.AutoSizeConfig

class AppFontScaleSettingSheet(context: Context) : BottomSheetDialog(context) {
    /**
     * Assigned in `onCreate`, so the private helpers must not run before it.
     */
    private lateinit var binding: SheetFontScaleSettingBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetFontScaleSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The initial check happens before the listener is attached, so restoring the current
        // choice does not call `applyFontScale`. A factor outside the listed values selects the
        // default button.
        binding.groupFontScale.check(
            when (FontScale.current()) {
                0.0f -> R.id.fontScaleSystem
                0.9f -> R.id.fontScaleSmall
                1.1f -> R.id.fontScaleBalanced
                1.2f -> R.id.fontScaleLarge
                1.35f -> R.id.fontScaleExtraLarge
                else -> R.id.fontScaleDefault
            }
        )

        updateTipText()
        updateRestartButton()

        // The listener ignores its arguments and reads the checked id. An unmatched id falls back
        // to 1.0f.
        binding.groupFontScale.setOnCheckedChangeListener { _, _ ->
            applyFontScale(
                when (binding.groupFontScale.checkedRadioButtonId) {
                    R.id.fontScaleSystem -> 0.0f
                    R.id.fontScaleSmall -> 0.9f
                    R.id.fontScaleBalanced -> 1.1f
                    R.id.fontScaleLarge -> 1.2f
                    R.id.fontScaleExtraLarge -> 1.35f
                    else -> 1.0f
                }
            )
        }

        binding.buttonRestart.setDebouncedClickListener {
            val targetFactor = when (binding.groupFontScale.checkedRadioButtonId) {
                R.id.fontScaleSystem -> 0.0f
                R.id.fontScaleSmall -> 0.9f
                R.id.fontScaleBalanced -> 1.1f
                R.id.fontScaleLarge -> 1.2f
                R.id.fontScaleExtraLarge -> 1.35f
                else -> 1.0f
            }
            applyFontScale(targetFactor)
            // A restart happens only when the target still differs from AutoSizeConfig's stored
            // scale. When they are equal, pressing the button only saves the choice.
            if (FontScale.fromSavedValue(AutoSizeConfig.getInstance().privateFontScale).factor != targetFactor) {
                // Walk the context chain to find the hosting activity
                var currentContext: Context = context
                var activity: Activity? = null
                // Unwraps `baseContext` until it reaches an Activity or a context that is not a
                // `ContextWrapper`. If no activity is found, no restart happens.
                while (true) {
                    if (currentContext is Activity) {
                        activity = currentContext
                        break
                    }
                    if (currentContext !is ContextWrapper) {
                        break
                    }
                    currentContext = currentContext.baseContext
                }
                if (activity != null) {
                    ErrorActivity.restart(activity, null)
                }
            }
        }
    }

    private fun updateTipText() {
        binding.textTip.text = "当前选择：${FontScale.fromSavedValue(FontScale.current()).label}，重启应用后生效"
    }

    private fun updateRestartButton() {
        val current = FontScale.current()
        val saved = FontScale.fromSavedValue(AutoSizeConfig.getInstance().privateFontScale).factor
        // Example: if the stored scale is 1.0 and the current one is 1.2, the button is enabled
        // with the restart label. If both are 1.0, it is disabled.
        val hasChanges = !(current == saved)
        binding.buttonRestart.isEnabled = hasChanges
        binding.buttonRestart.text = if (hasChanges) "重启应用并应用更改" else "已是当前设置"
    }

    private fun applyFontScale(scale: Float) {
        // What is saved and published is the `FontScale` factor derived from `scale`, not the raw
        // argument. The tip and button are refreshed last so they read the new value.
        val normalizedScale = FontScale.fromSavedValue(scale).factor
        FontScale.sp().putFontScale(normalizedScale)
        appViewModel.appFontScale.update(normalizedScale)
        updateTipText()
        updateRestartButton()
    }
}

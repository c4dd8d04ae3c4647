/*
 * Builds the settings screen, where each row either flips a boolean preference, opens a bottom
 * sheet, navigates to another screen or opens a web page. For every checkbox row, initView first
 * reads the stored flag (each key has its own default) and then installs a debounced row click
 * that toggles the box and writes the new state back. Four text labels (theme, background, font
 * scale, exam panel height) are filled once in initView. The first three are refreshed again when
 * appViewModel reports a change, and the panel height label is refreshed when its sheet is
 * dismissed.
 */
package com.zenlazo.learn.app.mine

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.theme2.BackgroundStyles
import app.theme2.FontScale
import app.theme2.ThemePreferences
import app.ui2.setDebouncedClickListener
import app.update.UpdateConfig
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.PartOfSpeechFormatter
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.exam.setting.ExamBottomQuestionPanelHeightSettingSheet
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToWebView
import com.zenlazo.learn.app.common.ext.setNavigationClick as setNavigationClickListener
import com.zenlazo.learn.app.mine.font.AppFontScaleSettingSheet
import com.zenlazo.learn.app.word.setting.ReviewRatioSettingSheet
import com.zenlazo.learn.app.word.setting.WordReviewTypeSettingSheet
import com.zenlazo.learn.common.base.app
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.update.UpdateManager
import com.zenlazo.learn.databinding.FragmentSettingBinding

class SettingFragment : BaseLoadingFragment<BaseViewModel, FragmentSettingBinding>() {
    /**
     * Observers are bound to viewLifecycleOwner, so the label refreshes stop when the view is
     * destroyed and never touch a dead binding. The theme, background and font-scale screens
     * change values elsewhere, and these events are how this screen's labels catch up.
     */
    override fun createObserver() {
        appViewModel.themeChange.observe(viewLifecycleOwner, {
            updateThemeName()
        })

        appViewModel.backgroundChange.observe(viewLifecycleOwner, {
            updateBackgroundName()
        })

        appViewModel.fontScaleChange.observe(viewLifecycleOwner, {
            updateFontScaleName()
        })
    }

    override fun initView(bundle: Bundle?) {
        binding.settingToolbar.setNavigationClickListener {
            findNavController().navigateUp()
        }

        // Labels are filled directly here because the observers above only react to change events.
        updateThemeName()
        updateBackgroundName()
        updateFontScaleName()
        updateExamBottomQuestionHeightName()
        // Each checkbox starts from the stored preference. Defaults differ per key: shuffled
        // recitation is false when unset, voice auto-play is true.
        binding.settingCheckboxReciteShuffled.isChecked =
            binding.sp().getBoolean("key_recite_shuffled", false)
        binding.settingLayoutReciteShuffled.setDebouncedClickListener {
            // Toggle comes before the write, so the stored value is the box's new state rather
            // than the old one.
            binding.settingCheckboxReciteShuffled.toggle()
            binding.sp().putBoolean(
                "key_recite_shuffled",
                binding.settingCheckboxReciteShuffled.isChecked
            )
        }
        binding.settingCheckboxAutoPlay.isChecked =
            binding.sp().getBoolean("key_voice_auto_play_2", true)
        binding.settingLayoutAutoPlay.setDebouncedClickListener {
            binding.settingCheckboxAutoPlay.toggle()
            binding.sp().putBoolean("key_voice_auto_play_2", binding.settingCheckboxAutoPlay.isChecked)
        }
        binding.settingCheckboxExampleAutoPlay.isChecked =
            binding.sp().getBoolean("key_example_voice_auto_play", true)
        binding.settingLayoutExampleAutoPlay.setDebouncedClickListener {
            binding.settingCheckboxExampleAutoPlay.toggle()
            binding.sp().putBoolean("key_example_voice_auto_play", binding.settingCheckboxExampleAutoPlay.isChecked)
        }
        binding.settingLayoutWordReviewType.setDebouncedClickListener {
            WordReviewTypeSettingSheet(requireContext()).show()
        }
        binding.settingLayoutExample.setDebouncedClickListener {
            DictSettingSheet(requireContext()).show()
        }
        binding.settingLayoutReviewRatio.setDebouncedClickListener {
            ReviewRatioSettingSheet(requireContext()).show()
        }
        // Memory review defaults to on when the key has never been written.
        binding.settingCheckboxMemoryReview.isChecked =
            binding.sp().getBoolean("key_memory_review", true)
        binding.settingLayoutMemoryReview.setDebouncedClickListener {
            binding.settingCheckboxMemoryReview.toggle()
            binding.sp().putBoolean("key_memory_review", binding.settingCheckboxMemoryReview.isChecked)
        }
        // Collect-to-default starts unchecked when the key has never been written.
        binding.settingCheckboxCollectDefault.isChecked =
            binding.sp().getBoolean("key_collect_to_default", false)
        binding.settingLayoutCollectDefault.setDebouncedClickListener {
            binding.settingCheckboxCollectDefault.toggle()
            binding.sp().putBoolean(
                "key_collect_to_default",
                binding.settingCheckboxCollectDefault.isChecked
            )
        }
        binding.settingCheckboxSchoolPos.isChecked =
            binding.sp().getBoolean("key_school_grammar_pos", false)
        binding.settingLayoutSchoolPos.setDebouncedClickListener {
            binding.settingCheckboxSchoolPos.toggle()
            binding.sp().putBoolean(
                "key_school_grammar_pos",
                binding.settingCheckboxSchoolPos.isChecked
            )
            // Besides persisting the flag, the in-memory formatter switch is set at once, so
            // part-of-speech text formatted after this click uses the new mode.
            PartOfSpeechFormatter.schoolGrammarPos =
                binding.settingCheckboxSchoolPos.isChecked
        }
        // Memory stay defaults to true, like memory review.
        binding.settingCheckboxMemoryStay.isChecked = binding.sp().getBoolean("key_memory_stay", true)
        binding.settingLayoutMemoryStay.setDebouncedClickListener {
            binding.settingCheckboxMemoryStay.toggle()
            binding.sp().putBoolean("key_memory_stay", binding.settingCheckboxMemoryStay.isChecked)
        }
        // This flag and the height row below configure the same exam question bottom panel, but
        // they use separate preference keys.
        binding.settingCheckboxExamBottomQuestion.isChecked =
            binding.sp().getBoolean("key_exam_question_bottom_panel_default", false)
        binding.settingLayoutExamBottomQuestion.setDebouncedClickListener {
            binding.settingCheckboxExamBottomQuestion.toggle()
            binding.sp().putBoolean(
                "key_exam_question_bottom_panel_default",
                binding.settingCheckboxExamBottomQuestion.isChecked
            )
        }
        binding.settingLayoutExamBottomQuestionHeight.setDebouncedClickListener {
            // The height sheet does not emit an appViewModel event, so its dismiss listener is
            // what refreshes the percentage label after the sheet closes.
            ExamBottomQuestionPanelHeightSettingSheet(requireContext()).apply {
                setOnDismissListener {
                    updateExamBottomQuestionHeightName()
                }
            }.show()
        }
        binding.settingLayoutTheme.setDebouncedClickListener {
            findNavController().navigate(R.id.theme_setting_fragment)
        }
        binding.settingLayoutBackground.setDebouncedClickListener {
            findNavController().navigate(R.id.background_setting_fragment)
        }
        binding.settingLayoutFontScale.setDebouncedClickListener {
            AppFontScaleSettingSheet(requireContext()).show()
        }
        binding.settingLayoutUserAgreement.setDebouncedClickListener {
            navToWebView("https://api.studyapp.example/user_agreement.html")
        }
        binding.settingLayoutPrivacy.setDebouncedClickListener {
            navToWebView("https://api.studyapp.example/privacy_agreement.html")
        }
        binding.settingLayoutInfoList.setDebouncedClickListener {
            navToWebView("https://api.studyapp.example/info_list.html")
        }
        binding.settingLayoutSdkList.setDebouncedClickListener {
            navToWebView("https://api.studyapp.example/sdk_list.html")
        }
        binding.settingLayoutPermissionList.setDebouncedClickListener {
            navToWebView("https://api.studyapp.example/permission_list.html")
        }
        // versionName may be null, in which case the label falls back to 1.0.0. Any exception
        // while reading package info gives the same fallback text.
        try {
            binding.settingTxtVersion.text =
                "当前版本 ${(app.packageManager.getPackageInfo(app.packageName, 0)).versionName ?: "1.0.0"}"
        } catch (e: Exception) {
            binding.settingTxtVersion.text = "当前版本 1.0.0"
        }
        binding.settingLayoutUpdate.setDebouncedClickListener {
            //检查更新
            val context = requireContext()
            // Both update flags are set to false before the check starts. Because wifiOnly is then
            // copied from updateEnabled, this manual check is not limited to Wi-Fi.
            UpdateConfig.forceCheck = false
            UpdateManager.updateEnabled = false
            // channel stays empty if the application meta-data bundle is null or the package
            // lookup throws NameNotFoundException. The exception is only printed, and the update
            // check still runs.
            var channel = ""
            val info: ApplicationInfo
            try {
                info = app.packageManager.getApplicationInfo(
                    app.packageName, PackageManager.GET_META_DATA
                )
                val metaData = info.metaData
                if (metaData != null) {
                    channel = metaData["UMENG_CHANNEL"].toString()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // The URL and channel are set on UpdateManager before the Builder is created and
            // checkUpdate is called.
            UpdateManager.updateUrl = "https://api.studyapp.example//v2/japanese/update"
            UpdateManager.channel = channel
            val builder = UpdateManager.Builder(context)
            builder.wifiOnly = UpdateManager.updateEnabled
            // showPrompt is enabled so the user sees the result of this manually started check.
            builder.showPrompt = true
            builder.checkUpdate()
        }
        binding.settingLayoutAbout.setDebouncedClickListener {
            findNavController().navigate(R.id.about_fragment)
        }
        binding.settingLayoutClearCache.setDebouncedClickListener {
            findNavController().navigate(R.id.clear_cache_fragment)
        }
    }

    /**
     * Resolves the current background key to its style and shows that style's display name after
     * the prefix.
     */
    fun updateBackgroundName() {
        val style = BackgroundStyles.styleOf(BackgroundStyles.currentKey())
        binding.settingTxtBackgroundName.text = "当前：${style.displayName}"
    }

    /**
     * Reads the stored panel height percentage, which defaults to 50 when unset. Only 25, 40, 50,
     * 60, 70 and 80 are shown as stored. Any other value is shown as 50, for example a stored 45
     * is displayed as "50%". Only the label is clamped: the stored preference is left unchanged.
     */
    fun updateExamBottomQuestionHeightName() {
        val height = sp()
            .getInt("key_exam_question_bottom_panel_default_height", 50)
        binding.settingTxtExamBottomQuestionHeightName.text =
            "当前：${if (height == 25 || height == 40 || height == 50 || height == 60 || height == 70 || height == 80) {
                height
            } else {
                50
            }}%"
    }

    /**
     * Same pattern as the background label: current key, then the scale for that key, then its
     * display name.
     */
    fun updateFontScaleName() {
        val scale = FontScale.scaleOf(FontScale.currentKey())
        binding.settingTxtFontScaleName.text = "当前：${scale.displayName}"
    }

    /**
     * Reads the current theme and shows its display name after the same prefix used by the other
     * labels.
     */
    fun updateThemeName() {
        val theme = ThemePreferences.getCurrentTheme()
        binding.settingTxtThemeName.text = "当前：${theme.displayName}"
    }
}

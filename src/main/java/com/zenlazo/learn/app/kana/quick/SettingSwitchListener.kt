/*
 * Handles a switch toggle for one of six settings screens, picked by kind. Five branches write
 * isChecked with put under a screen-specific key in the shared_file_config_all store, then call
 * that sheet's saveSettings. Kind 2 instead folds the switch into an integer review-type value
 * held in a Ref.IntRef. holder is untyped and dialog is a BottomSheetDialog, and both are cast
 * inside each branch, so a mismatched kind throws ClassCastException.
 */
package com.zenlazo.learn.app.kana.quick

import android.widget.CompoundButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.lyrics.setting.LyricsSettingSheet
import com.zenlazo.learn.app.segment.SegmentSettingSheet
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.app.word.setting.WordReviewTypeSettingSheet
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetDictSettingBinding
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding
import com.zenlazo.learn.databinding.SheetLyricsSettingBinding
import com.zenlazo.learn.databinding.SheetSegmentSettingBinding
import com.zenlazo.learn.databinding.SheetWordListSettingBinding
import kotlin.jvm.internal.Ref

// kind: 0 kana card, 1 segment, 2 word review type, 3 dict, 4 lyrics, any other value word list
class SettingSwitchListener(
    val holder: Any,
    val dialog: BottomSheetDialog,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val binding = holder as SheetKanaCardSettingBinding
                // Only this branch passes false to saveSettings; the other sheets take no
                // argument.
                val sheet = dialog as KanaQuickSettingSheet
                binding.sp("shared_file_config_all").putBoolean(
                    "key_kana_quick_loop",
                    isChecked
                )
                sheet.saveSettings(false)
            }

            1 -> {
                val binding = holder as SheetSegmentSettingBinding
                val sheet = dialog as SegmentSettingSheet
                binding.sp("shared_file_config_all").putBoolean(
                    "key_segment_show_kanji",
                    isChecked
                )
                sheet.saveSettings()
            }

            2 -> {
                // Writing the toggled value back into element is the only way the change leaves
                // this branch, through whoever shares this IntRef. Nothing is persisted here, and
                // saveSettings is not called.
                val refHolder = holder as Ref.IntRef
                (dialog as WordReviewTypeSettingSheet).apply {
                    // toggleReviewFlag receives the current value, the voice review type constant
                    // and the new checked state, and its result replaces the stored value.
                    refHolder.element = toggleReviewFlag(
                        refHolder.element,
                        Word.WORD_REVIEW_TYPE_VOICE_XUANYI,
                        isChecked
                    )
                }
            }

            3 -> {
                val binding = holder as SheetDictSettingBinding
                val sheet = dialog as DictSettingSheet
                binding.sp("shared_file_config_all").putBoolean(
                    "key_dict_show_segment",
                    isChecked
                )
                sheet.saveSettings()
            }

            4 -> {
                val binding = holder as SheetLyricsSettingBinding
                val sheet = dialog as LyricsSettingSheet
                binding.sp("shared_file_config_all").putBoolean(
                    "key_lyrics_show_kanji",
                    isChecked
                )
                sheet.saveSettings()
            }

            else -> {
                // Any kind outside 0 to 4 lands here, so the casts below fail unless the word list
                // binding and sheet were passed.
                val binding = holder as SheetWordListSettingBinding
                val sheet = dialog as WordListSettingSheet
                binding.sp("shared_file_config_all").putBoolean(
                    "key_word_list_kanji_mark",
                    isChecked
                )
                sheet.saveSettings()
            }
        }
    }
}

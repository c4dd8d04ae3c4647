/*
 * Reacts to a RadioGroup selection on one of four settings screens, picked by kind, by turning the
 * checked button id into an integer code. Kinds 0, 2 and the fallback write that code with put
 * under a fixed key in the shared_file_config_all store, then call the sheet's saveSettings. Kind
 * 1 instead switches the lyrics search mode and reruns the search. holder and dialog are untyped
 * and cast inside each branch, so a kind that does not match the objects passed throws
 * ClassCastException.
 */
package com.zenlazo.learn.app.kana.quick

import android.widget.RadioGroup
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.search.LyricsSearchFragment
import com.zenlazo.learn.app.lyrics.setting.LyricsSettingSheet
import com.zenlazo.learn.app.segment.SegmentSettingSheet
import com.zenlazo.learn.common.ext.put as putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentLyricsSearchBinding
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding
import com.zenlazo.learn.databinding.SheetLyricsSettingBinding
import com.zenlazo.learn.databinding.SheetSegmentSettingBinding
import app.ui2.getText as textOf

// kind: 0 kana card, 1 lyrics search, 2 segment, any other value lyrics settings
class SettingRadioListener(
    val holder: Any,
    val kind: Int,
    val dialog: Any,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (kind) {
            0 -> {
                val binding = holder as SheetKanaCardSettingBinding
                val sheet = dialog as KanaQuickSettingSheet
                // checked radio button id to stored show type
                val showTypeCode = when (checkedId) {
                    // Here hiragana maps to 1 and katakana to 2, so checking radio_kata stores 2;
                    // any other id stores 0.
                    R.id.radio_hira -> 1

                    R.id.radio_kata -> 2

                    else -> 0
                }
                binding.sp("shared_file_config_all").putInt(
                    "key_kana_quick_show_type",
                    showTypeCode
                )
                sheet.saveSettings(false)
            }

            1 -> {
                // checked radio button id to search mode
                val searchType = when (checkedId) {
                    // Artist gives 1, lyricist 2 and composer 3, so checking radio_lyricist yields
                    // 2; an unmatched id falls back to 0.
                    R.id.radio_artist -> 1
                    R.id.radio_composer -> 3
                    R.id.radio_lyricist -> 2
                    else -> 0
                }

                // The roles are swapped compared with the other branches: holder is the fragment
                // and dialog is its view binding.
                val fragment: LyricsSearchFragment = holder as LyricsSearchFragment
                val binding: FragmentLyricsSearchBinding = dialog as FragmentLyricsSearchBinding
                fragment.apply {
                    // The search reruns only when the mode actually changes, so a repeated
                    // callback for the active mode does nothing.
                    if (viewModel.searchMode != searchType) {
                        LogUtil.debug("radio start search")
                        viewModel.searchMode = searchType
                        // The search position is reset and the query is re-read from the edit box,
                        // with surrounding whitespace trimmed, so the new mode runs against the
                        // text currently typed.
                        viewModel.keySearchPosition = ""
                        viewModel.searchText =
                            binding.editSearch.textOf().trim().toString()
                        viewModel.search(true)
                    }
                }
            }

            2 -> {
                val binding = holder as SheetSegmentSettingBinding
                val sheet = dialog as SegmentSettingSheet
                // checked radio button id to kanji mark type
                val markType = when (checkedId) {
                    // Unlike kind 0, hiragana maps to 0 here, so radio_hira and any unmatched id
                    // both store 0, while radio_romaji stores 2.
                    R.id.radio_hira -> 0
                    R.id.radio_kata -> 1
                    R.id.radio_romaji -> 2
                    else -> 0
                }

                binding.sp("shared_file_config_all").putInt(
                    "key_segment_kanji_mark_type",
                    markType
                )
                sheet.saveSettings()
            }

            else -> {
                val binding = holder as SheetLyricsSettingBinding
                val sheet = dialog as LyricsSettingSheet
                // checked radio button id to kanji mark type
                val markType = when (checkedId) {
                    R.id.radio_hira -> 0
                    R.id.radio_kata -> 1
                    R.id.radio_romaji -> 2
                    else -> 0
                }

                binding.sp("shared_file_config_all").putInt(
                    "key_lyrics_kanji_mark_type",
                    markType
                )
                sheet.saveSettings()
            }
        }
    }
}

/*
 * Shows a bottom sheet of five switches for the word list display. Each switch starts from a
 * stored boolean in one preference file and gets its own change listener. saveSettings reads the
 * switches back into a WordListConfig and posts it to the app-wide view model. It must therefore
 * run only after onCreate has set binding.
 */
package com.zenlazo.learn.app.word.list.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kana.card.CardKanaSpellListener
import com.zenlazo.learn.app.kana.card.KanjiSwitchListener
import com.zenlazo.learn.app.kana.quick.SettingSwitchListener
import com.zenlazo.learn.common.ext.sp as sharedPref
import com.zenlazo.learn.databinding.SheetWordListSettingBinding
import listener.AutoScrollSwitchListener
import wordlist.WordListConfig

class WordListSettingSheet(context: Context) : BottomSheetDialog(context) {

    /**
     * Set in onCreate; reading it earlier, for example by calling saveSettings before the sheet is
     * created, throws.
     */
    lateinit var binding: SheetWordListSettingBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as content before any switch is read or given a
        // listener.
        binding = SheetWordListSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When nothing is stored, word, kanji mark, collect and easy start on, and meaning starts
        // off.
        binding.switchWord.isChecked = binding.sharedPref("shared_file_config_all").getBoolean("key_word_list_word", true)
        // Each switch gets a listener of a different class, and each is given the binding, this
        // sheet and a number.
        binding.switchWord.setOnCheckedChangeListener(AutoScrollSwitchListener(binding, this, 3))
        binding.switchKanjiMark.isChecked = binding.sharedPref("shared_file_config_all").getBoolean("key_word_list_kanji_mark", true)
        binding.switchKanjiMark.setOnCheckedChangeListener(SettingSwitchListener(binding, this, 5))
        binding.switchInter.isChecked = binding.sharedPref("shared_file_config_all").getBoolean("key_word_list_show_inter", false)
        binding.switchInter.setOnCheckedChangeListener(CardKanaSpellListener(binding, this, 6))
        binding.switchCollect.isChecked = binding.sharedPref("shared_file_config_all").getBoolean("key_word_list_show_collect", true)
        binding.switchCollect.setOnCheckedChangeListener(KanjiSwitchListener(binding, this, 7))
        binding.switchEasy.isChecked = binding.sharedPref("shared_file_config_all").getBoolean("key_word_list_show_easy", true)
        binding.switchEasy.setOnCheckedChangeListener(com.zenlazo.learn.app.exam.paper.subject.SettingSwitchListener(binding, 6, this))
    }

    /**
     * Builds the config from the switches as they are now; nothing here writes the preference keys
     * read in onCreate.
     */
    fun saveSettings() {
        val viewModel = appViewModel.wordListConfig
        viewModel.post(
            WordListConfig(
                showWord = binding.switchWord.isChecked,
                showKanjiMark = binding.switchKanjiMark.isChecked,
                showInter = binding.switchInter.isChecked,
                showCollect = binding.switchCollect.isChecked,
                showEasy = binding.switchEasy.isChecked
            )
        )
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}

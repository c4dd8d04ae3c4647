/*
 * Shares one checked-change listener among several switches, where kind decides both the types
 * that target and owner must have and what a toggle does. Kind 0 sets a subject test's selected
 * flag and refreshes the owning fragment's score. Kinds 1, 2, 4, 5 and any other value write the
 * boolean to preferences under a fixed key and then ask the settings sheet to save. Kind 3 writes
 * its preference and posts a review-scope event instead. A wrong target or owner type only shows
 * up as a ClassCastException when the switch is first toggled.
 */
package com.zenlazo.learn.app.exam.paper.subject

import android.widget.CompoundButton
import com.google.android.material.internal.SharedCallback
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.exam.common.ExamPaperSubjectTest
import com.zenlazo.learn.app.kana.card.KanaCardSettingSheet
import com.zenlazo.learn.app.kana.setting.KanaSettingSheet
import com.zenlazo.learn.app.listening.setting.ListeningSettingSheet
import com.zenlazo.learn.app.reading.setting.ReadingSettingSheet
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.SheetDictSettingBinding
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding
import com.zenlazo.learn.databinding.SheetKanaSettingBinding
import com.zenlazo.learn.databinding.SheetListeningSettingBinding
import com.zenlazo.learn.databinding.SheetReadingSettingBinding
import com.zenlazo.learn.databinding.SheetWordListSettingBinding
import event.ReviewScopeEvent

/**
 * kind must agree with the classes of target and owner passed here; nothing checks this at
 * construction.
 */
class SettingSwitchListener(val target: Any, val kind: Int, val owner: Any) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(kind) {
            0 -> {
                val subjectTest = target as ExamPaperSubjectTest
                // The SharedCallback's target field must hold the ExamPaperSubjectTestFragment
                // that shows this test.
                val holder = owner as SharedCallback
                LogUtil.debug("subject test check $isChecked")
                // The flag changes even when fragment.paper is null; in that case only the score
                // refresh and the record save below are skipped.
                subjectTest.selected = isChecked
                val fragment = holder.target as ExamPaperSubjectTestFragment
                val paper = fragment.paper
                if (paper != null) {
                    fragment.updateScoreInfo(paper.items)
                    // The last record is saved only when restoreLastRecord is on, and only after
                    // the score has been updated.
                    if (fragment.restoreLastRecord) {
                        fragment.saveLastRecord()
                    }
                }
            }
            1 -> {
                val binding = target as SheetKanaCardSettingBinding
                val sheet = owner as KanaCardSettingSheet
                // Each settings branch writes the switch state into the preferences from
                // binding.sp() under its own key before the sheet's save is called.
                putBoolean(binding.sp(),
                    "key_kana_card_disorder", isChecked)
                // This sheet's saveSettings takes an argument, passed here as true; the other
                // sheets are called without one.
                sheet.saveSettings(true)
            }
            2 -> {
                val binding = target as SheetDictSettingBinding
                val sheet = owner as DictSettingSheet
                putBoolean(binding.sp(),
                    "key_dict_show_kanji", isChecked)
                sheet.saveSettings()
            }
            3 -> {
                val binding = target as SheetKanaSettingBinding
                val sheet = owner as KanaSettingSheet
                putBoolean(binding.sp(),
                    "key_kana_plan_review_all", isChecked)
                // the switch state is read, but the posted event carries no value
                sheet.binding.switchReviewScope.isChecked
                // This branch does not call a sheet save; postValue on the shared appViewModel
                // lets the event be posted from any thread.
                appViewModel.reviewScopeData.postValue(ReviewScopeEvent())
            }
            4 -> {
                val binding = target as SheetListeningSettingBinding
                val sheet = owner as ListeningSettingSheet
                putBoolean(binding.sp(),
                    "key_listening_show_translate", isChecked)
                sheet.saveSettings()
            }
            5 -> {
                val binding = target as SheetReadingSettingBinding
                val sheet = owner as ReadingSettingSheet
                putBoolean(binding.sp(),
                    "key_reading_show_translate", isChecked)
                sheet.saveSettings()
            }
            else -> {
                // Any kind outside 0 to 5 ends up here and must come with a word list binding and
                // sheet.
                val binding = target as SheetWordListSettingBinding
                val sheet = owner as WordListSettingSheet
                putBoolean(binding.sp(),
                    "key_word_list_show_easy", isChecked)
                sheet.saveSettings()
            }
        }
    }

}

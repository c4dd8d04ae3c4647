/*
 * Turns one switch's checked state into a stored setting picked by kind: for 3 the sheet folds the
 * kana spelling flag into the review type mask held in an IntRef, and for 4 and any other value a
 * boolean goes into the shared config and the matching sheet's saveSettings is called.
 */
package com.zenlazo.learn.app.kana.card

import android.widget.CompoundButton
import com.zenlazo.learn.app.listening.setting.ListeningSettingSheet
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.app.word.setting.WordReviewTypeSettingSheet
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.sp
import kotlin.jvm.internal.Ref

// kind: 3 word review type (kana spelling), 4 listening source, any other value word list meaning
class CardKanaSpellListener(val holder: Any, val sheet: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            3 -> {
                // The shared mask takes the toggled 256 bit, which the sheet has stored.
                val reviewType = holder as Ref.IntRef
                // holder must be a Ref.IntRef and sheet a WordReviewTypeSettingSheet here, or the
                // casts throw.
                reviewType.element = (sheet as WordReviewTypeSettingSheet).toggleReviewFlag(reviewType.element, Word.WORD_REVIEW_TYPE_KANA_SPELL, isChecked)
            }
            4 -> {
                // The value is put before saveSettings runs, so the sheet is called only after the
                // new choice is stored.
                holder.sp("shared_file_config_all").putBoolean("key_listening_show_source", isChecked)
                (sheet as ListeningSettingSheet).saveSettings()
            }
            else -> {
                holder.sp("shared_file_config_all").putBoolean("key_word_list_show_inter", isChecked)
                (sheet as WordListSettingSheet).saveSettings()
            }
        }
    }
}

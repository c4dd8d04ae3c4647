/*
 * The six radio buttons are keyed by their percent in one map, which serves both to check the
 * saved value when the sheet opens and to give each button a listener that writes its own key back
 * to the same preference.
 */
package com.zenlazo.learn.app.exam.setting

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetExamBottomQuestionPanelHeightSettingBinding

/** The exam question panel's height, in percent of the screen: one of six, 50 by default; a pick is saved at once. */
class ExamBottomQuestionPanelHeightSettingSheet(context: Context) : BottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SheetExamBottomQuestionPanelHeightSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val heights = mapOf(
            25 to binding.radioHeight25, 40 to binding.radioHeight40, 50 to binding.radioHeight50,
            60 to binding.radioHeight60, 70 to binding.radioHeight70, 80 to binding.radioHeight80
        )
        // A saved value outside the six keys leaves 50 checked, and 50 is not written back.
        val saved = sp("shared_file_config_all").getInt("key_exam_question_bottom_panel_default_height", 50)
        (heights[saved] ?: binding.radioHeight50).isChecked = true
        // Listeners are set after the first check, so opening the sheet writes nothing; a button
        // being turned off also calls its listener, which is why only the checked one writes.
        heights.forEach { (height, radio) ->
            radio.setOnCheckedChangeListener { _, checked ->
                if (checked) sp("shared_file_config_all").put("key_exam_question_bottom_panel_default_height", height)
            }
        }
    }
}

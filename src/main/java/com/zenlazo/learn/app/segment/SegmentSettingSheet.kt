package com.zenlazo.learn.app.segment

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.quick.SettingSwitchListener
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.SheetSegmentSettingBinding

/**
 * The segment setting sheet of [fragment]: whether the readings show, and the kana they are shown
 * in. Each choice is stored before saveSettings tells the screen to show its sentence again.
 */
class SegmentSettingSheet(val fragment: KanjiSegmentFragment) : BottomSheetDialog(fragment.requireContext()) {
    lateinit var binding: SheetSegmentSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SheetSegmentSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.switchKanji.isChecked = sp().getBoolean(KanjiSegmentFragment.KEY_SHOW_KANJI, true)
        binding.switchKanji.setOnCheckedChangeListener(SettingSwitchListener(binding, this, 1))
        val marks = listOf(R.id.radioHira, R.id.radioKata, R.id.radioRomaji)
        binding.groupType.check(marks[sp().getInt(KanjiSegmentFragment.KEY_MARK_TYPE, 0)])
        binding.groupType.setOnCheckedChangeListener { _, checkedId ->
            sp().put(KanjiSegmentFragment.KEY_MARK_TYPE, marks.indexOf(checkedId).coerceAtLeast(0))
            saveSettings()
        }
    }

    fun saveSettings() = fragment.showSegment()
}

/*
 * Handles a check box switch in one of two screens, picked by kind. Kind 0 selects or clears every
 * word in WordPatchAddFragment's list and changes the box label. Any other kind shows or hides
 * titles in ExamQuestionTranslationFragment's list.
 */
package com.zenlazo.learn.app.dict.collect.add

import android.widget.CompoundButton
import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.exam.detail.ExamQuestionTranslationFragment

class SelectAllCheckedListener(val owner: BaseLoadingFragment<*, *>, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val patchFragment = (owner as WordPatchAddFragment)
                // The label shows the action the next tap will take, not the current state.
                patchFragment.binding.chkAll.text = if (isChecked) "取消" else "全选"
                patchFragment.adapter.data.forEach {
                    it.selected = isChecked
                }
                // Only the item flags changed, so the whole list has to rebind before the rows
                // show the new check states.
                patchFragment.adapter.notifyDataSetChanged()
            }
            else -> {
                val translationFragment = (owner as ExamQuestionTranslationFragment)
                // Any kind other than 0 casts the owner to ExamQuestionTranslationFragment; the
                // adapter reads titleVisible only on rebind, which is why the next line is needed.
                translationFragment.translationAdapter.titleVisible = isChecked
                translationFragment.translationAdapter.notifyDataSetChanged()
            }
        }
    }
}

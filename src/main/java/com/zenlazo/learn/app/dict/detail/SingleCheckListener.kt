package com.zenlazo.learn.app.dict.detail

import android.widget.CompoundButton
import com.zenlazo.learn.app.segment.SegmentSingle

/** A row's check box: kind 3 marks the segmented word (target) as chosen or not. */
class SingleCheckListener(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (kind == 3) (target as SegmentSingle).selected = isChecked
    }
}

/*
 * Binds each SegmentSingle into one recycled row: the surface text, one button per comma-separated
 * part of speech, the romaji, dictionary form and reading, and a check box tied to the item's
 * selection. Recycled views keep their state between items, so each bind clears the button flow,
 * sets visibility both ways and swaps in a new listener before it writes the check state.
 */
package com.zenlazo.learn.app.segment.list

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.dict.detail.SingleCheckListener
import com.zenlazo.learn.app.segment.SegmentSingle
import com.nex3z.flowlayout.FlowLayout

/**
 * The segmented words' rows (item_kanji_segment_list, viewType being the row's layout): each
 * word's parts of speech as buttons (item_kanji_segment_list_pos), its romaji, dictionary form and
 * reading, and its check box.
 */
class SegmentAdapter : BaseQuickAdapter<SegmentSingle, BaseViewHolder> {

    constructor() : super(0, null)
    /**
     * A null list stays null; any other list is copied into a new mutable list.
     */
    constructor(data: List<SegmentSingle>?, viewType: Int) : super(viewType, data?.toMutableList())

    override fun convert(holder: BaseViewHolder, item: SegmentSingle) {
        val segmentSingle = item
        holder.setText(R.id.txtSurface, segmentSingle.surface)

        val flowLayout = holder.getView<FlowLayout>(R.id.flowPos)
        // Without clearing, the buttons from the item this view showed before would stay in front
        // of the new ones.
        flowLayout.removeAllViews()
        // For example, a pos of "a,b" gives two buttons, while an empty pos still gives one button
        // with empty text, since splitting "" yields [""].
        val arrays = segmentSingle.pos.split(",").toTypedArray()
        for (string in arrays) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_kanji_segment_list_pos, null)
            // The cast needs the root of item_kanji_segment_list_pos to be a ColorButton, or
            // binding throws ClassCastException.
            val textView = view as ColorButton
            textView.text = string
            flowLayout.addView(textView)
        }

        holder.setText(R.id.txtRomaji, segmentSingle.romaji)
        holder.setText(R.id.txtJisho, segmentSingle.normal)
        holder.setText(R.id.txtReading, segmentSingle.reading)

        // Items flagged ood get no check box at all (gone, not just invisible).
        if (segmentSingle.ood) {
            holder.setGone(R.id.chkSelected, true)
        } else {
            holder.setGone(R.id.chkSelected, false)
        }

        val checkbox: AppCompatCheckBox = holder.getView(R.id.chkSelected)
        // The listener is replaced before isChecked is set, so any change event from the next line
        // reaches this item, not the item this recycled box showed before.
        checkbox.setOnCheckedChangeListener(SingleCheckListener(segmentSingle, 3))
        checkbox.isChecked = segmentSingle.selected

        // Items flagged mark show only the surface and part-of-speech buttons.
        if (segmentSingle.mark) {
            holder.setGone(R.id.txtRomaji, true)
            holder.setGone(R.id.txtReading, true)
            holder.setGone(R.id.txtJisho, true)
        } else {
            holder.setGone(R.id.txtRomaji, false)
            holder.setGone(R.id.txtReading, false)
            holder.setGone(R.id.txtJisho, false)
        }
    }
}

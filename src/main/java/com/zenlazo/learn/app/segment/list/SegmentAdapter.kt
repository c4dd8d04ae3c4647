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
 * Items are held as Any; convert casts each one to SegmentSingle, so any other item type throws
 * ClassCastException.
 */
class SegmentAdapter : BaseQuickAdapter<Any, BaseViewHolder> {

    constructor() : super(0, null)
    constructor(data: List<Any>?, viewType: Int) : super(viewType, data?.toMutableList())

    override fun convert(holder: BaseViewHolder, item: Any) {
        val segmentSingle = item as SegmentSingle
        holder.setText(R.id.text_surface, segmentSingle.surface)

        val flowLayout = holder.getView<FlowLayout>(R.id.flowLayout)
        // Holders are recycled, so buttons left from the previous item are cleared before this
        // item's buttons are added.
        flowLayout.removeAllViews()
        // One button per comma-separated part. An empty pos still gives one empty button, because
        // split returns a single empty string.
        val arrays = segmentSingle.pos.split(",").toTypedArray()
        for (string in arrays) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_color_button, null)
            val textView = view as ColorButton
            textView.text = string
            flowLayout.addView(textView)
        }

        holder.setText(R.id.text_romaji, segmentSingle.romaji)
        holder.setText(R.id.text_normal, segmentSingle.normal)
        holder.setText(R.id.text_reading, segmentSingle.reading)

        if (segmentSingle.ood) {
            holder.setGone(R.id.checkbox, true)
        } else {
            holder.setGone(R.id.checkbox, false)
        }

        val checkbox: AppCompatCheckBox = holder.getView(R.id.checkbox)
        // Replacing the listener first keeps a recycled checkbox from reporting to its old item.
        // Restoring isChecked afterwards can fire the new listener with segmentSingle.selected.
        checkbox.setOnCheckedChangeListener(SingleCheckListener(segmentSingle, 3))
        checkbox.isChecked = segmentSingle.selected

        if (segmentSingle.mark) {
            holder.setGone(R.id.text_romaji, true)
            holder.setGone(R.id.text_reading, true)
            holder.setGone(R.id.text_normal, true)
        } else {
            holder.setGone(R.id.text_romaji, false)
            holder.setGone(R.id.text_reading, false)
            holder.setGone(R.id.text_normal, false)
        }
    }
}

/*
 * Binds KanaChart items into header, title and kana-cell views, using per-type layouts from
 * multiTypeDelegate. Each item's own type field chooses its view type, and the delegate's layouts
 * map that type to a layout resource. The delegate must be set and its types registered before the
 * list is shown, or view creation throws.
 */
package com.zenlazo.learn.app.kana.chart

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import delegate.ItemTypeDelegate

class KanaChartAdapter : BaseQuickAdapter<KanaChart, BaseViewHolder> {

  var multiTypeDelegate: ItemTypeDelegate? = null

  constructor(data: MutableList<KanaChart>?, layoutResId: Int) : super(layoutResId, data)
  /**
   * With no layout or data given here, every layout comes from multiTypeDelegate.
   */
  constructor() : super(0, null)

  override fun convert(helper: BaseViewHolder, item: KanaChart) {
    // Type 0 header items get no binding here.
    when (helper.itemViewType) {
      1 -> {
        helper.setText(R.id.tvTitle, item.title)
      }
      2 -> {
        // Both branches set visibility so that a recycled holder does not keep a previous item's
        // state.
        if (item.enable) {
          helper.setVisible(R.id.tvRomaji, true)
          helper.setVisible(R.id.tvHiragana, true)
          helper.setVisible(R.id.tvKatakana, true)
        } else {
          helper.setVisible(R.id.tvRomaji, false)
          helper.setVisible(R.id.tvHiragana, false)
          helper.setVisible(R.id.tvKatakana, false)
        }
        if (item.kana != null) {
          helper.setText(R.id.tvHiragana, item.kana!!.hiragana)
          helper.setText(R.id.tvKatakana, item.kana!!.katakana)
          helper.setText(R.id.tvRomaji, item.kana!!.romaji)
        }
      }
    }
  }

  override fun getDefItemViewType(position: Int): Int {
    if (multiTypeDelegate == null) {
      throw IllegalStateException("Please use setMultiTypeDelegate first!")
    }
    return data[position].type
  }

  override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val delegate = multiTypeDelegate ?: throw IllegalStateException("Please use setMultiTypeDelegate first!")
    // 按 viewType 查找已注册的布局
    val layoutResId = delegate.layouts.get(viewType)
    // A zero result means this view type was never registered.
    require(layoutResId != 0) { "ViewType: $viewType found layoutResId，please use registerItemType() first!" }
    val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    return createBaseViewHolder(view)
  }
}

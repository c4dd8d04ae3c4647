/*
 * Feeds items of any type to a banner view, inflating item_banner for every page and setting its
 * title from the caller's lambda.
 */
package com.zenlazo.learn.app.explore

import android.view.View
import com.zenlazo.learn.R
import com.zenlazo.learn.databinding.ItemBannerBinding
import com.zhpan.bannerview.BaseBannerAdapter

/** A banner page that shows its item's title. */
class TitleBannerAdapter<T>(private val title: (T) -> String) : BaseBannerAdapter<T>() {

    override fun getLayoutId(viewType: Int) = R.layout.item_banner

    override fun bindData(page: View, data: T, position: Int, pageSize: Int) {
        // Binds the page that is already inflated instead of inflating it again.
        ItemBannerBinding.bind(page).textTitle.text = title(data)
    }
}

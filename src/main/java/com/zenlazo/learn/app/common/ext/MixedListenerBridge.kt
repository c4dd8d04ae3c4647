/*
 * Serves three unrelated callbacks from one object by casting the untyped owner and view to
 * whatever each callback needs. The caller must pass the pair that matches the callback it
 * registers for, because any other callback casts to the wrong type and throws ClassCastException.
 */
package com.zenlazo.learn.app.common.ext

import com.chad.library.adapter.base.listener.OnItemClickListener
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zhpan.bannerview.BannerViewPager
import util.openLink

// One listener class shared by banner clicks, translate list item clicks and load-more events.
class MixedListenerBridge(private val owner: Any, private val view: Any) : BannerViewPager.OnPageClickListener, OnItemClickListener, SwipeRecyclerView.LoadMoreListener {
  override fun onPageClick(position: Int) {
    val fragment = owner as com.zenlazo.learn.app.lyrics.LyricsMainFragment
    val loginViewPager = view as BannerViewPager<com.zenlazo.learn.app.explore.Banner>
    // Opens the link stored on the banner item at the clicked position; a null data list makes !!
    // throw.
    openLink(fragment, loginViewPager.getData()!![position].link)
  }

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
      val fragment = owner as com.zenlazo.learn.app.translate.TranslateFragment
      val binding = this.view as com.zenlazo.learn.databinding.FragmentTranslateBinding
      com.zenlazo.learn.common.utils.KeyboardUtils.hideSoftInputForActivity(fragment.requireActivity())
      com.zenlazo.learn.app.dict.search.HwrLayoutUtils.hideHwr(binding.buttonHwr, binding.hwrView, binding.layoutAction)
      fragment.showTranslate(fragment.listAdapter.items[position])
  }

  override fun onLoadMore() {
      val loadMoreView = owner as com.zenlazo.learn.app.common.weight.recyclerview.DefineLoadMoreView
      val loadMoreListener = view as com.yanzhenjie.recyclerview.SwipeRecyclerView.LoadMoreListener
      // The footer switches to its loading state before the wrapped listener is asked for more
      // items.
      loadMoreView.startLoading()
      loadMoreListener.onLoadMore()
  }
}

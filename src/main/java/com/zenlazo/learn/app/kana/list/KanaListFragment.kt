/*
 * Hosts the five kana list pages in a view pager with a tab indicator. Every page shares the
 * activity's KanaViewModel, and this screen makes sure a tuple is loaded so each page has a list
 * to show.
 */
package com.zenlazo.learn.app.kana.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.common.ext.initMagicIndicator
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.setupViewPager
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.list.collect.KanaCollectListFragment
import com.zenlazo.learn.app.kana.list.easy.KanaEasyListFragment
import com.zenlazo.learn.app.kana.list.error.KanaErrorListFragment
import com.zenlazo.learn.app.kana.list.learned.KanaLearnedListFragment
import com.zenlazo.learn.app.kana.list.not.KanaNotLearnListFragment
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaListBinding

/** The kana lists (kanaListFragment): learned, not learned, easy, collected and error kana, one page each. */
class KanaListFragment : BaseLoadingFragment<BaseViewModel, FragmentKanaListBinding>() {

    private val kanaViewModel: KanaViewModel by activityViewModels()

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.title = "五十音列表"
        binding.toolbar.setNavigationClick { findNavController().navigateUp() }
        // The indicator's titles are matched to these pages by index, so both lists must keep the
        // same order.
        val fragments = arrayListOf<Fragment>(KanaLearnedListFragment(), KanaNotLearnListFragment(),
            KanaEasyListFragment(), KanaCollectListFragment(), KanaErrorListFragment())
        binding.viewPager.setupViewPager(this, fragments, true)
        // With the limit equal to the page count, no page is dropped as the user swipes, so every
        // page keeps its tuple observer.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.magicIndicator.initMagicIndicator(binding.viewPager, listOf("已学", "未学", "简单", "收藏", "错过"))
    }

    /**
     * A tuple already loaded by another kana screen on the same activity is reused; the Kana table
     * is read only when there is none yet.
     */
    override fun initListener() {
        // The easy and error pages read the tuple as they open.
        if (kanaViewModel.tupleLiveData.value == null) kanaViewModel.reloadData()
    }
}

/*
 * Runs one recite session over the kana that the activity-scoped KanaViewModel lists in
 * tupleLiveData.todayReciteList. That list is copied into kanaList once, in initView, and the
 * PagerAdapter builds one KanaDetailView page per entry. next() saves the current page's kana
 * through completeRecite and either moves the ViewPager forward or, on the last page, waits for
 * that save before asking for a reload and leaving. The ViewPager's currentItem is the only
 * position state, and both next() and showCount read it.
 */
package com.zenlazo.learn.app.kana.recite

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.PagerAdapter
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.detail.KanaDetailView
import com.zenlazo.learn.app.kana.utils.KanaVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaReciteBinding

/**
 * The kana recite (kanaReciteFragment): today's new kana of the plan, one detail page each; "next"
 * marks the page's kana learned and turns to the next, the last one closes the recite.
 */
class KanaReciteFragment : BaseLoadingFragment<BaseViewModel, FragmentKanaReciteBinding>() {

    /**
     * Scoped to the activity, so the tuple read here and the reloadData call after the last save
     * go to the instance the other kana screens share.
     */
    private val kanaViewModel: KanaViewModel by activityViewModels()

    private val player by lazy { KanaVoicePlayer }

    /** Today's kana, fixed when the recite starts. */
    val kanaList = ArrayList<Kana>()

    override fun initView(savedInstanceState: Bundle?) {
        // Registered on this fragment's lifecycle so the shared player follows it; every page's
        // bridge gets this same player.
        lifecycle.addObserver(player)
        binding.toolbar.title = "学习五十音"
        binding.toolbar.setNavigationClick { findNavController().navigateUp() }
        // A null tuple or null list leaves kanaList empty, and initListener then closes the
        // screen.
        kanaList.addAll(kanaViewModel.tupleLiveData.value?.todayReciteList.orEmpty())
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = kanaList.size
            // Identity works because instantiateItem returns the page root itself, and destroyItem
            // removes that same view.
            override fun isViewFromObject(view: View, `object`: Any) = view === `object`
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = KanaDetailView(container.context)
                // Every page shares the fragment's one hwrView, view model and player through its
                // bridge.
                page.bridge = AppHelpers.kanaDetailBridge(this@KanaReciteFragment, binding.hwrView, kanaViewModel, page, player)
                page.renderView(kanaList[position])
                container.addView(page.root)
                return page.root
            }
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = container.removeView(`object` as View)
        }
        showCount()
        binding.buttonNext.setDebouncedClickListener { next() }
    }

    override fun initListener() {
        if (kanaList.isEmpty()) {
            showFragmentToast("今日计划已完成")
            findNavController().navigateUp()
        }
    }

    private fun next() {
        val position = binding.viewPager.currentItem
        // Each page starts its save here; only the last page waits on the returned job.
        val saved = kanaViewModel.completeRecite(kanaList[position])
        // With 5 kana, position 3 moves to 4 and shows "5/5"; at position 4, 5 < 5 fails and the
        // recite closes.
        if (position + 1 < kanaList.size) {
            binding.viewPager.currentItem = position + 1
            showCount()
        } else {
            // The home reads the tuple again once the last kana is saved.
            saved.invokeOnCompletion { kanaViewModel.reloadData() }
            showFragmentToast("今日计划已完成")
            findNavController().navigateUp()
        }
    }

    private fun showCount() {
        // The counter is 1-based: item 0 of 3 shows "1/3".
        binding.textReviewNum.text = "${binding.viewPager.currentItem + 1}/${kanaList.size}"
    }
}

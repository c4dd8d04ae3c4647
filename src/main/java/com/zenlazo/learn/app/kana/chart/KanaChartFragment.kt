/*
 * Hosts three kana chart pages in a view pager with a tab indicator, plus a two-tab switch for
 * study mode. initView binds the pager and indicator to the shared fragments and titles lists, and
 * afterViewCreated then fills them. Page i shows titles[i], so both lists must be filled in the
 * same order. The switch shows the stored flag at start, and StudyModeListener writes it back on
 * each tab click.
 */
package com.zenlazo.learn.app.kana.chart

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.common.ext.initMagicIndicator
import com.zenlazo.learn.app.common.ext.setupViewPager as initViewPager
import com.zenlazo.learn.app.common.ext.setNavigationClick as setNavigationClickListener
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.nav
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentKanaChartBinding
import app.ui2.setVisible

class KanaChartFragment :
    BaseLoadingFragment<BaseViewModel, FragmentKanaChartBinding>() {

    private val fragments: ArrayList<Fragment> = ArrayList()

    private val titles: ArrayList<String> = ArrayList()

    override fun initView(bundle: Bundle?) {
        binding.toolbar.setNavigationClickListener {
            nav().navigateUp()
        }
        // afterViewCreated fills the fragments and titles lists anew for each view and then
        // notifies the pager and indicator.
        binding.viewPager.initViewPager(this, fragments, true)
        binding.magicIndicator.initMagicIndicator(
            binding.viewPager,
            titles
        )
        // 监听切换模式
        binding.switchMode.setTabTexts("听音", "学习")
        // The left tab (听音) is selected when study mode is off. The flag defaults to false, so
        // with nothing stored the left tab is shown.
        binding.switchMode.isLeftSelected =
            !binding.sp("shared_file_config_all").getBoolean("key_kana_chart_study_mode", false)
        binding.switchMode.setOnTabClickListener(StudyModeListener())
    }

    override fun afterViewCreated() {
        // Clearing first stops a repeated call from appending a second set of three pages and
        // titles.
        fragments.clear()
        titles.clear()

        val bundle1 = Bundle()
        // Each page gets a bundle_key_kana of 0, 1 or 2, which KanaChartSecondFragment reads as
        // its chart category.
        bundle1.putInt("bundle_key_kana", 0)
        fragments.add(KanaChartSecondFragment().apply {
            arguments = bundle1
        })

        val bundle2 = Bundle()
        bundle2.putInt("bundle_key_kana", 1)
        fragments.add(KanaChartSecondFragment().apply {
            arguments = bundle2
        })

        val bundle3 = Bundle()
        bundle3.putInt("bundle_key_kana", 2)
        fragments.add(KanaChartSecondFragment().apply {
            arguments = bundle3
        })

        titles.add("清音")
        titles.add("浊音/半浊音")
        titles.add("拗音")

        binding.magicIndicator.setVisible()
        binding.magicIndicator.navigator.notifyDataSetChanged()
        binding.viewPager.adapter?.notifyDataSetChanged()
        // With three pages this limit is 3, which keeps every page alive so switching tabs does
        // not rebuild them.
        binding.viewPager.offscreenPageLimit = fragments.size
    }
}

/*
 * Hosts the tabbed word list. The mode and starting tab come from the arguments, and the view
 * pager and indicator are bound to the fragments and tabTitles lists. afterViewCreated clears and
 * refills those same list objects for the mode and then notifies both adapters. NORMAL mode shows
 * four tabs and TODAY_PLAN two. The starting tab becomes an index into WordListTabs.tabsFor(mode),
 * and a WordListPreDrawListener receiving this fragment is registered under the tabsReady and
 * preDrawRequested flags.
 */
package com.zenlazo.learn.app.word.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import com.zenlazo.learn.app.common.ext.setNavigationClick as setToolbarNavigationListener
import com.zenlazo.learn.app.common.ext.setupMagicIndicator
import com.zenlazo.learn.app.common.ext.setupViewPager
import com.zenlazo.learn.app.word.list.easy.WordEasyListFragment
import com.zenlazo.learn.app.word.list.error.WordErrorListFragment
import com.zenlazo.learn.app.word.list.learned.WordLearnedListFragment
import com.zenlazo.learn.app.word.list.not.WordNotLearnedListFragment
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.app.word.list.today.NewWordListFragment
import com.zenlazo.learn.app.word.list.today.ReviewWordListFragment
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWordListBinding
import app.ui2.setDebouncedClickListener
import app.ui2.setVisible

class WordListFragment : BaseLoadingFragment<BaseViewModel, FragmentWordListBinding>() {

    /**
     * These lists are passed to setupViewPager and setupMagicIndicator. Their entries must stay in
     * matching order so that title i labels fragment i.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()

    internal var mode: WordListMode = WordListMode.NORMAL
    private var tab: WordListTab = WordListTab.LEARNED
    /**
     * This is the index of tab within WordListTabs.tabsFor(mode), or 0 when tab is not in that
     * list.
     */
    internal var selectedIndex: Int = 0
    internal var tabsReady: Boolean = false
    /**
     * This flag stops a second pre-draw listener from being added while one has already been
     * requested.
     */
    internal var preDrawRequested: Boolean = false

    override fun afterViewCreated() {
        fragments.clear()
        tabTitles.clear()
        when (mode) {
            WordListMode.NORMAL -> {
                fragments.add(WordLearnedListFragment())
                fragments.add(WordNotLearnedListFragment())
                fragments.add(WordEasyListFragment())
                fragments.add(WordErrorListFragment())

                tabTitles.add("已学单词")
                tabTitles.add("未学单词")
                tabTitles.add("简单单词")
                tabTitles.add("错过单词")
            }
            WordListMode.TODAY_PLAN -> {
                fragments.add(NewWordListFragment())
                fragments.add(ReviewWordListFragment())

                tabTitles.add("需新学")
                tabTitles.add("需复习")
            }
        }
        binding.magicIndicator.setVisible()
        binding.magicIndicator.navigator.notifyDataSetChanged()
        binding.viewPager.adapter?.notifyDataSetChanged()
        // Keeps every tab page alive (4 or 2), so switching tabs does not recreate them.
        binding.viewPager.offscreenPageLimit = fragments.size
        // indexOf returns -1 when tab does not belong to the mode, and coerceAtLeast turns that
        // into 0, the first tab.
        selectedIndex = WordListTabs.tabsFor(mode).indexOf(tab).coerceAtLeast(0)
        if (!tabsReady && !preDrawRequested) {
            preDrawRequested = true
            binding.root.viewTreeObserver.addOnPreDrawListener(WordListPreDrawListener(this))
            // Invalidating the root requests a redraw, so a pre-draw pass happens and the listener
            // runs.
            binding.root.invalidate()
        }
    }

    override fun initView(bundle: Bundle?) {
        // Missing arguments, a missing key or an unknown value all fall back to NORMAL.
        val modeValue = arguments?.getInt("bundle_key_mode", WordListMode.NORMAL.value) ?: WordListMode.NORMAL.value
        mode = WordListMode.values().firstOrNull { it.value == modeValue } ?: WordListMode.NORMAL
        // The default tab is the mode's first tab, and an unmatched value falls back to LEARNED.
        val tabValue = arguments?.getInt("bundle_key_tab", WordListTabs.firstTab(mode).value) ?: WordListTabs.firstTab(mode).value
        tab = WordListTab.values().firstOrNull { it.value == tabValue } ?: WordListTab.LEARNED
        binding.toolbar.setToolbarNavigationListener {
            this@WordListFragment.findNavController().navigateUp()
        }

        binding.imageSetting.setDebouncedClickListener {
            WordListSettingSheet(requireContext()).show()
        }
        // The view pager is given the fragments list itself; its contents are filled in
        // afterViewCreated.
        binding.viewPager.setupViewPager(this, fragments, false)

        binding.magicIndicator.setupMagicIndicator(binding.viewPager, tabTitles, 8)
    }
}

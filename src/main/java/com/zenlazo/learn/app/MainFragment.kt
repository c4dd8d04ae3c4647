/*
 * Builds the main screen's tab pager and its bottom menu from one list, so a tab's title, its menu
 * item id and its page index all come from the same position. Each onCreateView makes a fresh
 * fragment for every tab and hands them to the pager adapter. The pager ignores swipes, so only a
 * menu tap changes the page.
 */
package com.zenlazo.learn.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.FragmentListAdapter
import com.zenlazo.learn.app.exam.ExamFragment
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.grammar.GrammarFragment
import com.zenlazo.learn.app.word.WordFragment
import com.zenlazo.learn.app.mine.MineFragment
import com.zenlazo.learn.databinding.FragmentMainBinding

/**
 * The main screen: the main tabs in a pager, switched by the bottom navigation. A tab joins
 * [tabs] once its screen is in the build.
 */
class MainFragment : Fragment() {

    /**
     * Order matters here: a pair's index becomes both its menu item id and its page, so index 2 is
     * 考试 with ExamFragment.
     */
    private val tabs: List<Pair<String, () -> Fragment>> =
        listOf("单词" to { WordFragment() }, "语法" to { GrammarFragment() }, "考试" to { ExamFragment() }, "探索" to { ExploreFragment() }, "我的" to { MineFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMainBinding.inflate(inflater, container, false)
        // Swipes are off so the pager cannot drift away from the selected menu item.
        binding.mainViewPager.isUserInputEnabled = false
        binding.mainViewPager.adapter = FragmentListAdapter(this, ArrayList(tabs.map { it.second() }))
        tabs.forEachIndexed { index, tab -> binding.mainBottomNav.menu.add(0, index, index, tab.first).setIcon(R.drawable.ic_placeholder) }
        binding.mainBottomNav.setOnNavigationItemSelectedListener {
            // The item id is the tab's index, so it names the page directly; false jumps there
            // without the scroll animation, and returning true marks the item as selected.
            binding.mainViewPager.setCurrentItem(it.itemId, false)
            true
        }
        return binding.root
    }
}

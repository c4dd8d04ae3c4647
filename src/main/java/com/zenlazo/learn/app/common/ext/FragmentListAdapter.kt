/*
 * Feeds a ViewPager2 from a list of prebuilt fragments: the page count is the list size, and each
 * position returns the stored instance.
 */
package com.zenlazo.learn.app.common.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
    fragment: Fragment,
    private val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}

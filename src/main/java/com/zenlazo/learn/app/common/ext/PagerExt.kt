package com.zenlazo.learn.app.common.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

/** The pager shows [fragments] as its pages; [isUserInputEnabled] says whether a swipe turns them. */
fun ViewPager2.setupViewPager(fragment: Fragment, fragments: ArrayList<Fragment>, isUserInputEnabled: Boolean): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    adapter = FragmentListAdapter(fragment, fragments)
    return this
}

/*
 * Adapts a list of KanaFragment pages and their titles, matched by position, to a
 * FragmentPagerAdapter.
 */
package com.selverel.cookbook.module.kana;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class KanaPagerAdapter extends FragmentPagerAdapter {
    private List<KanaFragment> fragments;
    private List<String> titles;

    public KanaPagerAdapter(FragmentManager fm, List<KanaFragment> fragments, List<String> titles) {
        super(fm);
        // Both lists are kept by reference. The page count comes from fragments, so titles needs
        // an entry for each position.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

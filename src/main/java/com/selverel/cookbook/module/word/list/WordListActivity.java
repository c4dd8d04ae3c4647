/*
 * Hosts three list pages in a ViewPager with a tab strip, in this order: the easy-word,
 * learned-word and not-learned-word fragments. onCreate sets the layout and then initAll runs its
 * steps in sequence. It sets up the toolbar, builds the fragment and title lists, and attaches
 * them to the pager through WordListPagerAdapter. Last, it binds the tab strip to the pager.
 * Toolbar navigation finishes the activity.
 */
package com.selverel.cookbook.module.word.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.selverel.cookbook.common.utils.view.PagerSlidingTabStrip;
import com.alsania.base.BaseActivity;
import com.alsania.base.common.utils.DensityUtils;
import com.alsania.japanese.word.R;

import java.util.ArrayList;
import java.util.List;

public class WordListActivity extends BaseActivity {

    private ViewPager viewPager;

    /**
     * fragments and titles are index-aligned: titles entry i labels page i, so both lists must be
     * edited together.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    private void initAll(){
        initToolbar();
        // The lists must exist before initViewPager hands them to WordListPagerAdapter, and the
        // pager must have its adapter before initTabs binds the tab strip to it.
        initFragments();
        initViewPager();
        initTabs();
    }

    /**
     * The Intent carries no extras; each fragment reads the current recite plan on its own.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity,WordListActivity.class);
        activity.startActivity(intent);
    }

    private void initToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.word_list_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initFragments(){
        fragments = new ArrayList<>();
        fragments.add(WordEasyFragment.newInstance());
        fragments.add(WordLearnedFragment.newInstance());
        fragments.add(WordNotLearnFragment.newInstance());
        
        titles = new ArrayList<>();
        titles.add("太简单了");
        titles.add("已学单词");
        titles.add("未学单词");
    }

    private void initViewPager(){
        viewPager = (ViewPager) findViewById(R.id.word_list_view_pager);
        viewPager.setAdapter(new WordListPagerAdapter(getSupportFragmentManager(),fragments,titles));
        // With three pages, a limit of 2 keeps the other two pages retained from any current page.
        // Once created, the fragments keep their views and do not rerun loadWords on a swipe, so a
        // mark made in one tab does not show in another by swiping.
        viewPager.setOffscreenPageLimit(2);
    }

    private void initTabs(){
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.word_list_pager_tab);
        tabs.setTextSize(DensityUtils.spToPx(this,16));

        tabs.setViewPager(viewPager);
        tabs.setSelectedTab(0);
        // After the strip is bound, the pager is moved to index 1, the learned-word page.
        viewPager.setCurrentItem(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initAll, because each init step looks up its views by
        // id.
        setContentView(R.layout.activity_word_list);
        
        initAll();
    }
}

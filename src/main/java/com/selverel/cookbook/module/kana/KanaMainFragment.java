/*
 * Builds the three-page kana screen: a ViewPager of KanaFragment pages with a tab strip, a toolbar
 * with a back action and an edit-mode switch, and an optional banner ad. onCreateView runs
 * setupData before setupPager and setupToolbar, and setupPager before setupTabs, because each
 * later step reads fields set by an earlier one. Page position, the fragments list and editFlags
 * share one index, so the switch acts on the page in view and each page keeps its own edit mode.
 * Audio from KanaAudioManager is stopped when the pager moves or the fragment pauses.
 */
package com.selverel.cookbook.module.kana;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selverel.cookbook.common.utils.view.PagerSlidingTabStrip;
import com.selverel.cookbook.common.utils.view.SwitchView;
import com.selverel.cookbook.module.config.AdSwitch;
import com.selverel.cookbook.module.kana.player.KanaAudioManager;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.AdView;
import com.alsania.base.ad.banner.BannerAdView;
import com.alsania.base.common.utils.DensityUtils;
import com.alsania.japanese.word.R;

import java.util.ArrayList;
import java.util.List;

public class KanaMainFragment extends BaseFragment {

    public static KanaMainFragment newInstance() {
        return new KanaMainFragment();
    }

    /**
     * Created only when ads are enabled and null otherwise, which is why onDestroy checks it.
     */
    private AdView adView;
    private List<KanaFragment> fragments;
    private List<String> titles;
    private ViewPager viewPager;
    private KanaPagerAdapter pagerAdapter;
    private PagerSlidingTabStrip tabStrip;
    private SwitchView switchView;

    /**
     * Starts at 0 to match the tab selected in setupTabs, and is updated by onPageSelected.
     */
    private int currentPage;
    /**
     * Holds one edit-mode flag per page, indexed by page position, and all flags start false.
     */
    private boolean[] editFlags = new boolean[3];

    public KanaMainFragment() {
    }

    private void setupAd(View v) {
        if (AdSwitch.isAdEnabled()) {
            RelativeLayout adLayout = (RelativeLayout) v.findViewById(R.id.kana_main_layout_ad_container);
            adView = new BannerAdView(getActivity());
            adLayout.addView(adView);
        }
    }

    private void setupData() {
        fragments = new ArrayList<>();
        fragments.add(KanaFragment.newInstance(0));
        fragments.add(KanaFragment.newInstance(1));
        fragments.add(KanaFragment.newInstance(2));

        titles = new ArrayList<>();
        titles.add("清音");
        titles.add("浊音");
        titles.add("拗音");
    }

    private void setupToolbar(View v) {
        Toolbar toolbar = (Toolbar) v.findViewById(R.id.kana_main_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        switchView = (SwitchView) v.findViewById(R.id.kana_main_switch_view);
        switchView.setOnTabClickListener(new SwitchView.OnTabClickListener() {
            @Override
            public void onLeftClick() {
                KanaFragment fragment = fragments.get(currentPage);
                // The flag is stored before it is forwarded, so returning to this page later
                // restores the switch from editFlags.
                editFlags[currentPage] = false;
                fragment.setEditMode(editFlags[currentPage]);
            }

            @Override
            public void onRightClick() {
                KanaFragment fragment = fragments.get(currentPage);
                editFlags[currentPage] = true;
                fragment.setEditMode(editFlags[currentPage]);
            }
        });
    }

    private void setupTabs(View v) {
        tabStrip = (PagerSlidingTabStrip) v.findViewById(R.id.kana_main_pager_tab);
        // Converts 16 sp to pixels for the current display before handing the size to the tab
        // strip.
        int size = DensityUtils.sp2px(getActivity(), 16.0F);
        tabStrip.setTextSize(size);
        tabStrip.setViewPager(viewPager);
        tabStrip.setSelectedTab(0);
    }

    private void setupPager(View v) {
        viewPager = (ViewPager) v.findViewById(R.id.kana_main_view_pager);
        pagerAdapter = new KanaPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);

        // With three pages, a limit of 2 keeps every page's fragment alive, so a page's grid and
        // edit mode persist while another page is shown.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The left tab is shown as selected for pages that are not in edit mode.
                switchView.setLeftSelected(!editFlags[currentPage]);
                KanaAudioManager.getInstance().stop();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Stopping on every scroll state change also cuts the audio off when a drag
                // begins, even if the page ends up unchanged.
                KanaAudioManager.getInstance().stop();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clearing the saved state before super.onCreate means no child fragments are restored.
        // The pager then shows the new instances in fragments, which the switch callbacks call
        // into, rather than restored copies.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_kana_main, container, false);

        setupData();
        setupPager(v);
        setupTabs(v);
        setupToolbar(v);
        setupAd(v);
        return v;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        KanaAudioManager.getInstance().stop();
    }
}

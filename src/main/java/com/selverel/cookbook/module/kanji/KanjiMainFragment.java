/*
 * Shows the kanji groups as a three-column grid of 72 tiles and, when ads are enabled, a banner
 * below them. onCreateView must call initViews before loadData, because loadData fills the adapter
 * that initViews creates. A tile click looks up its group and opens KanjiActivity with that group
 * id. The banner view, when one was made, is destroyed in onDestroy.
 */
package com.selverel.cookbook.module.kanji;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.kanji.list.KanjiActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.BannerAdView;
import com.alsania.base.common.util.DensityUtils;
import com.alsania.japanese.word.R;

import java.util.ArrayList;
import java.util.List;

public class KanjiMainFragment extends BaseFragment {
    private EasyRecyclerView recyclerView;
    private KanjiMainAdapter adapter;
    /**
     * Stays null when AdSwitch is off, which is why onDestroy checks it.
     */
    private BannerAdView adView;

    public static KanjiMainFragment newInstance() {
        return new KanjiMainFragment();
    }

    private void initAd(View rootView) {

        // With ads off, nothing is added to the ad frame and adView remains null.
        if (!AdSwitch.isEnabled()) {
            return;
        }

        FrameLayout adLayout = (FrameLayout) rootView.findViewById(R.id.japanese_conversation_main_layout_ad);
        adView = new BannerAdView(getActivity());
        adLayout.addView(adView);

    }

    private void loadData() {
        List<KanjiMainEntity> data = new ArrayList<>();
        // Builds groups 0 to 71 in order, all with the same display name, so a tile's position
        // matches its group id.
        for (int i = 0; i < 72; i++) {
            KanjiMainEntity group = new KanjiMainEntity();
            group.setGroupId(i);
            group.setGroupName("常用汉字");
            data.add(group);
        }
        // All 72 tiles are added in one call rather than one at a time.
        adapter.addAll(data);
        adapter.e();
    }

    private void initViews(View rootView) {
        recyclerView = (EasyRecyclerView) rootView.findViewById(R.id.japanese_conversation_main_list);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        // Three columns, so the 72 tiles fill 24 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // 15 dp is converted to pixels for the current screen density before it is used as the gap
        // between tiles.
        recyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dp(getContext(), 15.0F)));
        adapter = new KanjiMainAdapter(getContext());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // With the list from loadData, position 5 holds the group with id 5, so
                // KanjiActivity receives 5.
                KanjiMainEntity group = adapter.getItem(position);
                KanjiActivity.start(getActivity(), group.getGroupId());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_japanese_conversation_main, container, false);
        initViews(rootView);
        loadData();
        initAd(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the fragment goes away; skipped when no banner was created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

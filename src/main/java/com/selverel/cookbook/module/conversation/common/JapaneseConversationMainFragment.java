/*
 * Shows a three-column grid of conversation groups and opens JapaneseConversationActivity for the
 * tapped group. The groups are generated in code rather than loaded from storage or the network,
 * and a banner ad is added below when AdSwitch allows it.
 */
package com.selverel.cookbook.module.conversation.common;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selverel.cookbook.module.ad.AdSwitch;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.BannerAdView;
import com.alsania.base.common.utils.DensityUtils;
import com.alsania.japanese.word.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:常用日语会话列表
 */

public class JapaneseConversationMainFragment extends BaseFragment {

    private JapaneseConversationMainAdapter adapter;
    private EasyRecyclerView recyclerView;
    private BannerAdView adView;
    /**
     * It takes no arguments, because every instance builds the same group list.
     */
    public static JapaneseConversationMainFragment newInstance() {
        JapaneseConversationMainFragment fragment = new JapaneseConversationMainFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_japanese_conversation_main, container, false);
        // initView must run before loadGroups, because loadGroups fills the adapter that initView
        // creates.
        initView(view);
        loadGroups();
        initAdView(view);
        return view;
    }

    /**
     * adView stays null when ads are disabled; onDestroy checks for that.
     */
    private void initAdView(View view) {
        if (AdSwitch.isAdEnabled()) {
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.japanese_conversation_main_layout_ad);
            adView = new BannerAdView(getActivity());
            frameLayout.addView(adView);
        }
    }

    /**
     * Builds exactly 50 entries with group ids 0 to 49, all sharing the same display name, so the
     * grid content is fixed.
     */
    private void loadGroups() {
        List<JapaneseConversationMainEntity> entities = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            JapaneseConversationMainEntity entity = new JapaneseConversationMainEntity();
            entity.setGroupId(i);
            entity.setGroupName("日语常用会话");
            entities.add(entity);
        }
        adapter.a(entities);
        adapter.e();
    }

    private void initView(View view) {
        recyclerView = (EasyRecyclerView) view.findViewById(R.id.japanese_conversation_main_list);
        recyclerView.setRefreshingColorResources(
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorAccent
        );
        // With 3 columns, the 50 groups fill 17 rows, and the last row holds 2 cells.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The 15 dp spacing is converted to pixels for the current screen density.
        recyclerView.a(new SpaceDecoration(DensityUtils.dpToPx(getContext(), 15.0F)));
        adapter = new JapaneseConversationMainAdapter(getContext());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void a(int position) {
                // The grid position maps to the group id given in loadGroups: tapping the third
                // cell (position 2) opens group 2, which JapaneseConversationActivity titles
                // "第3组".
                JapaneseConversationMainEntity entity = (JapaneseConversationMainEntity) adapter.j(position);
                JapaneseConversationActivity.start(getActivity(), entity.getGroupId());
            }
        });
    }

    /**
     * The banner is destroyed only if initAdView created one.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

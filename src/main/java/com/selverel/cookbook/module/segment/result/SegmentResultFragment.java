/*
 * Shows the tokens of a segmentation entity in a recycler list, with an extra view inflated from
 * layout_no_more and, when ads are enabled, a banner. The entity comes from the fragment arguments
 * in onCreate, which runs before onCreateView calls setupViews, so setupList can read it. The
 * banner created in setupAd is kept in adView so that onDestroy can release it.
 */
package com.selverel.cookbook.module.segment.result;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.kanji.list.KanjiFragment;
import com.selverel.cookbook.module.segment.JapaneseSegmentEntity;
import com.jude.easyrecyclerview.a.d_2;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.view.AdView;
import com.alsania.base.ad.view.BannerAdView;
import com.alsania.base.common.view.recycler.MyRecyclerView;
import com.alsania.japanese.word.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分词结果
 *
 */
public class SegmentResultFragment extends BaseFragment {

    private static final String TAG = KanjiFragment.class.getSimpleName();

    private JapaneseSegmentEntity segmentEntity;

    private SegmentResultAdapter adapter;

    private AdView adView;

    /**
     * The entity travels in the arguments bundle, which the framework restores when it recreates
     * the fragment; onCreate reads it with the same key.
     */
    public static Fragment newInstance(JapaneseSegmentEntity entity) {
        SegmentResultFragment fragment = new SegmentResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_key_segment_entity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupViews(View root) {
        setupList(root);
        setupAd(root);
    }

    private void setupList(View root) {
        MyRecyclerView recyclerView = root.findViewById(R.id.segment_result_list_segment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starting from an empty list means the adapter never gets null, even when the entity or
        // its token list is missing.
        List entities = new ArrayList<>();
        if (segmentEntity != null && segmentEntity.getTokenEntityList() != null) {
            entities = segmentEntity.getTokenEntityList();
        }
        adapter = new SegmentResultAdapter(getContext(), entities);
        recyclerView.setAdapter(adapter);
        // The object passed to b returns a view from a(ViewGroup), inflated with attachToRoot
        // false so the adapter attaches it; its a(View) does nothing.
        adapter.b(new d_2.b_2() {
            @Override
            public View a(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_no_more, parent, false);
                return view;
            }

            @Override
            public void a(View headerView) {

            }
        });
    }

    /**
     * Ads are skipped when AdSwitch is off, leaving adView null, which onDestroy checks.
     */
    private void setupAd(View root) {
        if (AdSwitch.isEnabled()) {
            FrameLayout container = root.findViewById(R.id.segment_result_layout_banner_ad);
            adView = new BannerAdView(getActivity());
            container.addView(adView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This expects the fragment to be built through newInstance, which is what sets the
        // arguments bundle.
        segmentEntity = (JapaneseSegmentEntity) getArguments().getSerializable("intent_key_segment_entity");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        View root = inflater.inflate(R.layout.fragment_segment_result, container, false);
        setupViews(root);
        return root;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Shows a list of recommended items topped by banners, with both data sets held in PersistentList
 * instances that the adapters are built over. onCreate creates the shared FindEntity and the two
 * lists. onCreateView binds the tips view and the list, then starts loadData, which the retry
 * button and pull-to-refresh also run again. Each response list goes through onData, which files
 * it into the entity by the type of its first element. The no-argument callback then copies the
 * entity's lists into the banners and the recommend adapter, and tapping a recommend item opens
 * its link through UrlRouter.
 */
package com.selverel.cookbook.module.find;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.module.api.ApiConfig;
import com.selverel.cookbook.module.router.UrlRouter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.alsania.base.BaseEntity;
import com.alsania.base.BaseFragment;
import com.alsania.base.common.cache.PersistentList;
import com.alsania.base.http.HttpClient;
import com.alsania.japanese.word.R;

import d.f_2;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment {

    private PageTipsView tipsView;
    private EasyRecyclerView recyclerView;
    private RecommendAdapter recommendAdapter;
    private BannerAdapter bannerAdapter;

    private FindEntity entity;
    private List<Banner> banners;
    private List<Recommend> recommends;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run here, before onCreateView, because initList builds both adapters over
        // the banners and recommends lists it creates.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_find, container, false);
        bindTips(root);
        initList(root);
        // loadData comes after bindTips and initList because its callbacks use tipsView and
        // recyclerView.
        loadData();
        return root;
    }

    private void bindTips(View root) {
        tipsView = (PageTipsView) root.findViewById(R.id.find_layout_tips);
        tipsView.setOnRetryClickListener(new PageTipsView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
    }

    private void initData() {
        entity = new FindEntity();
        // The banner and recommend lists get separate keys, so each holds its own items; the
        // numbers 4 and 10 are passed through unchanged.
        banners = new PersistentList<>(getContext(), "find_banner", 4);
        recommends = new PersistentList<>(getContext(), "find_recommend", 10);
    }

    private void initList(View root) {
        recyclerView = (EasyRecyclerView) root.findViewById(R.id.find_list);

        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimary,
                R.color.colorPrimaryDark, R.color.colorAccent);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters are given the list objects from initData, so those lists must already
        // exist when this runs.
        recommendAdapter = new RecommendAdapter(getContext(), recommends);
        bannerAdapter = new BannerAdapter(getActivity(), banners);
        recommendAdapter.a(bannerAdapter);
        recyclerView.setAdapterWithProgress(recommendAdapter);

        recommendAdapter.a(new com.jude.easyrecyclerview.a.d_2.d_3() {
            @Override
            public void a(int position) {
                // The item at the tapped position is cast to Recommend, so the adapter must hold
                // only Recommend items for this click handler to work.
                Recommend recommend = (Recommend) recommendAdapter.j(position);
                UrlRouter.open(getActivity(), recommend.getLink());
            }
        });
        // The spinner starts only when no recommends are held yet; if the list already has items,
        // they show without it.
        if (recommends.isEmpty()) {
            recyclerView.setRefreshing(true);
        }
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        recommendAdapter.g(R.layout.layout_no_more);
        recommendAdapter.a(new ArrayList<>());
        recommendAdapter.e();

    }

    private void loadData() {
        // Banner and recommend requests are merged into one stream of lists.
        d.b_2
                .b(
                        new HttpClient().request(ApiConfig.FIND_BANNER_URL, null, null, Banner.class),
                        new HttpClient().request(ApiConfig.FIND_RECOMMEND_URL, null, null, Recommend.class)
                ).a(d.a.b.a_2.a())
                .b(new f_2() {
                    @Override
                    public void a() {
                        Log.i("FindFragment", "complete");
                        // A response can arrive after the fragment's activity is gone or
                        // finishing, and returning here keeps the code from touching its views.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        tipsView.hide();
                        recyclerView.setRefreshing(false);

                        if (entity != null) {
                            // Banners are replaced only when the entity holds a non-empty list, so
                            // a missing or empty response keeps whatever banners are already
                            // shown; the loop removes by index from the end down to 0.
                            if (entity.getBannerList() != null && !entity.getBannerList().isEmpty()) {
                                for (int i = banners.size() - 1; i >= 0; i--) {
                                    banners.remove(i);
                                }
                                banners.addAll(entity.getBannerList());
                                bannerAdapter.refresh();
                            }
                            // Same rule for recommends: the old items are cleared only when a
                            // non-empty new list is there to replace them.
                            if (entity.getRecommendList() != null && !entity.getRecommendList().isEmpty()) {
                                for (int i = recommends.size() - 1; i >= 0; i--) {
                                    recommends.remove(i);
                                }
                                recommendAdapter.a(entity.getRecommendList());
                                recommendAdapter.e();
                            }
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        // The spinner always stops, but the error tips appear only when nothing is
                        // shown. For example, with 3 recommends already listed, a failed refresh
                        // leaves them in place and shows no error.
                        recyclerView.setRefreshing(false);
                        if (recommends.size() == 0) {
                            tipsView.showError();
                        }
                    }

                    // The first element's type picks which entity field is set, and an empty list
                    // is skipped. The entity lives across loads, so if a later banner response is
                    // empty, the banners from an earlier load stay in it and are applied again.
                    public void onData(List<? extends BaseEntity> data) {
                        Log.i("FindFragment", "" + data.size());
                        if (!data.isEmpty()) {
                            if (data.get(0) instanceof Banner) {
                                entity.setBannerList((List<Banner>) data);
                            }
                            if (data.get(0) instanceof Recommend) {
                                entity.setRecommendList((List<Recommend>) data);
                            }
                        }
                    }

                    @Override
                    public void a_(Object o) {
                        // Every item is cast to a raw List before onData, so each value arriving
                        // here must be a list.
                        onData((List) o);
                    }
                });
    }

}

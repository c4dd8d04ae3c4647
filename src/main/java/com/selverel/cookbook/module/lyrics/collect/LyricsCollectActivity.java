/*
 * Lists the signed-in user's saved lyrics page by page and lets the user remove one with a long
 * press. loadCollects fetches 15 records for the current page, keeps only records that have lyrics
 * in collects, and shows their Lyrics2 in the list. Pull-to-refresh starts again from page 0, and
 * the load-more callback asks for the next page. A long press opens a confirm dialog whose
 * callback calls cancelCollect, which sends the record id and, on success, drops the same position
 * from both the list and collects. Tapping a row opens the detail screen.
 */
package com.selverel.cookbook.module.lyrics.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.api.ApiConfig;
import com.selverel.cookbook.module.lyrics.Lyrics2;
import com.selverel.cookbook.module.lyrics.LyricsAdapter;
import com.selverel.cookbook.module.lyrics.detail.LyricsDetailActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.ad.banner.BannerAdView;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.http.ApiCallback;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.ApiListCallback;
import com.alsania.base.http.HttpClient;
import com.alsania.japanese.word.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LyricsCollectActivity extends BaseActivity {
    private EasyRecyclerView recyclerView;
    private LyricsAdapter adapter;

    private BannerAdView adView;
    /**
     * Index of the next page to request. It starts at 0, rises by one only after a successful
     * response, and pull-to-refresh resets it to 0. For example, after pages 0 and 1 have loaded
     * it is 2, and a failed request leaves it at 2, so the same page is asked for again.
     */
    private int page;
    /**
     * Holds every record returned so far whose lyrics are shown, in adapter order. cancelCollect
     * looks records up here by the adapter position.
     */
    private List<LyricsCollect> collects;

    private void initViews(){
        setupToolbar();
        setupRecyclerView();
        setupAd();
    }

    /**
     * The position captured here is the long-pressed row, which cancelCollect later uses directly
     * as an index into collects.
     */
    private void showCancelDialog(final int position){
        new MaterialDialog.Builder(this)
                .a(getResources().getColor(R.color.colorPrimary))
                .c("确定")
                .a("提示")
                .b("取消收藏该歌词？")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        cancelCollect(position);
                    }
                })
                .e("取消")
                .c();

    }

    /**
     * No extras are needed, because loadCollects reads the user from AccountManager itself.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, LyricsCollectActivity.class));
    }

    /**
     * Fetches one page of saved records. With refresh true, the records already held in collects
     * are replaced by this page; with false, the page is appended after them.
     */
    private void loadCollects(final boolean refresh){
        if (refresh && adapter.j()==0){
            recyclerView.c();
        }

        MyUser user= AccountManager.getUser(this);
        // With no signed-in user there is nothing to fetch, so the screen closes without sending a
        // request.
        if (user==null){
            ToastUtils.show(this,"未登录~");
            finish();
        }else {
            Map<String,String> params=new HashMap<>();
            params.put("userId",user.getObjectId());
            params.put("size",String.valueOf(15));
            params.put("page",String.valueOf(page));
            HttpClient.request(ApiConfig.LYRICS_COLLECT_LIST_URL, null, params, new ApiListCallback<LyricsCollect>() {
                @Override
                public void onSuccess(List<LyricsCollect> object) {
                    List<Lyrics2> lyrics=new ArrayList<>();

                    // collects is created on the first successful response, so it stays null until
                    // then; cancelCollect checks for that case.
                    if (collects==null){
                        collects=new ArrayList<>();
                    }

                    // Clearing on refresh means that afterwards collects holds only the records
                    // from the page just loaded.
                    if (refresh){
                        collects.clear();
                    }

                    // Records whose lyrics are null are kept out of both collects and the list.
                    for (LyricsCollect collect:object){
                        if (collect!=null && collect.getLyrics()!=null){
                            collects.add(collect);
                            lyrics.add(collect.getLyrics());
                        }
                    }

                    // The counter advances on every successful response, even one that had no
                    // record with lyrics.
                    page++;
                    if (lyrics.isEmpty()){
                        recyclerView.b();
                    }
                    recyclerView.d();
                    if (refresh){
                        adapter.i();
                    }
                    adapter.a(lyrics);
                    adapter.e();
                }

                @Override
                public void onError(ApiError error) {
                    // Responses can arrive after the user has left, so the isFinishing check keeps
                    // a closing screen's views from being updated.
                    if (!isFinishing()){
                        ToastUtils.show(LyricsCollectActivity.this,error.getMessage());
                        adapter.b();
                        if (adapter.j()==0){
                            recyclerView.a();
                        }
                    }
                }
            });
        }
    }

    private void setupAd(){
        if (AdSwitch.shouldShowAd()){
            FrameLayout container=(FrameLayout)findViewById(R.id.lyrics_collect_layout_ad);
            adView=new BannerAdView(this);
            container.addView(adView);
        }
    }

    private void cancelCollect(final int position){
        // Rejects any position collects cannot index, without contacting the server. Examples: a
        // long press before the first load succeeded, when collects is still null, or position 3
        // when only 3 records are held.
        if (collects==null || collects.isEmpty() || position<0 || position>=collects.size()){
            ToastUtils.show(this,"取消收藏出现意外了~");
            return;
        }

        Map<String,String> params=new HashMap<>();
        // The server receives the id of the saved record, not the id of the lyrics.
        params.put("lyricsCollectId",collects.get(position).getObjectId());
        HttpClient.request(ApiConfig.LYRICS_COLLECT_CANCEL_URL, null, params, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void object) {
                if (!isFinishing()) {
                    ToastUtils.show(LyricsCollectActivity.this, "成功取消收藏");

                    //移除被取消收藏的歌词
                    adapter.a(collects.get(position).getLyrics());
                    // Removing the record at the same position keeps collects indexed like the
                    // rows that remain. It must come after the lyrics lookup above, which reads
                    // this same index.
                    collects.remove(position);
                    adapter.e();
                }
            }

            @Override
            public void onError(ApiError error) {
                if (!isFinishing()){
                    ToastUtils.show(LyricsCollectActivity.this,error.getMessage());
                }
            }
        });
    }


    private void setupRecyclerView(){
        recyclerView=(EasyRecyclerView)findViewById(R.id.lyrics_collect_list);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new LyricsAdapter(this);
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setProgressView(R.layout.layout_loading);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page is reset before the request, so a refresh fetches page 0 rather than the
                // page after the last one loaded.
                page=0;
                loadCollects(true);
            }
        });

        //setup empty view
        View emptyView=LayoutInflater.from(this).inflate(R.layout.layout_loading_empty,recyclerView,false);
        recyclerView.setEmptyView(emptyView);

        //setup error view
        View errorView= LayoutInflater.from(this).inflate(R.layout.layout_loading_error,recyclerView,false);
        errorView.findViewById(R.id.loading_error_btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads as a refresh, so any records already held are replaced.
                loadCollects(true);
            }
        });
        recyclerView.setErrorView(errorView);

        adapter.a(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LyricsDetailActivity.start(LyricsCollectActivity.this, (Lyrics2) adapter.j(position));
            }
        });

        //删除收藏
        adapter.a(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                showCancelDialog(position);
                return true;
            }
        });

        //加载更多
        adapter.a(R.layout.layout_load_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void a() {
                // Appends the next page; page already points one past the last page that loaded.
                loadCollects(false);
            }

            @Override
            public void b() {

            }
        });

        //没有更多
        adapter.g(R.layout.layout_no_more);

        //加载更多失败
        adapter.a(R.layout.layout_load_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                adapter.c();
            }
        });
    }

    private void setupToolbar(){
        Toolbar toolbar=(Toolbar)findViewById(R.id.lyrics_collect_layout_toolbar);
        toolbar.setTitle("我的歌词收藏");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics_collect);
        // setupRecyclerView inside initViews creates recyclerView and adapter, and loadCollects
        // uses both on its first line, so views must be built before the first load.
        initViews();

        // The first load runs with refresh true, so collects starts out holding only page 0.
        loadCollects(true);
    }

    @Override
    protected void onDestroy() {
        // adView exists only if the ad switch was on in setupAd, hence the null check. It is
        // destroyed before the activity itself is torn down.
        if (adView!=null){
            adView.destroy();
        }
        super.onDestroy();
    }
}

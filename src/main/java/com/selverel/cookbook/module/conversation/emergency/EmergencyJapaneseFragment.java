/*
 * Shows the emergency sentence list and plays each sentence's audio. onCreateView wires the views
 * and starts loadSentences, which reads EmergencyJapaneseCache and also requests the server list,
 * saving it to the cache; it adds a banner ad when AdSwitch allows. Tapping a row plays its saved
 * voice file, or downloads the file, records the local path on the entity and in the cache, then
 * plays it. Pull-to-refresh asks for confirmation, then clears the cache and refills the list from
 * the server. onDestroy stops the download and releases the player, and onPause pauses audio.
 */
package com.selverel.cookbook.module.conversation.emergency;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.api.ApiConfig;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.BannerAdView;
import com.alsania.base.common.util.StorageUtils;
import com.alsania.base.common.util.ToastUtils;
import com.alsania.base.download.Downloader;
import com.alsania.base.http.HttpClient;
import com.alsania.japanese.word.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class EmergencyJapaneseFragment extends BaseFragment {

    private static final String logTag = EmergencyJapaneseFragment.class.getSimpleName();

    private EasyRecyclerView recyclerView;

    private EmergencyJapaneseAdapter adapter;
    private BannerAdView adView;

    private PageTipsView tipsView;
    private View downloadTips;

    /**
     * Holds the single audio download in progress. A new tap unsubscribes it before starting
     * another, so only the last tapped sentence plays once its download finishes.
     */
    private Subscriber<String> downloadSubscriber;

    public static EmergencyJapaneseFragment newInstance() {
        return new EmergencyJapaneseFragment();
    }

    private void initAd(View view) {
        // The banner view is built only when ads are on; otherwise adView stays null, which
        // onDestroy checks before destroying it.
        if (AdSwitch.isAdEnabled()) {
            FrameLayout adContainer = (FrameLayout) view.findViewById(R.id.emergency_japanese_layout_ad);
            adView = new BannerAdView(getActivity());
            adContainer.addView(adView);
        }
    }

    private void playSentence(EmergencyJapanese sentence) {
        // Plays from disk only when the path is set and names a readable regular file. An empty
        // path, a deleted file or a directory all fall through to downloadAndPlay.
        if (!TextUtils.isEmpty(sentence.getVoiceLocalUri())) {
            File file = new File(sentence.getVoiceLocalUri());
            if (file.exists() && file.isFile() && file.canRead()) {
                AudioPlayer.getInstance().play(sentence.getVoiceLocalUri());
            } else {
                downloadAndPlay(sentence);
            }
        } else {
            downloadAndPlay(sentence);
        }
    }

    private void initViews(View view) {
        recyclerView = (EasyRecyclerView) view.findViewById(R.id.emergency_japanese_list);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimary,
                R.color.colorPrimaryDark, R.color.colorAccent);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new EmergencyJapaneseAdapter(getContext());
        recyclerView.setAdapterWithProgress(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                EmergencyJapanese sentence = adapter.j(position);
                playSentence(sentence);
            }
        });

        // A pull does not reload directly; it opens a confirmation dialog whose cancel and dismiss
        // handlers turn the spinner off again.
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showRefreshDialog();
            }
        });

        tipsView = (PageTipsView) view.findViewById(R.id.emergency_japanese_tips);
        tipsView.setOnRetryClickListener(new PageTipsView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry reruns loadSentences from the start, which shows the loading tip again.
                loadSentences();
            }
        });

        downloadTips = view.findViewById(R.id.emergency_japanese_layout_download_tips);
    }

    private void downloadAndPlay(final EmergencyJapanese sentence) {
        // Cancel the previous download and show the download tips
        if (downloadSubscriber != null && !downloadSubscriber.isUnsubscribed()) {
            downloadSubscriber.unsubscribe();
        }
        // The download tip stays visible until onNext or onError hides it.
        downloadTips.setVisibility(View.VISIBLE);

        // The audio goes into a sentence folder under the directory StorageUtils returns, and
        // Downloader receives the sentenceId along with it.
        File cacheFile = StorageUtils.getCacheDir(getContext(), true);
        File sentenceDir = new File(cacheFile.getAbsolutePath(), "sentence");

        downloadSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(String s) {
                downloadTips.setVisibility(View.GONE);

                // An empty path is ignored: nothing is saved or played, though the tip has already
                // been hidden.
                if (!TextUtils.isEmpty(s)) {
                    Log.i(logTag, s);
                    // Save the uri
                    sentence.setVoiceLocalUri(s);
                    // Persisting the path lets playSentence find the file on the next tap and skip
                    // the download.
                    EmergencyJapaneseCache.update(sentence);
                    AudioPlayer.getInstance().play(s);
                }
            }

            @Override
            public void onError(Throwable e) {
                downloadTips.setVisibility(View.GONE);
                ToastUtils.show(getContext(), "音频资源下载失败，请重试~");
            }
        };

        Downloader.download(sentence.getVoiceNetUri(), sentenceDir, sentence.getSentenceId())
                .a(AndroidSchedulers.mainThread()).b(downloadSubscriber);
    }

    /**
     * One callback runs refreshSentences, while the other callback and the dismiss listener stop
     * the spinner. The body text warns that refreshing clears the offline audio cache.
     */
    private void showRefreshDialog() {
        new MaterialDialog.Builder(getContext())
                .a(getResources().getColor(R.color.colorPrimary))
                .c("刷新")
                .e("取消")
                .c(getResources().getColor(R.color.secondary_text))
                .a("温馨提示")
                .b("使用刷新功能有可能改正该句子列表的错误，但只在" +
                        "阿树改正了错误的情况下。因为刷新会清除离线音频缓存，所以请确认" +
                        "后再进行刷新操作。")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        refreshSentences();
                    }
                })
                .b(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        recyclerView.setRefreshing(false);
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        recyclerView.setRefreshing(false);
                    }
                })
                .c();
    }

    private void refreshSentences() {
        HttpClient httpClient = new HttpClient();
        httpClient.requestList(ApiConfig.EMERGENCY_JAPANESE_URL, null, null, EmergencyJapanese.class)
                .c(new Func1<List<EmergencyJapanese>, List<EmergencyJapanese>>() {
                    @Override
                    public List<EmergencyJapanese> call(List<EmergencyJapanese> sentences) {
                        // Clear runs before saveAll so the cache ends up holding exactly the
                        // server list, and stale rows and their saved voice paths are dropped. A
                        // failed request never delivers a list here, so the old cache stays.
                        EmergencyJapaneseCache.clear();
                        EmergencyJapaneseCache.saveAll(sentences);

                        return sentences;
                    }
                })
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Subscriber<List<EmergencyJapanese>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<EmergencyJapanese> sentences) {
                        // The result can arrive after the activity has gone, so the list is
                        // touched only while the activity is still alive.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            adapter.i();
                            adapter.a(sentences);
                            adapter.e();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ToastUtils.show(getContext(), "刷新失败，请重试~");
                        }
                    }
                });
    }

    private void loadSentences() {
        // Show loading tips
        tipsView.showLoading();

        // Get from cache
        Observable<List<EmergencyJapanese>> cacheTask = Observable.a(new Observable.OnSubscribe<List<EmergencyJapanese>>() {
            @Override
            public void call(Subscriber<? super List<EmergencyJapanese>> subscriber) {
                // An empty or null cache completes without emitting anything. A filled cache emits
                // the list once and does not call onCompleted.
                List<EmergencyJapanese> sentences = EmergencyJapaneseCache.loadAll();
                if (sentences == null || sentences.isEmpty()) {
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(sentences);
                }
            }
        });

        // Get from network
        HttpClient httpClient = new HttpClient();
        // Each server list is saved to the cache as it passes through. Unlike refreshSentences,
        // nothing is cleared beforehand.
        Observable<List<EmergencyJapanese>> networkTask = httpClient.requestList(ApiConfig.EMERGENCY_JAPANESE_URL, null, null, EmergencyJapanese.class)
                .a(new Action1<List<EmergencyJapanese>>() {
                    @Override
                    public void call(List<EmergencyJapanese> sentences) {
                        EmergencyJapaneseCache.saveAll(sentences);
                    }
                });

        Observable.a(cacheTask, networkTask)
                .b().b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Subscriber<List<EmergencyJapanese>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<EmergencyJapanese> sentences) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            adapter.a(sentences);
                            adapter.e();

                            // Update the ui state
                            tipsView.hide();

                            // Each time a list arrives, a footer view inflated from layout_no_more
                            // is handed to adapter.b.
                            adapter.b(new RecyclerArrayAdapter.ItemView() {
                                @Override
                                public View onCreateView(ViewGroup parent) {
                                    return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_no_more, parent, false);
                                }

                                @Override
                                public void onBindView(View headerView) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows the error tip, whose retry runs loadSentences again.
                        tipsView.showError();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emergency_japanese, container, false);

        // initViews must run first, because loadSentences uses tipsView and adapter, which
        // initViews assigns.
        initViews(view);
        loadSentences();
        initAd(view);

        return view;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        // Cancel the subscriber if is running
        if (downloadSubscriber != null && !downloadSubscriber.isUnsubscribed()) {
            // Stops a pending download so its callbacks cannot touch the views of a destroyed
            // fragment.
            downloadSubscriber.unsubscribe();
        }

        // The player comes from getInstance, so this release acts on the shared instance that
        // other callers of getInstance also get.
        AudioPlayer.getInstance().release();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing here stops sentence audio when the screen leaves the foreground.
        AudioPlayer.getInstance().pause();
        super.onPause();
    }
}

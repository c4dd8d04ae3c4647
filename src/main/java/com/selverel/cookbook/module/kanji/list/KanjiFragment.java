/*
 * Loads the words of one kanji group, shows them in a list and plays each word's audio on tap.
 * loadKanjiList combines a KanjiCache query with a network request whose results are tagged with
 * the group and stored in the cache. It flattens every Kanji's SingleKanji list into one list for
 * the adapter and keeps the Kanji list in kanjiList. A tap goes through playVoice, which plays a
 * readable local file or falls back to downloadVoice. After a download, the local path is written
 * onto the SingleKanji and its owning Kanji is saved back to the cache, so the next tap plays
 * locally.
 */
package com.selverel.cookbook.module.kanji.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.api.ApiConfig;
import com.selverel.cookbook.module.kanji.data.KanjiCache;
import com.selverel.cookbook.module.kanji.entity.Kanji;
import com.selverel.cookbook.module.kanji.entity.SingleKanji;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.BannerAdView;
import com.alsania.base.common.utils.FileNameUtils;
import com.alsania.base.common.utils.FileUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.download.ResourceDownloader;
import com.alsania.base.http.HttpClient;
import com.alsania.japanese.word.R;

import d.b;
import d.c.e;
import d.f;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class KanjiFragment extends BaseFragment {
    private static final String TAG = KanjiFragment.class.getSimpleName();
    /**
     * Zero-based group index from the fragment arguments, used in the cache query, in the request
     * URL and as the group of each downloaded Kanji.
     */
    private int groupId;

    private PageTipsView tipsView;
    private EasyRecyclerView recyclerView;
    private KanjiListAdapter adapter;
    private BannerAdView adView;
    /**
     * Subscriber of the latest voice download, kept so that a new tap or onDestroy can call f_()
     * on it.
     */
    private f<String> voiceSubscriber;
    /**
     * Made visible when a voice download starts and hidden again in both download handlers.
     */
    private View downloadTipsView;

    /**
     * The Kanji objects last passed through the mapping step of loadKanjiList. downloadVoice
     * searches them to find which Kanji to save after a download; the field is null until that
     * step has run.
     */
    private List<Kanji> kanjiList;

    public static KanjiFragment newInstance(int groupId) {
        KanjiFragment fragment = new KanjiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_KEY_GROUP_ID", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id that newInstance stored, with 0 when the key is absent.
        groupId = getArguments().getInt("INTENT_KEY_GROUP_ID", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emergency_japanese, container, false);
        // initViews must run before loadKanjiList, which calls showLoading() on the tipsView that
        // initViews looks up.
        initViews(view);
        loadKanjiList();
        initAd(view);
        return view;
    }

    private void initAd(View view) {
        if (AdSwitch.isBannerEnabled()) {
            FrameLayout layout = (FrameLayout) view.findViewById(R.id.emergency_japanese_layout_ad);
            adView = new BannerAdView(getActivity());
            layout.addView(adView);
        }
    }

    /**
     * A stored local path is used only if the file still exists, is a regular file and is
     * readable. An empty path and a deleted file both go to downloadVoice, which plays the audio
     * once it arrives.
     */
    private void playVoice(SingleKanji singleKanji) {
        if (!TextUtils.isEmpty(singleKanji.getLocalVoice())) {
            // 已经下载过语音
            File voice = new File(singleKanji.getLocalVoice());
            if (voice.exists() && voice.isFile() && voice.canRead()) {
                // 语音文件存在，播放
                AudioPlayer.getInstance().play(singleKanji.getLocalVoice());
            } else {
                // 语音文件已经被删除，重新下载
                downloadVoice(singleKanji);
            }
        } else {
            // 没有下载过语音，下载
            downloadVoice(singleKanji);
        }
    }

    private void loadKanjiList() {
        // Every call, including a retry from the tips view, starts from the loading state.
        tipsView.showLoading();
        b.a(
                b.a(new b.a<List<Kanji>>() {
                    @Override
                    public void call(f<? super List<Kanji>> subscriber) {
                        // Cached rows are passed on only when the group query returns a non-empty
                        // list; otherwise the subscriber's a() is called with no list.
                        List<Kanji> kanjiList = KanjiCache.queryByGroup(0, groupId);
                        if (kanjiList != null && !kanjiList.isEmpty()) {
                            subscriber.a_(kanjiList);
                        } else {
                            subscriber.a();
                        }
                    }
                }),
                new HttpClient().getList(ApiConfig.KANJI_URL + "/" + groupId + "/30", null, null, Kanji.class)
                        .a(new d.c.b<List<Kanji>>() {
                            @Override
                            public void call(List<Kanji> kanjis) {
                                // Stamps each downloaded Kanji with this group before
                                // KanjiCache.saveAll, so a later queryByGroup for the same id can
                                // find them.
                                for (Kanji kanji : kanjis) {
                                    kanji.setGroup(groupId);
                                }
                                KanjiCache.saveAll(kanjis);
                            }
                        })
        )
                .c(new e<List<Kanji>, List<SingleKanji>>() {
                    @Override
                    public List<SingleKanji> a(List<Kanji> kanjis) {
                        // Kept for downloadVoice, which saves back the Kanji that owns a newly
                        // downloaded voice.
                        kanjiList = kanjis;

                        List<SingleKanji> result = new ArrayList<SingleKanji>();

                        for (Kanji kanji : kanjis) {
                            // A Kanji with a null or empty SingleKanji list adds nothing. For
                            // example, Kanji holding 3, 0 and 2 words give a flat list of 5, in
                            // order.
                            if (kanji.getSingleKanjiList() != null &&
                                    !kanji.getSingleKanjiList().isEmpty()) {
                                for (SingleKanji singleKanji : kanji.getSingleKanjiList()) {
                                    result.add(singleKanji);
                                }
                            }
                        }
                        return result;
                    }
                })
                .b()
                .b(d.g.a.c())
                .a(d.a.b.a.a())
                .b(new f<List<SingleKanji>>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a_(List<SingleKanji> japanWords) {
                        // The result can arrive after the host activity is gone or finishing; in
                        // that case the views are left untouched.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        adapter.a(japanWords);
                        adapter.e();
                        tipsView.hide();
                        // Hands the adapter an object whose a(ViewGroup) inflates layout_no_more;
                        // this runs only after the data has been set.
                        adapter.b(new com.jude.easyrecyclerview.a.d.b() {
                            @Override
                            public View a(ViewGroup parent) {
                                return LayoutInflater.from(parent.getContext())
                                        .inflate(R.layout.layout_no_more, parent, false);
                            }

                            @Override
                            public void a(View headerView) {

                            }
                        });
                    }

                    @Override
                    public void a(Throwable throwable) {
                        // Shows the error state, whose retry button calls loadKanjiList again.
                        tipsView.showError();
                        Log.i(TAG, "");
                    }
                });
    }

    private void initViews(View view) {
        recyclerView = (EasyRecyclerView) view.findViewById(R.id.emergency_japanese_list);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorAccent);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new KanjiListAdapter(getContext());
        recyclerView.setAdapterWithProgress(adapter);
        // The object that adapter.j returns for the tapped position is cast to SingleKanji and
        // passed to playVoice.
        adapter.a(new com.jude.easyrecyclerview.a.d.d() {
            @Override
            public void a(int position) {
                // 单词被点击的时候，播放文字语音
                playVoice((SingleKanji) adapter.j(position));
            }
        });

        tipsView = (PageTipsView) view.findViewById(R.id.emergency_japanese_tips);
        tipsView.setOnRetryClickListener(new PageTipsView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // 重试
                loadKanjiList();
            }
        });
        // Looked up here so that downloadVoice can toggle its visibility.
        downloadTipsView = view.findViewById(R.id.emergency_japanese_layout_download_tips);
    }

    private void downloadVoice(final SingleKanji singleKanji) {
        // The field holds only one subscriber, so an earlier one whose c() is false gets f_()
        // before it is overwritten.
        if (voiceSubscriber != null && !voiceSubscriber.c()) {
            voiceSubscriber.f_();
        }
        downloadTipsView.setVisibility(View.VISIBLE);
        File cacheDir = FileUtils.getCacheDir(getContext(), true);
        // Files go under a kanji subfolder of the cache directory, named by
        // FileNameUtils.getFileName from the voice URL.
        File voiceDir = new File(cacheDir.getAbsolutePath(), "kanji");
        voiceSubscriber = new f<String>() {
            @Override
            public void a() {

            }

            @Override
            public void a_(String s) {
                downloadTipsView.setVisibility(View.GONE);
                // An empty path leaves the SingleKanji and the cache unchanged and plays nothing;
                // the tips view is hidden either way.
                if (!TextUtils.isEmpty(s)) {
                    Log.i(TAG, s);
                    // 下载成功
                    singleKanji.setLocalVoice(s);

                    // 保存更新后的数据，标记音频已经下载，下次用本地的
                    for (Kanji kanji : kanjiList) {
                        if (kanji.getSingleKanjiList() == null) {
                            continue;
                        }
                        for (SingleKanji singleKanj : kanji.getSingleKanjiList()) {
                            if (singleKanj == singleKanji) {
                                // 保存包含该字的数据
                                KanjiCache.save(kanji);
                                break;
                            }
                        }
                    }

                    // 本地有文件，播放
                    AudioPlayer.getInstance().play(s);
                }
            }

            @Override
            public void a(Throwable throwable) {
                // Hides the progress view before the toast, so a failed download does not leave it
                // showing; the next tap starts a new download.
                downloadTipsView.setVisibility(View.GONE);
                // 出错了，显示一下
                ToastUtils.show(getContext(), "音频资源下载失败，请重试~");
            }
        };
        ResourceDownloader.download(singleKanji.getVoice(), voiceDir, FileNameUtils.getFileName(singleKanji.getVoice()))
                .a(d.a.b.a.a())
                .b(voiceSubscriber);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Calls f_() on a download subscriber whose c() is still false before the audio player is
        // released.
        if (voiceSubscriber != null && !voiceSubscriber.c()) {
            voiceSubscriber.f_();
        }
        // Releases the player from AudioPlayer.getInstance(), the same instance that playVoice and
        // downloadVoice use.
        AudioPlayer.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses playback whenever the fragment leaves the foreground.
        AudioPlayer.getInstance().pause();
        super.onPause();
    }
}

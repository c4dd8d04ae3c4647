/*
 * Looks up words for one typed kanji and plays their audio on tap. search() checks the keyword
 * against lastKeyword and pendingSearch, then shows a progress dialog and combines a KanjiCache
 * keyword query with a network request. It flattens every Kanji's SingleKanji list into one list
 * for the adapter. The text watcher clears the list and sets pendingSearch whenever the field is
 * emptied, so the same keyword can be searched again. Voice handling follows the group list
 * screen, except that a downloaded path is stored only on the SingleKanji and not saved to the
 * cache.
 */
package com.selverel.cookbook.module.kanji.search;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.api.ApiConfig;
import com.selverel.cookbook.module.kanji.data.KanjiCache;
import com.selverel.cookbook.module.kanji.entity.Kanji;
import com.selverel.cookbook.module.kanji.entity.SingleKanji;
import com.selverel.cookbook.module.kanji.list.KanjiListAdapter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.BannerAdView;
import com.alsania.base.common.utils.FileNameUtils;
import com.alsania.base.common.utils.FileUtils;
import com.alsania.base.common.utils.KeyboardUtils;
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

public class KanjiSearchFragment extends BaseFragment {
    private static final String TAG = KanjiSearchFragment.class.getSimpleName();
    private EasyRecyclerView recyclerView;
    private KanjiListAdapter adapter;
    private BannerAdView adView;
    /**
     * Subscriber of the latest voice download. It is replaced on each download, and onDestroy
     * calls f_() on it if its c() is false.
     */
    private f<String> voiceSubscriber;
    private View downloadTipsView;
    /**
     * Set inside search() as the request's subscriber, so that onDestroy can reach it.
     */
    private f<List<SingleKanji>> searchSubscriber;
    /**
     * Dialog of the latest search, kept for onDestroy; the result handlers dismiss it through
     * their own captured reference.
     */
    private ProgressDialog searchDialog;

    private EditText searchEdit;
    private TextView noResultView;

    /**
     * Keyword of the last search started. Because search() never runs with an empty keyword, the
     * first non-empty input always searches.
     */
    private String lastKeyword = "";
    /**
     * Set when the field is emptied; it forces the next search even when the keyword equals
     * lastKeyword.
     */
    private boolean pendingSearch = false;

    public static KanjiSearchFragment newInstance() {
        KanjiSearchFragment fragment = new KanjiSearchFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kanji_search, container, false);
        initViews(view);
        initAd(view);
        return view;
    }

    private void initAd(View view) {
        if (AdSwitch.isBannerEnabled()) {
            FrameLayout layout = (FrameLayout) view.findViewById(R.id.kanji_search_layout_ad);
            adView = new BannerAdView(getActivity());
            layout.addView(adView);
        }
    }

    /**
     * Same choice as in KanjiFragment: an existing, readable local file is played, and otherwise
     * the voice is downloaded.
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

    private void search() {
        final String keyword = searchEdit.getText().toString();
        // An empty field only shows a toast; no state changes.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(getContext(), "请输入需要查找的汉字~");
        } else {
            // 关闭键盘
            KeyboardUtils.hideKeyboard(getActivity());
            // Searching 山 twice in a row runs only once, but clearing the field in between sets
            // pendingSearch, so the second 山 runs too. lastKeyword is updated before the request
            // starts, so the skip applies whether that request succeeds or fails.
            if (!keyword.equals(lastKeyword) || pendingSearch) {
                lastKeyword = keyword;
                pendingSearch = false;

                // Hides the no-result text left by the previous search; the result handler shows
                // it again only for an empty result.
                noResultView.setVisibility(View.GONE);
                final ProgressDialog dialog = new ProgressDialog(getContext());
                dialog.setMessage("正在查找中，请稍后...");
                // The user cannot cancel it; the result or error handler dismisses it, or
                // onDestroy does once the activity is finishing.
                dialog.setCancelable(false);
                dialog.show();
                searchDialog = dialog;
                b.a(
                        b.a(new b.a<List<Kanji>>() {
                            @Override
                            public void call(f<? super List<Kanji>> subscriber) {
                                // Cached rows are passed on only when the keyword query returns a
                                // non-empty list; otherwise a() is called with no list.
                                List<Kanji> kanjiList = KanjiCache.queryByKeyword(0, keyword);
                                if (kanjiList != null && !kanjiList.isEmpty()) {
                                    subscriber.a_(kanjiList);
                                } else {
                                    subscriber.a();
                                }
                            }
                        }),
                        new HttpClient().getList(ApiConfig.KANJI_URL + "/" + keyword, null, null, Kanji.class)
                )
                        .c(new e<List<Kanji>, List<SingleKanji>>() {
                            @Override
                            public List<SingleKanji> a(List<Kanji> kanjis) {
                                List<SingleKanji> result = new ArrayList<SingleKanji>();

                                // A Kanji whose SingleKanji list is null or empty adds nothing to
                                // the flat list.
                                for (Kanji kanji : kanjis) {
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
                        .b(searchSubscriber = new f<List<SingleKanji>>() {
                            @Override
                            public void a() {

                            }

                            @Override
                            public void a_(List<SingleKanji> japanWords) {
                                // Skips the view updates once the host activity is gone or
                                // finishing; the dialog is then left to onDestroy.
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                dialog.dismiss();
                                // A null or empty result shows the no-result text, and the adapter
                                // calls below run either way.
                                if (japanWords == null || japanWords.isEmpty()) {
                                    noResultView.setVisibility(View.VISIBLE);
                                }
                                // 清除之前的数据
                                adapter.i();
                                // 设置新的数据
                                adapter.a(japanWords);
                                adapter.e();
                            }

                            @Override
                            public void a(Throwable throwable) {
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                dialog.dismiss();
                                // On failure the adapter is not touched and only a toast is shown.
                                ToastUtils.show(getContext(), "网络出现点问题，请稍后再试~");
                            }
                        });
            }
        }
    }

    private void initViews(View view) {
        recyclerView = (EasyRecyclerView) view.findViewById(R.id.kanji_search_list);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorAccent);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new KanjiListAdapter(getContext());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.a(new com.jude.easyrecyclerview.a.d.d() {
            @Override
            public void a(int position) {
                // 单词被点击的时候，播放文字语音
                playVoice((SingleKanji) adapter.j(position));
            }
        });

        downloadTipsView = view.findViewById(R.id.kanji_search_layout_download_tips);

        searchEdit = (EditText) view.findViewById(R.id.kanji_search_edt_search);
        // Limits input to at most one char, so every keyword is a single char.
        searchEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, but only an empty field clears the list, so typing a new
                // character keeps the old list until a search runs.
                if (s.toString().isEmpty()) {
                    // 清空数据
                    adapter.i();
                    adapter.e();

                    pendingSearch = true;
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the keyboard search action and consumes it by returning true; other
                // actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                        ToastUtils.show(getContext(), "请输入需要查找的汉字~");
                    } else {
                        search();
                    }
                    return true;
                }
                return false;
            }
        });
        // The button does no emptiness check of its own; search() does it.
        view.findViewById(R.id.kanji_search_btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        noResultView = (TextView) view.findViewById(R.id.kanji_search_txt_no_result_tips);
    }

    /**
     * Same download flow as in KanjiFragment, including the f_() call on a previous subscriber
     * whose c() is false.
     */
    private void downloadVoice(final SingleKanji singleKanji) {
        if (voiceSubscriber != null && !voiceSubscriber.c()) {
            voiceSubscriber.f_();
        }
        downloadTipsView.setVisibility(View.VISIBLE);
        File cacheDir = FileUtils.getCacheDir(getContext(), true);
        // Uses the same kanji subfolder of the cache directory as the group list screen, so a
        // given voice URL maps to the same file on both screens.
        File voiceDir = new File(cacheDir.getAbsolutePath(), "kanji");
        voiceSubscriber = new f<String>() {
            @Override
            public void a() {

            }

            @Override
            public void a_(String s) {
                downloadTipsView.setVisibility(View.GONE);
                // 下载成功
                singleKanji.setLocalVoice(s);
                if (!TextUtils.isEmpty(s)) {
                    // 本地有文件，播放
                    AudioPlayer.getInstance().play(s);
                }
            }

            @Override
            public void a(Throwable throwable) {
                // Hides the progress view before the toast; the next tap tries the download again.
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
        if (voiceSubscriber != null && !voiceSubscriber.c()) {
            voiceSubscriber.f_();
        }
        // Calls f_() on a search subscriber whose c() is still false, in the same way as for the
        // voice subscriber.
        if (searchSubscriber != null && !searchSubscriber.c()) {
            searchSubscriber.f_();
        }
        // Dismisses a dialog that is still showing, including one whose result arrived while the
        // activity was finishing and so skipped its own dismiss.
        if (searchDialog != null && searchDialog.isShowing()) {
            searchDialog.dismiss();
        }
        // Releases the player from AudioPlayer.getInstance(), the instance shared by playVoice and
        // downloadVoice.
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

/*
 * Shows the sentences of one conversation group in a list and plays each sentence's audio on tap.
 * loadSentences draws on two sources: rows stored by JapaneseConversationDao and the remote list
 * at ApiConfig.CONVERSATION_URL. Remote rows are stamped with groupId and saved so later visits
 * can read them locally. A pull-to-refresh asks for confirmation, after which loadRemoteSentences
 * deletes the group's stored rows and saves a fresh copy. Audio comes from voiceLocalUri when that
 * file is readable; otherwise downloadVoice fetches voiceNetUri, records the local path through
 * the DAO and plays it.
 */
package com.selverel.cookbook.module.conversation.common;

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
import com.selverel.cookbook.module.config.ApiConfig;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.BannerAdView;
import com.alsania.base.common.utils.FileNameUtils;
import com.alsania.base.common.utils.FileUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.download.Downloader;
import com.alsania.base.http.HttpClient;
import com.alsania.japanese.word.R;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description: 常用日语会话Fragment
 */

public class JapaneseConversationFragment extends BaseFragment {

    private static final String TAG = JapaneseConversationFragment.class.getSimpleName();

    private JapaneseConversationAdapter adapter;
    private EasyRecyclerView recyclerView;
    /**
     * The group whose sentences are shown, read from the fragment arguments in onCreate.
     */
    private  int groupId;
    /**
     * This stays null when ads are disabled, which is why onDestroy checks it.
     */
    private BannerAdView adView;
    private PageTipsView tipsView;
    /**
     * Holds the subscriber of the latest voice download, so that the next tap and onDestroy can
     * reach it.
     */
    private Subscriber<String> voiceDownloadSubscriber;
    /**
     * Visible only while a voice download is running; both download callbacks hide it again.
     */
    private View downloadTipsView;
    private static final String INTENT_KEY_GROUP_ID = "INTENT_KEY_GROUP_ID";

    /**
     * The group id goes into the arguments Bundle, which the framework keeps when it recreates the
     * fragment, rather than into a field.
     */
    public static JapaneseConversationFragment newInstance(int groupId) {
        JapaneseConversationFragment fragment = new JapaneseConversationFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_KEY_GROUP_ID, groupId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument falls back to group 0.
        groupId = getArguments().getInt(INTENT_KEY_GROUP_ID, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emergency_japanese, container, false);
        // initView must run before loadSentences, because loadSentences immediately uses tipsView
        // and its callback fills adapter.
        initView(view);
        loadSentences();
        initAdView(view);
        return view;
    }

    private void initAdView(View view) {
        if (AdSwitch.isAdEnabled()) {
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.emergency_japanese_layout_ad);
            adView = new BannerAdView(getActivity());
            frameLayout.addView(adView);
        }
    }

    /**
     *从远程加载会话语句
     */
    private void loadRemoteSentences() {
        // This uses the same URL as loadSentences, CONVERSATION_URL + "/" + groupId + "/20"; for
        // groupId 3 that ends in "/3/20".
        new HttpClient<JapaneseConversation>().getList(ApiConfig.CONVERSATION_URL + "/" + groupId + "/20", null, null,
                JapaneseConversation.class)
                .c(new Func1<List<JapaneseConversation>, List<JapaneseConversation>>() {
                    @Override
                    public List<JapaneseConversation> a(List<JapaneseConversation> con) {
                        // The group's stored rows are removed first so that a refresh replaces the
                        // list instead of appending to it. Those rows are also where downloadVoice
                        // recorded voiceLocalUri, which is the audio cache loss that
                        // showRefreshDialog warns about.
                        JapaneseConversationDao.deleteByGroup(groupId);
                        for (JapaneseConversation conversation : con) {
                            // Each row is stamped with this group so that queryByGroup and
                            // deleteByGroup find it later.
                            conversation.setGroup(groupId);
                        }
                        JapaneseConversationDao.saveAll(con);
                        return con;
                    }
                })
                .b(Schedulers.io())
                .a(AndroidSchedulers.a())
                .b(new Subscriber<List<JapaneseConversation>>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable Throwable) {
                        // A refresh failure only shows a toast with the error message; the list
                        // and tipsView keep their current state.
                        ToastUtils.show(getContext(), Throwable.getMessage());
                    }

                    @Override
                    public void a_(List<JapaneseConversation> conversation) {
                        // The result can arrive after the fragment has left its activity or the
                        // activity is finishing; in that case the list is not touched.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        adapter.i();
                        adapter.a(conversation);
                        adapter.e();
                    }
                });
    }

    /**
     * 先读取本地缓存，没有时再从远程加载
     */
    private void loadSentences() {
        // The loading tip stays up until the list callback hides it or the error callback replaces
        // it with the error view.
        tipsView.showLoading();
        Observable.a(
                Observable.a(new Observable.OnSubscribe<List<JapaneseConversation>>() {
                    @Override
                    public void call(Subscriber<? super List<JapaneseConversation>> subscriber) {
                        // The first source reads the rows stored for this group from the local
                        // DAO.
                        List<JapaneseConversation> conversations = JapaneseConversationDao.queryByGroup(groupId);
                        // A null result and an empty list take the same branch, and no list is
                        // passed to the subscriber on that branch.
                        if (conversations == null || conversations.isEmpty()) {
                            subscriber.a();
                        } else {
                            subscriber.a_(conversations);
                        }
                    }
                }),
                new HttpClient<JapaneseConversation>().getList(ApiConfig.CONVERSATION_URL + "/" + groupId + "/20", null, null,
                        JapaneseConversation.class)
                        .a(new Action1<List<JapaneseConversation>>() {
                            @Override
                            public void call(List<JapaneseConversation> conversations) {
                                // Unlike loadRemoteSentences, this path saves the fetched rows
                                // without deleting the group's existing rows first.
                                for (JapaneseConversation conversation: conversations) {
                                    conversation.setGroup(groupId);
                                }
                                JapaneseConversationDao.saveAll(conversations);
                            }
                        }))
                .b()
                .b(Schedulers.io())
                .a(AndroidSchedulers.a())
                .b(new Subscriber<List<JapaneseConversation>>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(Throwable Throwable) {
                        // The error view's retry button calls loadSentences again; see initView.
                        tipsView.showError();
                        Log.i(TAG, "");
                    }

                    @Override
                    public void a_(List<JapaneseConversation> conversation) {
                        // This applies the same check as in loadRemoteSentences, because a result
                        // arriving after the fragment is detached must not touch the views.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        adapter.a(conversation);
                        adapter.e();
                        tipsView.hide();
                        // The extra item view is inflated from layout_no_more and needs no
                        // binding. This block runs again after each successful load, including
                        // loads started by retry.
                        adapter.b(new RecyclerArrayAdapter.ItemView() {
                            @Override
                            public View a(ViewGroup parent) {
                                return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_no_more, parent, false);
                            }

                            @Override
                            public void a(View headerView) {

                            }
                        });
                    }
                });
    }

    /**
     * Wires up the list, its adapter, the row-tap and pull-to-refresh handlers, the retry button
     * and the download tip view.
     */
    private void initView(View view) {
        recyclerView = (EasyRecyclerView) view.findViewById(R.id.emergency_japanese_list);
        recyclerView.setRefreshingColorResources(
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorAccent
                );
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new JapaneseConversationAdapter(getContext());
        // The list is given the adapter through setAdapterWithProgress, and rows are read back
        // from that same adapter by position.
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void a(int position) {
               // Tapping a row plays that sentence, downloading its audio first if needed.
               JapaneseConversation  conversation = (JapaneseConversation) adapter.j(position);
                playVoice(conversation);
            }
        });
        // Pulling the list down does not reload at once: it opens a confirmation dialog, and the
        // spinner is stopped by that dialog's callbacks.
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
                loadSentences();
            }
        });
        downloadTipsView = view.findViewById(R.id.emergency_japanese_layout_download_tips);
    }

    /**
     * Plays from the local copy only when the stored path is non-empty and points to an existing,
     * readable regular file. For example, if a path was saved but the file was later deleted from
     * storage, the method falls through to downloadVoice.
     */
    private void playVoice(JapaneseConversation conversation) {
        if (!TextUtils.isEmpty(conversation.getVoiceLocalUri())){
            File file = new File(conversation.getVoiceLocalUri());
            if (file.exists() && file.isFile() && file.canRead()) {
                AudioPlayer.getInstance().play(conversation.getVoiceLocalUri());
                return;
            }
        }
        downloadVoice(conversation);
    }

    /**
     * Only one download is tracked at a time. The subscriber of any earlier download still held in
     * voiceDownloadSubscriber is dealt with before the field is replaced.
     */
    private void downloadVoice(final JapaneseConversation conversation) {
        if (voiceDownloadSubscriber != null && !voiceDownloadSubscriber.c()) {
            voiceDownloadSubscriber.f_();
        }
        downloadTipsView.setVisibility(View.VISIBLE);
        File root = FileUtils.getStorageDir(getContext(), true);
        // Audio files go into a "conversation" subfolder of the storage directory returned by
        // FileUtils.
        final File destDir = new File(root.getAbsolutePath(), "conversation");
        voiceDownloadSubscriber = new Subscriber<String>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable Throwable) {
                downloadTipsView.setVisibility(View.GONE);
                ToastUtils.show(getContext(), "音频资源下载失败，请重试~");
            }

            @Override
            public void a_(String path) {
                downloadTipsView.setVisibility(View.GONE);
                // An empty path only hides the tip: nothing is saved and nothing is played.
                if (!TextUtils.isEmpty(path)){
                    Log.i(TAG, path);
                    // Saving the new path through the DAO lets the next tap on this row use
                    // playVoice's local branch instead of downloading again.
                    conversation.setVoiceLocalUri(path);
                    JapaneseConversationDao.save(conversation);
                    AudioPlayer.getInstance().play(path);
                }
            }
        };
        // The file name comes from the conversation id through FileNameUtils.toFileName, so each
        // sentence maps to one file in destDir.
        Downloader.download(conversation.getVoiceNetUri(), destDir, FileNameUtils.toFileName(conversation.getId()))
                .a(AndroidSchedulers.a())
                .b(voiceDownloadSubscriber);
    }

    /**
     * Ad, pending download and audio player are all handled here before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (voiceDownloadSubscriber != null && !voiceDownloadSubscriber.c()) {
            voiceDownloadSubscriber.f_();
        }
        AudioPlayer.getInstance().release();
        super.onDestroy();
    }

    /**
     * Playback pauses whenever the fragment pauses, for example when another screen comes to the
     * front.
     */
    @Override
    public void onPause() {
        AudioPlayer.getInstance().pause();
        super.onPause();
    }

    /**
     * Refreshing happens only through the callback that calls loadRemoteSentences. The other
     * callback and the dismiss listener turn off the spinner started by the pull gesture.
     */
    private void showRefreshDialog() {
        new MaterialDialog.Builder(getContext())
                .a(getResources().getColor(R.color.colorPrimary))
                .c("刷新")
                .e("取消")
                .c(getResources().getColor(R.color.secondary_text))
                .a("温馨提示")
                .b("使用刷新功能有可能改正该句子列表的错误，" +
                        "但只在阿木改正了错误的情况下。" +
                        "因为刷新会清除离线音频缓存，所以请确认后再进行刷新操作。")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void a(MaterialDialog materialDialog, DialogAction dialogAction) {
                        loadRemoteSentences();
                    }
                })
                .b(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void a(MaterialDialog materialDialog, DialogAction dialogAction) {
                        recyclerView.setRefreshing(false);
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // The dismiss listener also stops the spinner when the dialog is closed
                        // without pressing either button.
                        recyclerView.setRefreshing(false);
                    }
                })
                .c();
    }

}

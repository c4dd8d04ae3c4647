/*
 * Lists the words collected under the current recite plan's word book, and lets the user open a
 * word's detail dialog or remove it from the collection. onCreateView must set up the tips view
 * and the list adapter before loadWords runs, because the load and its callbacks use both fields.
 * The loaded list flows from WordRepository through the callbacks held in subscriber into the
 * adapter. tipsView switches between loading, empty and hidden. A tap opens WordDetailDialog; a
 * long press asks for confirmation, and removeWord then uncollects the word in the repository and
 * makes the matching adapter calls.
 */
package com.selverel.cookbook.module.word.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.f;
import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.module.word.data.RecitePlanManager;
import com.selverel.cookbook.module.word.data.WordRepository;
import com.selverel.cookbook.module.word.common.WordDetailDialog;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.entity.Word;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.alsania.base.BaseFragment;
import com.alsania.base.common.utils.DensityUtils;
import com.alsania.japanese.word.R;

import d.f_2;

import java.util.List;

public class WordCollectFragment extends BaseFragment {

    private EasyRecyclerView recyclerView;

    private WordCollectAdapter adapter;

    private PageTipsView tipsView;

    /**
     * Kept so onDestroy can reach it; only loadWords sets it, so it stays null if the view was
     * never created.
     */
    private f_2<List<Word>> subscriber;

    public static Fragment newInstance() {
        return new WordCollectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initViews assigns tipsView and adapter, and loadWords and its callbacks
        // use both right away.
        View view = inflater.inflate(R.layout.fragment_word_collect, container, false);
        initViews(view);
        loadWords();
        return view;
    }

    /**
     * position is captured at the long press and used unchanged on confirm; the only callback
     * registered on the builder calls removeWord with it.
     */
    private void showRemoveDialog(final int position) {
        f.a_2 builder = new f.a_2(getContext());
        builder.a(getResources().getColor(R.color.colorPrimary))
                .c("确定")
                .a("卡卡君提示")
                .b("是否取消收藏该单词？")
                .a(new f.k() {
                    @Override
                    public void a(f dialog, com.afollestad.materialdialogs.b_2 which) {
                        removeWord(position);
                    }
                }).e("取消")
                .c();
    }

    private void initViews(View view) {
        initTipsView(view);
        initRecyclerView(view);
    }

    private void loadWords() {
        // The loading state stays up until one of the callbacks below replaces it with the list or
        // the empty tips.
        tipsView.showLoading();
        // load the collected words off the main thread and deliver them on the main thread
        d.b_2<List<Word>> observable = d.b_2.<List<Word>>a(new d.b_2.a_2<List<Word>>() {
            @Override
            public void call(f_2<? super List<Word>> subscriber) {
                // The plan is read inside call, so the word book id is whatever the plan holds
                // when the load runs; the arguments 10000 and 0 are passed to the repository as
                // they stand.
                RecitePlan recitePlan = RecitePlanManager.getInstance().getRecitePlan();
                List<Word> words=WordRepository.getInstance().getCollectedWords(recitePlan.getWordBookId(), 10000, 0);
                subscriber.a_(words);
                subscriber.a();
            }
        }).b(d.g.a_2.c())
                .a(d.a.b.a_2.a());

        subscriber = new f_2<List<Word>>() {
            @Override
            public void a() {

            }

            // Any failure during the load ends on the empty tips, the same screen as an empty
            // collection.
            @Override
            public void a(Throwable e) {
                tipsView.showEmpty();
            }

            @Override
            public void a_(List<Word> words) {
                // A null or empty list falls to the else branch; only a non-empty list reaches the
                // adapter and hides the tips.
                if (words != null && !words.isEmpty()) {
                    adapter.a(words);
                    adapter.e();
                    tipsView.hide();
                } else {
                    tipsView.showEmpty();
                }
            }
        };
        observable.b((f_2) subscriber);
    }

    /**
     * The word is read from the adapter first, so it matches the tapped position. The repository
     * is updated before the adapter calls, which use the same position. The empty tips appear once
     * adapter.j() is zero or below.
     */
    private void removeWord(int position) {
        Word word=adapter.j(position);
        WordRepository.getInstance().uncollectWord(word);

        adapter.h(position);
        adapter.e();

        if(adapter.j()<=0){
            tipsView.showEmpty();
        }
    }

    private void initTipsView(View view) {
        tipsView = view.findViewById(R.id.word_collect_layout_tips);
        // Set once here and reused by every path that calls showEmpty.
        tipsView.setEmptyTips(R.mipmap.ic_launcher, "这里空空如也~", "您还没有收藏任何单词哦~");
    }

    /**
     * word is final, so the dialog gets the instance at this position at the moment of the tap.
     */
    private void showWordDialog(int position) {
        final Word word = adapter.j(position);
        WordDetailDialog dialog = new WordDetailDialog(getContext(), word);
        dialog.setListener(new WordDetailDialog.WordEditListener() {
            @Override
            public void onEasy(Word word) {

            }

            @Override
            public void onContinue(Word newWord) {
                // the word may have been uncollected inside the dialog
                if (newWord != null) {
                    // Runs only when the dialog hands back a word and the repository no longer
                    // reports it as collected. Any exception from the adapter calls is printed and
                    // swallowed, so this callback never throws.
                    if (!WordRepository.getInstance().isCollected(newWord)) {
                        try {
                            adapter.a(newWord);
                            adapter.e();
                            if (adapter.j() == 0) {
                                tipsView.showEmpty();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    private void initRecyclerView(View view) {
        recyclerView = (EasyRecyclerView) view.findViewById(R.id.word_collect_list);
        recyclerView.setRefreshingColorResources(
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorAccent);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The divider is drawn in the divider colour, 1 dp thick, converted to pixels by
        // DensityUtils.dip2px.
        com.c.a.b_2 divider = new com.c.a.b_2.a_2(getContext()).a(getResources().getColor(R.color.divider)).d(DensityUtils.dip2px(getContext(), 1.0F)).b();
        recyclerView.a(divider);

        adapter = new WordCollectAdapter(getContext());
        recyclerView.setAdapterWithProgress(adapter);
        // A tap on an item opens the detail dialog for that position.
        adapter.a(new com.jude.easyrecyclerview.a.d_2.d_3() {
            @Override
            public void a(int position) {
                showWordDialog(position);
            }
        });

        // A long press opens the remove confirmation and returns true.
        adapter.a(new com.jude.easyrecyclerview.a.d_2.e_2() {
            @Override
            public boolean a(int position) {
                showRemoveDialog(position);
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscriber is null when onCreateView never ran; f_() is called only when c() returns
        // false.
        if (subscriber != null && !subscriber.c()) {
            subscriber.f_();
        }
    }
}

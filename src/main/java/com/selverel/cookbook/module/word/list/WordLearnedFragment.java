/*
 * Lists the words that queryLearnedWords returns for the current plan's word book, drops any whose
 * familiarity is 5, and lets a long press set a word's familiarity to 5 after confirmation.
 * onCreateView sets up the tips view and the list, then starts loadWords. The query and the
 * filtering both run on an IO thread, and the main-thread subscriber either fills the adapter or
 * shows the empty tips. The confirm callback saves the word to the repository before passing its
 * position to the adapter. onDestroy unsubscribes the stored subscriber.
 */
package com.selverel.cookbook.module.word.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.module.word.data.RecitePlanManager;
import com.selverel.cookbook.module.word.data.WordRepository;
import com.selverel.cookbook.module.word.collect.WordAdapter;
import com.selverel.cookbook.module.word.common.WordDetailDialog;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.entity.Word;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.alsania.base.BaseFragment;
import com.alsania.base.common.utils.DensityUtils;
import com.alsania.japanese.word.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class WordLearnedFragment extends BaseFragment{

    private EasyRecyclerView recyclerView;
    private WordAdapter adapter;
    private PageTipsView tipsView;

    /**
     * Held so onDestroy can cancel delivery; reassigned each time loadWords runs.
     */
    private Subscriber<List<Word>> subscription;

    public static Fragment newInstance(){
        return  new WordLearnedFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_collect, container, false);

        initViews(view);
        loadWords();

        return view;
    }

    /**
     * The captured position is read only when the dialog invokes the callback, so it refers to the
     * item that was long-pressed.
     */
    private void showUnmarkDialog(final int position){
        new MaterialDialog.Builder(getContext())
                .a(getResources().getColor(R.color.colorPrimary))
                .c("确定")
                .a("卡卡君提示").b("标记该单词为太简单了后，下次进入单词列表时可在太简单了列表中查看该单词。是否标记该单词为太简单了？")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The only caller of markWordAsNotEasy in this fragment.
                        markWordAsNotEasy(position);
                    }
                })
                .e("取消")
                .c();
    }

    private void initViews(View view){
        initTips(view);
        initRecyclerView(view);
    }

    private void loadWords(){
        tipsView.showLoading();
        Observable observable = Observable.create(new Observable.OnSubscribe<List<Word>>() {
            @Override
            public void call(Subscriber<? super List<Word>> subscriber) {
                RecitePlan recitePlan = RecitePlanManager.getInstance().getRecitePlan();
                // If this returns null, words.size() below throws and the exception reaches
                // onError, which shows the empty tips.
                List<Word> words = WordRepository.getInstance().queryLearnedWords(recitePlan.getWordBookId(),10000,0);

                //过滤掉太简单了的单词
                for (int i = words.size() - 1; i >= 0; i--) {
                    // The loop walks from the end so each removal only shifts indices already
                    // visited. For example, with familiarities [5, 3, 5], index 2 is removed,
                    // index 1 is kept and index 0 is removed, leaving [3].
                    int familiarity = words.get(i).getFamiliarity();
                    if(familiarity == 5){
                        words.remove(i);
                    }
                }

                subscriber.onNext(words);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        subscription = new Subscriber<List<Word>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                tipsView.showEmpty();
            }

            @Override
            public void onNext(List<Word> words) {
                // An empty list can come from the query itself or from the filter above removing
                // every word.
                if(words == null || words.isEmpty()){
                    tipsView.showEmpty();
                }
                else{
                    adapter.a(words);
                    adapter.e();
                    tipsView.hide();
                }
            }
        };

        observable.subscribe(subscription);
    }

    /**
     * 标记该单词为太简单了
     * */
    private void markWordAsNotEasy(int position){
        Word word = adapter.j(position);
        // 5 is the value the load filter drops and the value WordEasyFragment queries with, so the
        // next load of this list leaves this word out.
        word.setFamiliarity(5);
        WordRepository.getInstance().updateWord(word);
        adapter.h(position);

        adapter.e();

        // When adapter.j() reaches zero or below after the update, the empty tips take over the
        // page.
        if(adapter.j()<=0){
            tipsView.showEmpty();
        }
    }

    private void initTips(View view){
        tipsView = (PageTipsView) view.findViewById(R.id.word_collect_layout_tips);
        // Same tips view as the other lists, with its own empty-state text for this page.
        tipsView.setEmptyTips(R.mipmap.ic_launcher,"这里空空如也~","您还没有学习任何单词哦~");
    }

    private void showWordDetail(int position){
        Word word = adapter.j(position);
        WordDetailDialog dialog = new WordDetailDialog(getContext(),word);
        dialog.show();
    }

    private void initRecyclerView(View view){
        recyclerView = (EasyRecyclerView) view.findViewById(R.id.word_collect_list);

        recyclerView.setRefreshingColorResources(
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorAccent
                );

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);


        com.c.a.b_2 decoration = new com.c.a.b_2.a_2(getContext())
                .a(getResources().getColor(R.color.divider))
                .d(DensityUtils.dpToPx(getContext(), 1))
                .b();
        recyclerView.a(decoration);

        adapter = new WordAdapter(getContext());
        recyclerView.setAdapterWithProgress(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showWordDetail(position);
            }
        });

        adapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                // Returning true marks the long press as consumed after the dialog opens.
                showUnmarkDialog(position);
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Skips the call when no load was started or the subscriber is already unsubscribed.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}

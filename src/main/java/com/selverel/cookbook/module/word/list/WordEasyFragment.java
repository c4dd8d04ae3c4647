/*
 * Shows the current recite plan's words that queryWordsByFamiliarity returns when its last
 * argument is 5, and lets a long press set a word's familiarity to 2 after the user confirms.
 * onCreateView wires the tips view and the list, then calls loadWords. loadWords queries the
 * repository on an IO thread and hands the result to a main-thread subscriber, which fills the
 * adapter or shows the empty tips. A tap opens a WordDetailDialog for the word. The confirm
 * callback writes the new familiarity to the repository before handing the position to the
 * adapter.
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

public class WordEasyFragment extends BaseFragment{

    private EasyRecyclerView recyclerView;
    private WordAdapter adapter;
    private PageTipsView tipsView;

    /**
     * Kept in a field rather than a local so onDestroy can unsubscribe it, which stops onNext or
     * onError from touching views after the fragment is destroyed.
     */
    private Subscriber<List<Word>> subscription;

    public static Fragment newInstance(){
        return  new WordEasyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same layout is used by all three list fragments, so the tips view and the list are
        // found under the same ids in each.
        View view = inflater.inflate(R.layout.fragment_word_collect, container, false);

        // Views must exist before loadWords runs, because loadWords calls tipsView.showLoading at
        // once and its subscriber writes into adapter.
        initViews(view);
        loadWords();

        return view;
    }

    /**
     * position is final so the anonymous callback can capture it; it is the adapter index at the
     * time of the long press, not at the time of confirmation.
     */
    private void showMarkDialog(final int position){
        new MaterialDialog.Builder(getContext())
                .a(getResources().getColor(R.color.colorPrimary))
                .c("确定")
                .a("卡卡君提示").b("取消标记该单词为太简单了？")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // This callback is the only caller of markWordAsEasy, so the stored
                        // familiarity changes only when the dialog invokes it.
                        markWordAsEasy(position);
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
        // Subscribing on Schedulers.io keeps the repository query off the main thread, and
        // observing on the main thread lets the subscriber touch views. An exception thrown inside
        // call is delivered to onError, which shows the same empty tips as an empty result.
        Observable observable = Observable.create(new Observable.OnSubscribe<List<Word>>() {
            @Override
            public void call(Subscriber<? super List<Word>> subscriber) {
                RecitePlan recitePlan = RecitePlanManager.getInstance().getRecitePlan();
                // Passes 5 as the last argument, the same value WordLearnedFragment writes when it
                // marks a word; WordNotLearnFragment makes this call with 0 instead.
                List<Word> words = WordRepository.getInstance().queryWordsByFamiliarity(recitePlan.getWordBookId(),10000,0,5);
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
                // A null list and an empty list are treated alike and leave the adapter untouched.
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
     * 取消该单词的太简单了标记
     * */
    private void markWordAsEasy(int position){
        Word word = adapter.j(position);
        // 2 differs from the 5 this list is loaded with. The updated word is saved before the
        // adapter is given the position, so the stored value is already changed when the list
        // updates.
        word.setFamiliarity(2);
        WordRepository.getInstance().updateWord(word);
        adapter.h(position);

        adapter.e();

        // If adapter.j() is zero or less after the update, the empty tips are shown in place of
        // the list.
        if(adapter.j()<=0){
            tipsView.showEmpty();
        }
    }

    private void initTips(View view){
        tipsView = (PageTipsView) view.findViewById(R.id.word_collect_layout_tips);
        // The empty tips are configured once here and reused by every later showEmpty call in this
        // fragment.
        tipsView.setEmptyTips(R.mipmap.ic_launcher,"这里空空如也~","点击太简单了按钮可以加入到这里哦~");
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

        // A long press, not a tap, opens the confirmation dialog; returning true reports the press
        // as handled.
        adapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                showMarkDialog(position);
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers the case where loadWords never assigned the field, and the
        // isUnsubscribed check skips subscribers that are already unsubscribed.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}

/*
 * Lists the current plan's words that queryWordsByFamiliarity returns when its last argument is 0,
 * and extends the list on demand through WordRepository.fetchWords. onCreateView wires the views
 * and starts loadWords, which queries the repository on an IO thread and hands the result to the
 * adapter on the main thread. The adapter's load-more listener calls loadMoreWords, which fetches
 * a batch and tags each word with the plan's word book id. It then stores the batch through
 * saveWords and passes it to the adapter. Separate subscriber fields let onDestroy cancel the
 * initial load and the latest load-more request independently.
 */
package com.selverel.cookbook.module.word.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class WordNotLearnFragment extends BaseFragment{

    private EasyRecyclerView recyclerView;
    private WordAdapter adapter;
    private PageTipsView tipsView;

    private Subscriber<List<Word>> loadSubscription;
    /**
     * Replaced on every loadMoreWords call that finds a plan, so onDestroy can cancel only the
     * most recent request.
     */
    private Subscriber<List<Word>> loadMoreSubscription;

    public static Fragment newInstance(){
        return  new WordNotLearnFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_collect, container, false);

        initViews(view);
        loadWords();

        return view;
    }

    private void showWordDetail(int position){
        Word word = adapter.j(position);
        WordDetailDialog dialog = new WordDetailDialog(getContext(),word);
        dialog.show();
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
                // Same query as WordEasyFragment but with 0 as the last argument.
                List<Word> words = WordRepository.getInstance().queryWordsByFamiliarity(recitePlan.getWordBookId(),10000,0,0);
                subscriber.onNext(words);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        loadSubscription = new Subscriber<List<Word>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other two lists, an error here hides the tips instead of showing the
                // empty state, and then calls adapter.b(), the same call loadMoreWords makes on
                // error.
                tipsView.hide();
                adapter.b();
            }

            @Override
            public void onNext(List<Word> words) {
                // There is no null or empty check here. The empty tips appear only from
                // loadMoreWords, when adapter.j() is 0 after a batch.
                adapter.a(words);
                adapter.e();
                tipsView.hide();
            }
        };

        observable.subscribe(loadSubscription);
    }

    private void initTips(View view){
        tipsView = (PageTipsView) view.findViewById(R.id.word_collect_layout_tips);
        tipsView.setEmptyTips(R.mipmap.ic_launcher,"恭喜学完了这个单词本哦~","");
    }

    private void loadMoreWords(){
        // recitePlan is final so the anonymous subscriber can read its word book id. With no plan,
        // nothing is fetched and no callback reaches the adapter.
        final RecitePlan recitePlan = RecitePlanManager.getInstance().getRecitePlan();
        if(recitePlan != null){
            // countWords returns a long. The int cast wraps for counts above Integer.MAX_VALUE
            // before the value becomes the second argument of fetchWords, beside the fixed 20.
            long studiedCount = WordRepository.getInstance().countWords(recitePlan.getWordBookId());

            Observable<List<Word>> observable = WordRepository
                    .getInstance().fetchWords(20, (int) studiedCount,recitePlan.getWordBookId());
            
            loadMoreSubscription = new Subscriber<List<Word>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    adapter.b();
                }

                @Override
                public void onNext(List<Word> words) {
                    // Every fetched word is given the plan's word book id before saving, so the
                    // stored rows belong to this book whatever id the fetch returned.
                    for (Word word : words) {
                        word.setWordbookId(recitePlan.getWordBookId());
                    }


                    // Words are saved before they reach the adapter, so the repository holds each
                    // batch before it is shown.
                    WordRepository.getInstance().saveWords(words);
                    adapter.a(words);
                    adapter.e();

                    // Checked after the batch is handed over, so the empty tips show only when
                    // adapter.j() is 0 at that point.
                    if(adapter.j()==0){
                        tipsView.showEmpty();
                    }
                }
            };

            observable.subscribe(loadMoreSubscription);
        }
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

        // The error view's click handler and the load-more listener are registered on the adapter
        // created just above. The load-more listener is the only caller of loadMoreWords.
        adapter.g(R.layout.layout_no_more);
        adapter.setError(R.layout.layout_load_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                adapter.c();
            }
        });
        adapter.setMore(R.layout.layout_load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more event starts a new request and overwrites loadMoreSubscription.
                loadMoreWords();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each subscriber is checked on its own, since loadMoreSubscription stays null until a
        // load-more event finds a plan.
        if(loadSubscription != null && !loadSubscription.isUnsubscribed()){
            loadSubscription.unsubscribe();
        }

        if(loadMoreSubscription != null && !loadMoreSubscription.isUnsubscribed()){
            loadMoreSubscription.unsubscribe();
        }
    }
}

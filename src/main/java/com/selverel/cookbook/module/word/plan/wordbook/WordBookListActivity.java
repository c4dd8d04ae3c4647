/*
 * Shows the available word books in a two-column grid fetched from the server and marks those that
 * already have a local recite plan. A tap is routed by the book's state code: straight to plan
 * creation, to a VIP check, to a login or account dialog, or to a toast. onCreate reads the
 * first-start flag, builds the toolbar and list, then starts the load; the error view's retry
 * button starts it again. Leaving goes back to MainActivity with a finish request when the flag is
 * set, and otherwise just closes this screen.
 */
package com.selverel.cookbook.module.word.plan.wordbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.selverel.cookbook.MainActivity;
import com.selverel.cookbook.common.utils.view.dialog.AccountRequiredDialog;
import com.selverel.cookbook.module.api.ApiConfig;
import com.selverel.cookbook.module.word.data.RecitePlanManager;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.entity.WordBook;
import com.selverel.cookbook.module.word.plan.create.PlanCreateActivity;
import com.selverel.cookbook.module.word.plan.create.PlanCreateEvent;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.common.utils.DensityUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ListCallback;
import com.alsania.japanese.word.R;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;
import java.util.Map;

public class WordBookListActivity extends BaseActivity {
    private static final String INTENT_KEY_IS_FIRST_START = "intent_key_is_first_start";

    private EasyRecyclerView recyclerView;
    private WordBookAdapter adapter;
    /**
     * Read once in onCreate from the launch extra; it is false when the extra is absent.
     */
    private boolean isFirstStart;

    private void readFirstStartFlag() {
        isFirstStart = getIntent().getBooleanExtra(INTENT_KEY_IS_FIRST_START, false);
    }

    private void initViews() {
        initToolbar();
        initRecycler();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.wordbook_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        toolbar.setTitle("选择单词本");
    }

    private void initRecycler() {
        recyclerView = (EasyRecyclerView) findViewById(R.id.wordbook_recycler);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        recyclerView.setProgressView(R.layout.layout_loading);
        // Inflated with the recycler as parent but not attached, so it takes the recycler's layout
        // params without being added to it.
        View errorView = LayoutInflater.from(this).inflate(R.layout.layout_loading_error, recyclerView, false);
        errorView.findViewById(R.id.loading_error_btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the whole load, including the plan marking in onSuccess.
                loadWordBooks();
            }
        });
        recyclerView.setErrorView(errorView);
        // 12 dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dpToPx(this, 12.0F)));
        adapter = new WordBookAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The lookup is built for the same span count of 2 as the grid, so the two numbers must
        // change together.
        gridLayoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(2));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                WordBook wordBook = adapter.getItem(position);
                // State 5 and any code not handled below show the same not-open toast. State 1
                // opens plan creation for every user. States 2 and 3 are the codes loadWordBooks
                // sets for books that already have a plan.
                if (wordBook.getState() == 5) {
                    ToastUtils.show(WordBookListActivity.this, "该单词本暂未对外开放~");
                } else {
                    if (wordBook.getState() == 1) {
                        PlanCreateActivity.launch(WordBookListActivity.this, wordBook);
                    } else if (wordBook.getState() == 2) {
                        ToastUtils.show(WordBookListActivity.this, "该单词本正在学习中~");
                    } else if (wordBook.getState() == 3) {
                        ToastUtils.show(WordBookListActivity.this, "该单词本已在计划中~");
                    } else if (wordBook.getState() == 0 || wordBook.getState() == 7) {
                        if (AccountManager.isVip(getApplicationContext())) {
                            PlanCreateActivity.launch(WordBookListActivity.this, wordBook);
                        } else {
                            showWordBookDialog(wordBook);
                        }
                    } else if (wordBook.getState() == 6 || wordBook.getState() == 10 || wordBook.getState() == 12) {
                        if (AccountManager.isVip(getApplicationContext())) {
                            PlanCreateActivity.launch(WordBookListActivity.this, wordBook);
                        } else {
                            showStudyDialog();
                        }
                    } else {
                        ToastUtils.show(WordBookListActivity.this, "该单词本暂未对外开放~");
                    }
                }
            }
        });
    }

    private void showStudyDialog() {
        // Both dialogs need a login first; without one the user is sent to login and no dialog is
        // shown.
        if (!AccountManager.isLoggedIn((Context) this)) {
            AccountManager.startLogin(this);
        } else {
            AccountRequiredDialog dialog = new AccountRequiredDialog(this, 0);
            dialog.showDialog();
        }
    }


    private void showWordBookDialog(WordBook book) {
        if (!AccountManager.isLoggedIn((Context) this)) {
            AccountManager.startLogin(this);
        } else {
            WordBookDialog dialog = new WordBookDialog(this);
            dialog.setWordBook(book);
            dialog.setListener(new WordBookDialog.Listener() {
            });
            dialog.show();
        }
    }

    private void loadWordBooks() {
        recyclerView.c();
        // Both maps are passed as null, and the callback receives the response as a list of
        // WordBook; neither branch touches views once the activity is finishing.
        HttpClient.request(ApiConfig.WORD_BOOK_LIST_URL, (Map) null, (Map) null, (Callback) new ListCallback<WordBook>() {
            @Override
            public void onError(ApiError error) {
                if (!isFinishing()) {
                    recyclerView.a();
                }
            }

            @Override
            public void onSuccess(List<WordBook> results) {
                if (!isFinishing()) {
                    // Mark books that already have a plan: 2 = being learned, 3 = planned
                    for (RecitePlan plan : RecitePlanManager.getInstance().getPlans()) {
                        for (WordBook book : results) {
                            // Every plan is checked against every book and overrides the state the
                            // server sent. A book matched by several plans keeps the state of the
                            // last match: plans [A not learning, A learning] leave A at 2.
                            if (book.getObjectId().equals(plan.getWordBookId()) && plan.isLearning()) {
                                book.setState(2);
                            } else if (book.getObjectId().equals(plan.getWordBookId())) {
                                book.setState(3);
                            }
                        }
                    }
                    recyclerView.d();
                    adapter.addAll(results);
                    adapter.e();
                }
            }
        });
    }

    private void goBack() {
        // On a first start, PlanCreateEvent is posted and MainActivity is brought forward with
        // intent_key_finish set to true; otherwise this screen just closes.
        if (isFirstStart) {
            PlanCreateEvent.post();
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("intent_key_finish", true);
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // goBack runs first, and the key event is still passed on to the default handling
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wordbook_list);
        readFirstStartFlag();
        initViews();
        loadWordBooks();
    }

    /**
     * The flag travels as an extra and is read back by readFirstStartFlag in onCreate.
     */
    public static void launch(Activity activity, boolean isFirstStart) {
        Intent intent = new Intent(activity, WordBookListActivity.class);
        intent.putExtra(INTENT_KEY_IS_FIRST_START, isFirstStart);
        activity.startActivity(intent);
    }
}

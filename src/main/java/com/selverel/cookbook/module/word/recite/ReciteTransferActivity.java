/*
 * Shows a transition screen while the day's recitation data loads, then hands over to
 * ReciteWordActivity. onCreate sets the layout, fills the progress bar in steps over about 2.5
 * seconds and shows a hint text, then starts the transfer. The transfer runs a fixed 2500 ms sleep
 * together with a load that reads the current RecitePlan and its words from WordRepository. On
 * success the resulting ReciteSession is stored in ReciteSessionManager, the recite screen opens
 * and this one finishes. On an error its message is toasted and the screen finishes. Both
 * subscribers are kept in fields so onDestroy can reach them.
 */
package com.selverel.cookbook.module.word.recite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selverel.cookbook.module.word.data.RecitePlanManager;
import com.selverel.cookbook.module.word.data.WordRepository;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.entity.Word;
import com.alsania.base.BaseActivity;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.config.OnlineConfig;
import com.alsania.japanese.word.R;

import d.b_2;
import d.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 背单词前的过渡页面
 * 展示一个动画过程,同时加载数据
 */
public class ReciteTransferActivity extends BaseActivity
{
    private ProgressBar progressBar;
    private f_2<Object> transferSubscriber;
    private f_2<Integer> progressSubscriber;

    private void startTransfer()
    {
        transferSubscriber = new f_2<Object>()
        {
            @Override
            public void a()
            {
            }

            @Override
            public void a(Throwable e)
            {
                // A Throwable with a null or empty message still ends the screen, just without a
                // toast.
                if (!TextUtils.isEmpty(e.getMessage()))
                {
                    ToastUtils.show(ReciteTransferActivity.this, e.getMessage());
                }
                finish();
            }

            @Override
            public void a_(Object o)
            {
                // Only a ReciteSession triggers navigation; any other value delivered here, such
                // as the Long produced by createDelay, is ignored.
                if (o instanceof ReciteSession)
                {
                    ReciteTransferActivity.this.onDataLoaded((ReciteSession) o);
                }
            }
        };
        b_2.a(createDelay(), loadReciteData())
                .d()
                .b(d.g.a_2.c())
                .a(d.a.b.a_2.a())
                .b(transferSubscriber);
    }

    public static void start(Activity activity)
    {
        activity.startActivity(new Intent(activity, ReciteTransferActivity.class));
    }

    /**
     * The session is put into the shared ReciteSessionManager singleton before ReciteWordActivity
     * opens, and finish() keeps this transition screen out of the back stack.
     */
    private void onDataLoaded(ReciteSession session)
    {
        ReciteSessionManager.getInstance().setSession(session);
        ReciteWordActivity.start(this);
        finish();
    }

    private b_2<ReciteSession> loadReciteData()
    {
        return b_2.a(new b_2.a_2<ReciteSession>()
        {
            @Override
            public void call(f_2<? super ReciteSession> subscriber)
            {
                RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();
                // Same repository call as reciteWords below, but with the fixed arguments 10000
                // and 0 instead of plan-derived ones.
                List<Word> failedWords = WordRepository.getInstance().getWords(plan.getWordBookId(), 10000, 0);
                // The third argument is total recited minus today's recited count, e.g. 120 total
                // and 20 today gives 100.
                List<Word> reciteWords = WordRepository.getInstance().getWords(plan.getWordBookId(), plan.getDailyWordNum(), plan.getTotalRecitedNum() - plan
                        .getTodayRecitedNum());
                List<Word> favorites = WordRepository.getInstance().getMarkedWords(plan.getWordBookId(), 10000, 0, 1);
                // If any of the three lists is null, only the error is sent and no session is
                // built, so the subscriber toasts and finishes.
                if (null == failedWords || null == reciteWords || null == favorites)
                {
                    subscriber.a(new Throwable("\u6570\u636e\u8bfb\u53d6\u9519\u8bef,\u8bf7\u91cd\u65b0\u8bd5\u4e00\u8bd5~"));
                }
                else
                {
                    //筛选熟悉度为0的单词.
                    List<Word> failedTodayWords = new ArrayList<>();
                    // Words with familiarity 0 among today's batch are copied, in order, into
                    // failedTodayWords.
                    for (Word reciteWord : reciteWords)
                    {
                        if (reciteWord.getFamiliarity() == 0)
                        {
                            failedTodayWords.add(reciteWord);
                        }
                    }
                    // Treated as finished only when all three hold. Example: daily 20, 20 words
                    // returned, none at familiarity 0 and no favorites gives the completion error.
                    // Returning 15 words, or any favorite, builds a session instead.
                    if (failedTodayWords.isEmpty() && plan.getDailyWordNum() <= reciteWords.size() && favorites.isEmpty())
                    {
                        subscriber.a(new Throwable("\u4eca\u65e5\u8ba1\u5212\u5df2\u5b8c\u6210~"));
                    }
                    else
                    {
                        ReciteSession session = new ReciteSession();
                        session.setFailedWords(failedWords);
                        session.setReciteWords(reciteWords);
                        session.setFailedTodayWords(failedTodayWords);
                        session.setFavorites(favorites);
                        // The session is sent first and completion is signalled after it.
                        subscriber.a_(session);
                        subscriber.a();
                    }
                }
            }
        });
    }


    /**
     * Sleeps 2500 ms on whatever thread runs the subscription and emits the measured elapsed
     * milliseconds, which sets the minimum time the transition stays on screen.
     */
    private b_2<Long> createDelay()
    {
        return b_2.a(new b_2.a_2<Long>()
        {
            @Override
            public void call(f_2<? super Long> subscriber)
            {
                long startTime = System.currentTimeMillis();
                SystemClock.sleep(2500);
                long costTime = System.currentTimeMillis() - startTime;
                subscriber.a_(costTime);
                subscriber.a();
            }
        });

    }

    private void setupViews()
    {
        initProgressBar();
        showReviewText();
    }

    private void showReviewText()
    {
        // Relies on the layout being set first; onCreate calls setContentView before setupViews.
        TextView txtAd = (TextView) findViewById(R.id.review_transfer_txt_ad);
        String reviewText = OnlineConfig.getString("reviewText");
        // Falls back to the built-in text when the online config key "reviewText" is missing or
        // empty.
        txtAd.setText(TextUtils.isEmpty(reviewText) ? "\u5361\u5361\u541b\u63d0\u793a\uff0c\u5b8c\u6210\u80cc\u5355\u8bcd\u540e\u9762\u7684\u9009\u62e9\u9898\u624d\u7b97\u5b8c\u6210\u5f53\u5929\u8ba1\u5212\u54e6~" : reviewText);
    }

    private void initProgressBar()
    {
        progressBar = (ProgressBar) findViewById(R.id.review_transfer_progress_bar);
        b_2 progressObservable = b_2.a(new b_2.a_2<Integer>()
        {
            @Override
            public void call(f_2<? super Integer> subscriber)
            {
                // 51 iterations emit 0, 2, 4 … 100 with a 50 ms sleep before each, about 2550 ms
                // in all, close to the 2500 ms transfer delay.
                for (int i = 0; i <= 50; i++)
                {
                    SystemClock.sleep(50);
                    subscriber.a_(i * 2);
                }
                subscriber.a();
            }
        });
        progressSubscriber = new f_2<Integer>()
        {
            @Override
            public void a()
            {
            }

            @Override
            public void a_(Integer i)
            {
                progressBar.setProgress(i);
            }

            // Errors from the progress animation are ignored, leaving the bar where it stopped.
            @Override
            public void a(Throwable e)
            {

            }
        };
        progressObservable.b(d.g.a_2.a())
                .a(d.a.b.a_2.a())
                .b(progressSubscriber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Layout, then views, then transfer: the progress bar and text view must exist before they
        // are looked up.
        setContentView(R.layout.activity_review_transfer);
        setupViews();
        startTransfer();
    }

    @Override
    protected void onDestroy()
    {
        if (null != transferSubscriber && !transferSubscriber.c())
        {
            transferSubscriber.f_();
        }
        if (null != progressSubscriber && !progressSubscriber.c())
        {
            progressSubscriber.f_();
        }
        super.onDestroy();
    }
}

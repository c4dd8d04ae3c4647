/*
 * Lets the user pick how many words to learn per day from one word book, shows the resulting day
 * count and finish date, and on confirm stores a new recite plan. onCreate reads the book from the
 * launch intent and builds the views only if it is present. The book's size produces a sorted list
 * of daily options, and the wheel, its day labels and the tips text all index into that list.
 * Confirm first fetches words for the book through WordRepository, then tags and saves them. Only
 * on success does it build the plan from the wheel's current selection and return to MainActivity.
 */
package com.selverel.cookbook.module.word.plan.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.selverel.cookbook.MainActivity;
import com.selverel.cookbook.common.utils.DateUtils;
import com.selverel.cookbook.common.view.picker.WordPlanWheelView;
import com.selverel.cookbook.module.word.data.RecitePlanManager;
import com.selverel.cookbook.module.word.data.WordRepository;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.entity.WordBook;
import com.alsania.base.BaseActivity;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.ListCallback;
import com.alsania.japanese.word.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PlanCreateActivity extends BaseActivity {
    private static final String INTENT_KEY_WORD_BOOK = "intent_key_word_book";

    private TextView tipsView;
    private WordPlanWheelView planWheelView;

    /**
     * Set in onCreate before any view is built; every calculation below reads its size, name or
     * id.
     */
    private WordBook wordBook;
    /**
     * Sorted ascending in initContent; wheel positions, day labels and the selected index all
     * refer to this list by the same index.
     */
    private List<Integer> wordNumOptions;

    /**
     * Adds whole days to the current moment, so the result keeps today's time of day, and Calendar
     * rolls over months and years.
     */
    private Date computeFinishDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /**
     * Ceiling division of the book size by the daily count: 137 words at 25 a day gives 5 full
     * days with 12 words left, so 6 days; the daily count must not be zero.
     */
    private int calculateDays(int wordNumOneDay) {
        int days = wordBook.getWordNum() / wordNumOneDay;
        if (wordBook.getWordNum() % wordNumOneDay != 0) {
            days++;
        }
        return days;
    }

    /**
     * Rewrites the whole tips text on each call, with the finish date in a year-month-day Chinese
     * pattern, so the text always reflects the latest selection.
     */
    private void updateTips(int wordNumOneDay, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        String finishDate = format.format(computeFinishDate(days));
        tipsView.setText("我计划" + days + "天，每天背" + wordNumOneDay + "个单词\n完成"
                + wordBook.getName() + "（" + wordBook.getWordNum() + "个单词）\n计划完成时间" + finishDate);
    }

    private void initViews() {
        initToolbar();
        initContent();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.plan_create_toolbar);
        toolbar.setTitle("制定计划");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // Daily word counts: steps of 5 up to 50, of 10 up to 100, of 25 up to 500, plus the book's own size.
    private List<Integer> buildWordNumOptions(int wordNum) {
        // Recurses down through the 500, 100 and 50 bands, so the list comes out unordered. For
        // example, 137 adds 137 and 125, then the 100 band adds 60 to 100 and the 50 band adds 5
        // to 50. A size of 3 yields just [3].
        List<Integer> options = new ArrayList<>();
        // Above 500, only the 500 band's steps (125 to 500) and the lower bands are added; the
        // size itself is not.
        if (wordNum > 500) {
            options.addAll(buildWordNumOptions(500));
        }
        if (wordNum > 100 && wordNum <= 500) {
            if (wordNum < 500) {
                options.add(wordNum);
            }
            int complexNum = (wordNum - 100) / 25;
            for (int i = 1; i <= complexNum; i++) {
                options.add(100 + i * 25);
            }
            options.addAll(buildWordNumOptions(100));
        }
        if (wordNum > 50 && wordNum <= 100) {
            if (wordNum < 100) {
                options.add(wordNum);
            }
            int complexNum = (wordNum - 50) / 10;
            for (int i = 1; i <= complexNum; i++) {
                options.add(50 + i * 10);
            }
            options.addAll(buildWordNumOptions(50));
        }
        if (wordNum <= 50) {
            if (wordNum < 50) {
                options.add(wordNum);
            }
            int complexNum = wordNum / 5;
            for (int i = 1; i <= complexNum; i++) {
                options.add(i * 5);
            }
        }
        return options;
    }

    private void initContent() {
        tipsView = (TextView) findViewById(R.id.plan_create_tips);
        planWheelView = (WordPlanWheelView) findViewById(R.id.plan_create_wheel_view);

        wordNumOptions = buildWordNumOptions(wordBook.getWordNum());
        // Sorting must come before setItems, because buildWheelLabels walks this list to make its
        // labels; subtraction cannot overflow for these small counts.
        Collections.sort(wordNumOptions, new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                return lhs - rhs;
            }
        });

        planWheelView.setLineSpaceMultiplier(2.5f);
        planWheelView.setPadding(-1);
        planWheelView.setTextSize(16f);
        planWheelView.setTextColor(0xFFBBBBBB, 0xFF03A9F4);
        planWheelView.setDividerConfig(new WordPlanWheelView.DividerConfig());
        planWheelView.setOffset(3);
        planWheelView.setCycleDisable(true);
        // Each label is the day count for the option at the same index.
        planWheelView.setItems(wordNumOptions, buildWheelLabels());
        planWheelView.setOnItemSelectListener(new WordPlanWheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // Recomputes from the chosen option on each selection, so the tips match what
                // createPlan will save.
                updateTips(wordNumOptions.get(index), calculateDays(wordNumOptions.get(index)));
            }
        });

        // The plan is written only after the words have been fetched and saved, not directly on
        // click.
        findViewById(R.id.plan_create_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadWords();
            }
        });

        // Starts from the option the wheel has selected, the same one confirm saves.
        int defaultValue = wordNumOptions.get(planWheelView.getSelectedIndex());
        updateTips(defaultValue, calculateDays(defaultValue));
    }

    private void downloadWords() {
        WordRepository.getInstance().loadWords(this, 20, 0, wordBook.getObjectId(), new ListCallback<Word>() {
            @Override
            public void onError(ApiError error) {
                // Both callbacks do nothing once the activity is finishing, so a closing screen
                // shows no toast and creates no plan.
                if (!isFinishing()) {
                    ToastUtils.show(PlanCreateActivity.this, getString(R.string.network_error));
                }
            }

            @Override
            public void onSuccess(List<Word> results) {
                if (!isFinishing()) {
                    for (Word word : results) {
                        // Each fetched word is tagged with this book's id before saving, which
                        // ties the stored words to the book the plan refers to.
                        word.setWordbookId(wordBook.getObjectId());
                    }
                    WordRepository.getInstance().saveWords(results);
                    // Reached only after a successful fetch and save; an error leaves no plan
                    // behind.
                    createPlan();
                }
            }
        });
    }

    private void createPlan() {
        // The selection is read again at save time, so it matches the last tips shown.
        int index = planWheelView.getSelectedIndex();
        Integer wordNumOneDay = wordNumOptions.get(index);
        RecitePlan plan = new RecitePlan();
        plan.setWordBookId(wordBook.getObjectId());
        plan.setWordBookName(wordBook.getName());
        plan.setTotalWordNum(wordBook.getWordNum());
        plan.setDailyWordNum(wordNumOneDay);
        plan.setTotalRecitedNum(0);
        plan.setTodayRecitedNum(0);
        plan.setDays(calculateDays(wordNumOneDay));
        plan.setTodayTime(DateUtils.getTodayTime());
        plan.setStartTime(System.currentTimeMillis());
        // Days and end time come from the same calculateDays and computeFinishDate as the tips, so
        // the saved end time agrees with the date shown.
        plan.setEndTime(computeFinishDate(calculateDays(wordNumOneDay)).getTime());
        plan.setLearning(true);
        RecitePlanManager.getInstance().addPlan(plan);
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities stacked above it
        // are dropped, this one included.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private List<String> buildWheelLabels() {
        List<String> wheelLabels = new ArrayList<>();
        for (Integer wordNum : wordNumOptions) {
            wheelLabels.add(String.valueOf(calculateDays(wordNum)));
        }
        return wheelLabels;
    }

    private boolean loadWordBook() {
        wordBook = (WordBook) getIntent().getSerializableExtra(INTENT_KEY_WORD_BOOK);
        return wordBook != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_create);
        // finish alone does not stop onCreate; the return keeps initViews from running with a null
        // book.
        if (!loadWordBook()) {
            finish();
            return;
        }
        initViews();
    }

    /**
     * The book is stored under the shared key and read back with getSerializableExtra in
     * loadWordBook.
     */
    public static void launch(Activity activity, WordBook wordBook) {
        Intent intent = new Intent(activity, PlanCreateActivity.class);
        intent.putExtra(INTENT_KEY_WORD_BOOK, wordBook);
        activity.startActivity(intent);
    }

}

/*
 * Acts as a waiting screen that picks the words for one review mode and then hands off to that
 * mode's own screen. onCreate reads the mode code (values such as 1, 256 or 16384) from the
 * intent, starts a progress animation, and launches a fixed 4-second delay alongside a job that
 * builds a ReviewEntity from the current plan's word book. When the entity arrives, openReview
 * stores it in ReviewManager, starts the matching activity and finishes. If no words are left, a
 * dialog offers to reset the words this mode already reviewed. The reviewWords field carries those
 * already-reviewed words from filterWords to restartReview.
 */
package com.selverel.cookbook.module.word.review;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.selverel.cookbook.module.word.review.check.WordCheckActivity;
import com.selverel.cookbook.module.word.review.choice.ReviewChoiceActivity;
import com.selverel.cookbook.module.word.review.hwr.KanaHwrActivity;
import com.selverel.cookbook.module.word.review.hwr.VoiceHwrActivity;
import com.selverel.cookbook.module.word.review.input.VoiceInputActivity;
import com.selverel.cookbook.module.word.review.quick.QuickVoiceActivity;
import com.selverel.cookbook.module.word.review.spell.KanaSpellActivity;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.config.ConfigManager;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.japanese.word.R;

import d.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReviewTransferActivity extends BaseActivity {

    /**
     * Written by start() and read by initData, so both must use this same key.
     */
    private static final String INTENT_KEY_REVIEW_TRANSFER_TYPE = "intent_key_review_transfer_type";

    /**
     * Mode code. The switches below treat 1 to 128 as choice modes and 256 as card review; 512 and
     * each larger listed code have their own screen.
     */
    private int reviewType;

    /**
     * Words that filterWords finds already reviewed in this mode, kept so restartReview can reset
     * and reuse them; filterWords runs only for VIP users, so for others this list stays empty.
     */
    private List<Word> reviewWords;

    private ProgressBar progressBar;

    /**
     * Kept in fields so onDestroy can reach them.
     */
    private f_2<Integer> progressSubscriber;

    private f_2<Object> loadSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_transfer);
        initData();
        setupViews();
        loadData();
    }

    private void initData() {
        // A missing extra falls back to mode 1, which picks the voice-choice page key and the
        // choice screen.
        reviewType = getIntent().getIntExtra(INTENT_KEY_REVIEW_TRANSFER_TYPE, 1);
        reviewWords = new ArrayList<>();
    }

    private void setupViews() {
        setupProgress();
        setupAdText();
    }

    private void setupAdText() {
        TextView tv = (TextView) findViewById(R.id.review_transfer_txt_ad);
        String content = ConfigManager.getString("reviewText");
        // An empty or missing "reviewText" config value falls back to the built-in tip.
        tv.setText(TextUtils.isEmpty(content) ? "卡卡君提示：VIP会员自动开启乱序模式" : content);
    }

    private void setupProgress() {
        progressBar = (ProgressBar) findViewById(R.id.review_transfer_progress_bar);
        d.b_2<Integer> processObservable = d.b_2.a(new d.b_2.a_2<Integer>() {
            @Override
            public void call(f_2<? super Integer> subscriber) {
                // Emits 0, 2, …, 100 with an 80 ms pause before each value, so the bar fills in
                // about 51 × 80 = 4080 ms, close to the 4000 ms wait in createDelayObservable.
                for (int i = 0; i <= 50; i++) {
                    SystemClock.sleep(80);
                    subscriber.a_(i * 2);
                }
                subscriber.a();
            }
        });

        progressSubscriber = new f_2<Integer>() {

            @Override
            public void a_(Integer progress) {
                progressBar.setProgress(progress);
            }

            @Override
            public void a(Throwable e) {
            }

            @Override
            public void a() {
            }
        };
        processObservable.b(d.g.a_2.a()).a(d.a.b.a_2.a()).b(progressSubscriber);
    }

    private void loadData() {
        loadSubscriber = new f_2<Object>() {
            @Override
            public void a_(Object s) {
                // Both the delay's Long and the loaded entity arrive here; only the ReviewEntity
                // is acted on, so the elapsed time is ignored.
                if (s instanceof ReviewEntity) {
                    openReview((ReviewEntity) s);
                }
            }

            @Override
            public void a(Throwable e) {
                // A failure reported here shows a toast and closes the screen without opening any
                // review.
                ToastUtils.show(ReviewTransferActivity.this, "加载失败，请稍后再试~");
                finish();
            }

            @Override
            public void a() {
            }
        };
        d.b_2.a(createDelayObservable(), createLoadObservable()).d().b(d.g.a_2.c()).a(d.a.b.a_2.a()).b(loadSubscriber);
    }

    private d.b_2<ReviewEntity> createLoadObservable() {
        return d.b_2.a(new d.b_2.a_2<ReviewEntity>() {
            @Override
            public void call(f_2<? super ReviewEntity> subscriber) {
                RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();
                List<Word> words = WordRepository.getInstance().getWords(plan.getWordBookId(), 10000, 0);
                List<Word> reviews = new ArrayList<>();
                for (Word word : words) {
                    // Familiarity 0 marks an unlearned word; any other value makes the word a
                    // review candidate, the same test hasLearnedWords uses.
                    if (word.getFamiliarity() != 0) {
                        reviews.add(word);
                    }
                }
                if (!AccountManager.isVip(ReviewTransferActivity.this)) {//非VIP会员，跳过已复习的单词
                    int n = getReviewPage();
                    // Non-VIP users resume where the last session stopped by dropping the first n
                    // candidates, e.g. n = 3 with 5 candidates leaves the last 2; with n = 10 the
                    // isEmpty check stops the loop once all 5 are gone.
                    for (int i = n; i > 0 && !reviews.isEmpty(); i--) {
                        reviews.remove(0);
                    }
                }
                // allWords keeps the full book so openReview can tell "nothing learned yet" apart
                // from "everything already reviewed".
                ReviewEntity entity = new ReviewEntity();
                entity.setAllWords(words);
                entity.setReviewWords(reviews);
                entity.setType(reviewType);

                // Only VIP users get mode filtering and shuffling; non-VIP candidates keep the
                // repository order.
                if (AccountManager.isVip(ReviewTransferActivity.this)) {
                    filterWords(reviewType, entity);
                }

                // The entity is emitted once, followed by a().
                subscriber.a_(entity);
                subscriber.a();
            }
        });
    }

    /**
     * Walks the list returned by entity.getReviewWords() from the end, so remove(i) never shifts
     * an element not yet visited. Words at familiarity 5 are dropped and not kept. Words that
     * ReviewRecorder reports as reviewed in this mode move into reviewWords for a later restart.
     * The mode-specific filters then run, and the remaining words are shuffled.
     */
    private void filterWords(int reviewType, ReviewEntity entity) {
        List<Word> words = entity.getReviewWords();
        //过滤已复习
        for (int i = words.size() - 1; i >= 0; i--) {
            Word w = words.get(i);
            // Familiarity-5 words leave through continue before the reviewed check, so they never
            // reach reviewWords and are never offered again on restart.
            if (w.getFamiliarity() == 5) {
                words.remove(i);
                continue;
            }
            if (ReviewRecorder.isReviewed(w.getReview(), reviewType)) {
                words.remove(i);
                reviewWords.add(w);
            }
        }
        //根据传入的单词类型进行过滤
        int entityType = entity.getType();
        // Mode 4096 appears in both of the first two groups, so it loses both kana-only words and
        // words with symbols.
        if (entityType == 32
                || entityType == 4
                || entityType == 2048
                || entityType == 4096) {
            //这几种模式去掉只有假名的单词
            removeKanaOnlyWords(entity);
        }
        if (entityType == 2048 || entityType == 4096 || entityType == 32768) {
            //这几种模式去掉包含特殊符号的单词
            removeSymbolWords(entity);
        }
        if (entityType == 16384) {
            //假名拼写模式只保留两个字符以上、不含特殊符号的纯假名单词
            removeUnsuitableWords(entity);
        }
        // Shuffling last puts the surviving words in random order for VIP users.
        Collections.shuffle(words);
    }

    /**
     * A word counts as kana-only when its text equals its reading with hyphens removed, e.g. word
     * "ねこ" with kanaSplit "ね-こ" gives "ねこ" and is removed, while a kanji word never matches its
     * reading.
     */
    private void removeKanaOnlyWords(ReviewEntity entity) {
        List<Word> words = entity.getReviewWords();
        //单词没有汉字，全是假名
        for (int i = words.size() - 1; i >= 0; i--) {
            Word word = words.get(i);
            // With neither reading set, kana stays "" and only an empty word text would match.
            String kana = "";
            if (!TextUtils.isEmpty(word.getKana())) {
                kana = word.getKana();
            } else if (!TextUtils.isEmpty(word.getKanaSplit())) {
                kana = word.getKanaSplit();
            }
            if (word.getWord().equals(kana.replaceAll("-", ""))) {
                words.remove(i);
            }
        }
    }

    private void removeSymbolWords(ReviewEntity entity) {
        List<Word> words = entity.getReviewWords();
        //不能包含特殊符号
        for (int i = words.size() - 1; i >= 0; i--) {
            Word word = words.get(i);
            // Drops any word whose text contains a wave dash, a middle dot or an ellipsis.
            if (word.getWord().contains("～") || word.getWord().contains("・") || word.getWord().contains("…")) {
                words.remove(i);
            }
        }
    }

    /**
     * Keeps only words of at least two characters that equal their hyphen-free reading and have
     * none of the three symbols, e.g. "ねこ" with reading "ね-こ" stays, a one-character word or any
     * word containing kanji is removed.
     */
    private void removeUnsuitableWords(ReviewEntity entity) {
        List<Word> words = entity.getReviewWords();
        //少于两个字符、不是纯假名或包含特殊符号的单词都去掉
        for (int i = words.size() - 1; i >= 0; i--) {
            Word word = words.get(i);
            String kana = "";
            if (!TextUtils.isEmpty(word.getKana())) {
                kana = word.getKana();
            } else if (!TextUtils.isEmpty(word.getKanaSplit())) {
                kana = word.getKanaSplit();
            }
            if (word.getWord().length() < 2
                    || !word.getWord().equals(kana.replaceAll("-", ""))
                    || word.getWord().contains("～")
                    || word.getWord().contains("・")
                    || word.getWord().contains("…")
                    ) {
                words.remove(i);
            }
        }
    }

    /**
     * Maps the mode to the preference key whose page count tells how many candidates a non-VIP
     * user already went through.
     */
    private int getReviewPage() {
        int n;
        switch (reviewType) {
            case 1:
                n = ReviewRecorder.getInstance().getPage("sp_key_voice_choice_word_page");
                break;
            case 2:
                n = ReviewRecorder.getInstance().getPage("sp_key_kana_xuanyi_word_page");
                break;
            case 4:
                n = ReviewRecorder.getInstance().getPage("sp_key_kana_xuanci_word_page");
                break;
            case 8:
                n = ReviewRecorder.getInstance().getPage("sp_key_voice_xuanci_word_page");
                break;
            case 16:
                n = ReviewRecorder.getInstance().getPage("sp_key_yixuan_kana_word_page");
                break;
            case 32:
                n = ReviewRecorder.getInstance().getPage("sp_key_cixuan_kana_word_page");
                break;
            case 64:
                n = ReviewRecorder.getInstance().getPage("sp_key_jp_xuanyi_word_page");
                break;
            case 128:
                n = ReviewRecorder.getInstance().getPage("sp_key_zh_xuanci_word_page");
                break;
            case 256:
                // ReviewWordFragment adds one to this key for each card removed and clears it when
                // the deck runs out or there are no words.
                n = ReviewRecorder.getInstance().getPage("sp_key_review_word_page");
                break;
            // Modes without a key return 0, so createLoadObservable drops no candidates for them.
            default:
                n = 0;
                break;
        }
        return n;
    }

    private d.b_2<Long> createDelayObservable() {
        return d.b_2.a(new d.b_2.a_2<Long>() {
            @Override
            public void call(f_2<? super Long> subscriber) {
                long before = System.currentTimeMillis();
                // A fixed wait; the value emitted is the measured elapsed time, which
                // loadSubscriber ignores.
                SystemClock.sleep(4000);
                subscriber.a_(System.currentTimeMillis() - before);
                subscriber.a();
            }
        });
    }

    /**
     * A null entity, an empty book or a book with no learned words means there is nothing to
     * review at all, so the screen closes instead of offering a restart.
     */
    private void openReview(ReviewEntity entity) {
        if (entity == null || entity.getAllWords() == null || entity.getAllWords().isEmpty() || entity.getReviewWords() == null
                || !hasLearnedWords(entity.getAllWords())) {
            ToastUtils.show(this, "没有可以复习单词哦，赶紧先去背单词吧~");
            finish();
            return;
        }
        // Learned words exist but filtering or page skipping left none, so the user is asked
        // whether to review again.
        if (entity.getReviewWords().isEmpty()) {
            showRestartDialog(entity);
            return;
        }
        // Has to happen before the next screen starts, because ReviewActivity reads the entity
        // from ReviewManager in its onCreate.
        ReviewManager.getInstance().setEntity(entity);
        switch (reviewType) {
            case 1:
            case 2:
            case 4:
            case 8:
            case 16:
            case 32:
            case 64:
            case 128:
                // All eight choice modes share one screen, which receives the mode code to tell
                // them apart.
                openChoice();
                break;
            case 256:
                openReviewWords();
                break;
            case 512:
                openQuickVoice();
                break;
            case 1024:
                openWordCheck();
                break;
            case 2048:
                openVoiceHwr();
                break;
            case 4096:
                openKanaHwr();
                break;
            case 16384:
                openKanaSpell();
                break;
            case 32768:
                openVoiceInput();
                break;
            // Any unlisted code, including 8192, falls back to the card review.
            default:
                openReviewWords();
                break;
        }
        // Finishing after the start means Back from the review screen skips this waiting screen.
        finish();
    }

    private void openChoice() {
        ReviewChoiceActivity.start(this, reviewType);
    }

    private void openReviewWords() {
        ReviewActivity.start(this);
    }

    private void openQuickVoice() {
        QuickVoiceActivity.start(this);
    }

    private void openWordCheck() {
        WordCheckActivity.start(this);
    }

    private void openVoiceHwr() {
        VoiceHwrActivity.start(this);
    }

    private void openVoiceInput() {
        VoiceInputActivity.start(this);
    }

    private void openKanaHwr() {
        KanaHwrActivity.start(this);
    }

    private void openKanaSpell() {
        KanaSpellActivity.start(this);
    }

    /**
     * Returns true at the first word with nonzero familiarity; an empty list gives false.
     */
    private boolean hasLearnedWords(List<Word> words) {
        for (Word word : words) {
            if (word.getFamiliarity() != 0) {
                return true;
            }
        }
        return false;
    }

    private void showRestartDialog(final ReviewEntity entity) {
        // The restart button hands the same entity to restartReview, and the exit button closes
        // the screen.
        new android.support.v7.app.b_2.a_2(this)
                .a(false)
                .a("卡卡君提示")
                .b("当前已学单词全部复习完毕，是否重置，再复习一遍？")
                .a("重新来一遍", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        restartReview(entity);
                    }
                })
                .b("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .c();
    }

    private void restartReview(ReviewEntity entity) {
        // For non-VIP users filterWords never ran, so reviewWords is empty and the restart ends
        // with this toast.
        if (reviewWords == null || reviewWords.isEmpty()) {
            ToastUtils.show(this, "没有可以复习的单词了~");
            finish();
            return;
        }
        // The reviewed words are reset for this mode, set as the entity's review list, and
        // filtered again by the same mode rules that filterWords applies.
        ReviewRecorder.resetReview(reviewWords, reviewType);
        entity.setReviewWords(reviewWords);
        if (reviewType == 32 || reviewType == 4 || reviewType == 2048 || reviewType == 4096) {
            removeKanaOnlyWords(entity);
        }
        if (reviewType == 2048 || reviewType == 4096 || reviewType == 32768) {
            removeSymbolWords(entity);
        }
        if (reviewType == 16384) {
            removeUnsuitableWords(entity);
        }
        // openReview runs again with the refilled entity, so it repeats the same checks as the
        // first load.
        Collections.shuffle(reviewWords);
        openReview(entity);
    }

    @Override
    protected void onDestroy() {
        if (loadSubscriber != null && !loadSubscriber.c()) {
            loadSubscriber.f_();
        }
        if (progressSubscriber != null && !progressSubscriber.c()) {
            progressSubscriber.f_();
        }
        super.onDestroy();
    }

    /**
     * Entry point; the mode code passed here becomes reviewType in initData.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, ReviewTransferActivity.class);
        intent.putExtra(INTENT_KEY_REVIEW_TRANSFER_TYPE, type);
        activity.startActivity(intent);
    }

}

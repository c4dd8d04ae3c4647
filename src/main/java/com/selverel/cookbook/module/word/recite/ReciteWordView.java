/*
 * Runs the new-word part of today's recite plan on a single card. It reads the plan and the
 * session's word lists, then shows the head of the pending list with its reading, first example
 * and voice. The interpretation stays hidden until it is asked for. Rating a word with "easy" (5)
 * or "next" (1) advances the plan counters and moves the word out of pending; it is added to
 * review unless it was rated 5. When pending runs out, more words are fetched from the word book
 * if the daily quota is unfilled. Otherwise control passes to the listener while review words
 * remain, or the activity is closed.
 */
package com.selverel.cookbook.module.word.recite;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.common.utils.view.KanaView;
import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.common.utils.view.dialog.AccountRequiredDialog;
import com.selverel.cookbook.common.utils.view.dialog.ReportErrorDialog;
import com.selverel.cookbook.module.word.data.RecitePlanManager;
import com.selverel.cookbook.module.word.data.WordRepository;
import com.selverel.cookbook.module.word.common.ExampleVoicePlayer;
import com.selverel.cookbook.module.word.common.WordDetailView;
import com.selverel.cookbook.module.word.common.WordPlayer;
import com.selverel.cookbook.module.word.entity.Example;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.entity.Word;
import com.alsania.base.account.AccountManager;
import com.alsania.base.common.util.ToastUtils;
import com.alsania.base.net.ApiCallback;
import com.alsania.base.net.ApiError;
import com.alsania.japanese.word.R;

import d.f_2;

import java.util.List;

/**
 * Call start() before any word button is used, since plan, session and the word lists are only set
 * there.
 */
public class ReciteWordView extends FrameLayout implements View.OnClickListener {

    private KanaView wordVoiceView;
    private KanaView exampleVoiceView;
    private TextView interpretationText;
    private TextView toneText;
    private TextView partOfSpeechText;
    private TextView sentenceInterpretationText;
    private View newWordCard;
    private View actionLayout;
    private TextView soundText;
    private TextView downloadTips;
    private View checkInterpretationView;
    private View interpretationLayout;
    private TextView exampleTips;
    private TextView collectButton;
    private TextView reviewCountText;
    private TextView lastWordText;
    private WordDetailView wordDetailView;
    private View preventClickView;


    private PageTipsView pageTips;
    private View contentLayout;

    /**
     * Only preloadWords assigns this, so cancelLoad acts on the background preload and never on
     * getWordList's network request.
     */
    private f_2<List<Word>> loadTask;

    private Word currentWord;
    /**
     * Every word taken into today's plan, whether pending or already rated; comparing its size
     * with the daily number decides whether more words must be fetched.
     */
    private List<Word> allWords;
    /**
     * The head of this list is both the word shown on the card and the word that rateWord scores.
     */
    private List<Word> pendingWords;
    /**
     * Words rated below 5 are added here; a non-empty list at the end of new words hands control
     * to the listener.
     */
    private List<Word> reviewWords;
    private RecitePlan plan;
    private ReciteSession session;
    /**
     * The word rated most recently; it feeds the last-word label and the detail overlay.
     */
    private Word lastWord;

    private Activity activity;

    private AnimationDrawable voiceAnimation;

    /**
     * Called once new words are exhausted and review words remain, so the host can switch to the
     * review step.
     */
    private OnReciteListener reciteListener;

    public interface OnReciteListener {
        void onComplete();
    }

    public ReciteWordView(Context context) {
        super(context);
        init();
    }

    public ReciteWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReciteWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The hosting context must be an Activity, otherwise this cast throws.
        activity = (Activity) getContext();

        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // this view's only child.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.layout_recite_word, this, false);
        addView(content);

        bindViews();

        initPageTips();
    }

    private void bindViews() {
        newWordCard = findViewById(R.id.recite_word_card_new_word);
        actionLayout = findViewById(R.id.recite_word_layout_action);
        wordVoiceView = (KanaView) findViewById(R.id.recite_word_kanaview_word);
        interpretationText = (TextView) findViewById(R.id.recite_word_txt_interpretation);
        exampleVoiceView = (KanaView) findViewById(R.id.recite_word_kanaview_example);
        exampleVoiceView.setOnClickListener(this);
        toneText = (TextView) findViewById(R.id.recite_word_txt_tone);
        partOfSpeechText = (TextView) findViewById(R.id.recite_word_txt_part_of_speech);
        sentenceInterpretationText = (TextView) findViewById(R.id.recite_word_txt_sentence_interpretation);
        findViewById(R.id.recite_word_btn_next).setOnClickListener(this);
        soundText = (TextView) findViewById(R.id.recite_word_txt_sound);
        findViewById(R.id.recite_word_layout_voice).setOnClickListener(this);
        downloadTips = (TextView) findViewById(R.id.recite_word_txt_download_tips);
        interpretationLayout = findViewById(R.id.recite_word_layout_interpretation);
        checkInterpretationView = findViewById(R.id.recite_word_txt_check_interpretation);
        checkInterpretationView.setOnClickListener(this);
        findViewById(R.id.recite_word_btn_easy).setOnClickListener(this);
        exampleTips = (TextView) findViewById(R.id.recite_word_txt_example_tips);
        collectButton = (TextView) findViewById(R.id.recite_word_txt_collect);
        collectButton.setOnClickListener(this);
        findViewById(R.id.recite_word_txt_error_report).setOnClickListener(this);

        reviewCountText = (TextView) findViewById(R.id.common_review_tips_txt_review_num);
        lastWordText = (TextView) findViewById(R.id.common_review_tips_txt_last_word);
        lastWordText.setOnClickListener(this);
        wordDetailView = (WordDetailView) findViewById(R.id.recite_word_view_word_detail);
        // Either detail action removes the blocking overlay that showWordDetail put up.
        wordDetailView.setOnWordDetailListener(new WordDetailView.WordDetailListener() {
            @Override
            public void onEasy(Word word) {
                preventClickView.setVisibility(View.GONE);
            }

            @Override
            public void onContinue(Word word) {
                preventClickView.setVisibility(View.GONE);
            }
        });
        // Assigned after the listener above is set; the listener reads the field only when it
        // fires, so the value is in place by then.
        preventClickView = findViewById(R.id.recite_word_view_prevent_double_click);
        // onClick has no case for this id, so the overlay just swallows taps on the card beneath
        // while the detail is open.
        preventClickView.setOnClickListener(this);
    }

    public void start() {
        // Callbacks are registered first because loadPlan may show a word and start its voice at
        // once, and the buffering tip and animation depend on them.
        bindListeners();
        loadPlan();
    }

    private void loadPlan() {

        plan = RecitePlanManager.getInstance().getPlan();

        session = ReciteSessionManager.getInstance().getSession();
        allWords = session.getTodayWords();
        pendingWords = session.getNewWords();
        reviewWords = session.getReviewWords();

        updateCountTips();

        // Order of checks: show a pending word; else fetch if fewer words than the daily number
        // are queued; else hand off to review; else the plan is done and the activity closes.
        if (!pendingWords.isEmpty()) {
            showWord(pendingWords.get(0), true);
        } else if (plan.getDailyWordNum() > allWords.size()) {
            getWordList();
        } else if (!reviewWords.isEmpty()) {
            if (reciteListener!=null){
                reciteListener.onComplete();
            }
        } else {
            ToastUtils.show(getContext(), "今日计划已完成~");
            activity.finish();
        }
    }

    private void updateCountTips() {
        // Example: daily number 20 with 7 recited today and 4 review words shows "需新学 13" and "需复习
        // 4" on two lines.
        reviewCountText.setText("需新学 " + (plan.getDailyWordNum() - plan.getTodayRecitedNum()) + "\n需复习 " + reviewWords.size());
    }

    /**
     * Fetches the next batch from the network, hiding the content behind the loading tip until the
     * request finishes. The retry button calls this again after an error.
     */
    private void getWordList() {
        cancelLoad();
        pageTips.showLoading();
        contentLayout.setVisibility(GONE);
        // The stored offset for this word book is cast to int and used as the start position for a
        // batch of 20.
        long lastOrder = WordRepository.getInstance().getWordOffset(plan.getWordBookId());
        WordRepository.getInstance().fetchWords(activity, 20, (int) lastOrder, plan.getWordBookId(), new ApiCallback<Word>() {

            @Override
            public void onError(ApiError error) {
                if (!activity.isFinishing()) {
                    pageTips.showError();
                }
            }

            @Override
            public void onSuccess(List<Word> wordList) {
                // Each fetched word is tagged with the plan's word book before saving, so later
                // offset lookups and collections match this book.
                for (Word word : wordList) {
                    word.setWordbookId(plan.getWordBookId());
                }
                WordRepository.getInstance().saveWords(wordList);
                // Words are saved even if the activity is closing; only the UI updates are
                // skipped.
                if (!activity.isFinishing()) {
                    pageTips.hideTips();
                    contentLayout.setVisibility(VISIBLE);
                    if (!wordList.isEmpty()) {
                        // Only the shortfall joins today's lists. Example: daily 20 with 15 queued
                        // gives need 5; a batch of 20 adds its first 5. If need is zero or less,
                        // the loop adds nothing.
                        int needWordNum = plan.getDailyWordNum() - allWords.size();
                        if (wordList.size() <= needWordNum) {
                            allWords.addAll(wordList);
                            pendingWords.addAll(wordList);
                        } else {
                            for (int i = 0; i < needWordNum; i++) {
                                allWords.add(wordList.get(i));
                                pendingWords.add(wordList.get(i));
                            }
                        }
                        // The whole batch goes into the session's word pool, including the words
                        // beyond the quota.
                        session.getWordPool().addAll(wordList);
                        // Shows the first fetched word, which is also the head of pendingWords
                        // when pending was empty before the fetch.
                        showWord(wordList.get(0), false);
                    } else if (!reviewWords.isEmpty()) {
                        if (reciteListener != null) {
                            reciteListener.onComplete();
                        }
                    } else {
                        ToastUtils.show(getContext(), "今日计划已完成~");
                        activity.finish();
                    }
                }
            }
        });
    }

    // Fetches the next batch in the background without touching the page state.
    private void preloadWords() {
        // Uses the same offset and batch size as getWordList. Here the words are only queued:
        // there is no loading tip and no card change.
        long lastOrder = WordRepository.getInstance().getWordOffset(plan.getWordBookId());

        d.b_2<List<Word>> sub = WordRepository.getInstance().loadWords(20, (int) lastOrder, plan.getWordBookId());
        loadTask = new f_2<List<Word>>() {
            @Override
            public void a_(List<Word> wordList) {
                for (Word word : wordList) {
                    word.setWordbookId(plan.getWordBookId());
                }
                WordRepository.getInstance().saveWords(wordList);
                // Applies the same shortfall trimming as getWordList, so allWords never grows past
                // the daily number through a preload.
                if (!wordList.isEmpty()) {
                    int needWordNum = plan.getDailyWordNum() - allWords.size();
                    if (wordList.size() <= needWordNum) {
                        allWords.addAll(wordList);
                        pendingWords.addAll(wordList);
                    } else {
                        for (int i = 0; i < needWordNum; i++) {
                            allWords.add(wordList.get(i));
                            pendingWords.add(wordList.get(i));
                        }
                    }
                    session.getWordPool().addAll(wordList);
                }
            }

            @Override
            public void a(Throwable e) {

            }

            @Override
            public void a() {

            }
        };
        sub.b(loadTask);
    }

    private void showWord(Word word, boolean needFadeIn) {
        // A null word leaves the card unchanged.
        if (word != null) {
            // Order matters: showCardActions makes the action row visible and hideInterpretation
            // then hides it again, so the actions only appear once the interpretation is revealed.
            showCardActions();
            hideInterpretation();
            currentWord = word;

            // The dash-split forms are used only when both the split word and the split kana are
            // non-empty; otherwise the plain word and kana are used.
            if (!TextUtils.isEmpty(word.getWordSplit()) && !TextUtils.isEmpty(word.getKanaSplit())) {
                wordVoiceView.setWordSplitByDash(word.getWordSplit(), word.getKanaSplit(), null, false);
            } else {
                wordVoiceView.setWord(word.getWord(), word.getKana(), null);
            }
            interpretationText.setText(word.getInterpretation());
            // Each word must have at least one example; only the first one is shown, and its
            // interpretation is read the same way below.
            Example example = (Example) word.getExampleList().get(0);
            if (!TextUtils.isEmpty(example.getSentenceSplit()) && !TextUtils.isEmpty(example.getKanaSplit())) {
                exampleVoiceView.setWordSplitByDash(example.getSentenceSplit(), example.getKanaSplit(), word.getWord(), false);
            } else {
                exampleVoiceView.setWord(example.getSentence(), example.getKana(), word.getWord());
            }
            toneText.setText(word.getTone());
            partOfSpeechText.setText(word.getPartOfSpeech().getIllustration());
            sentenceInterpretationText.setText(((Example) word.getExampleList().get(0)).getInterpretation());
            // The collect button state is refreshed for every word, because the button is shared
            // across cards.
            if (WordRepository.getInstance().isCollected(word)) {
                collectButton.setSelected(true);
            } else {
                collectButton.setSelected(false);
            }

            // The word voice starts automatically for each new card.
            playWordVoice();
        }
    }

    /**
     * Scores the head of pendingWords and moves the session on. Any word and example audio is
     * stopped first, so it doesn't carry over to the next card. The counts and label are refreshed
     * even when nothing was pending.
     */
    private void rateWord(int familiarity) {
        stopSoundAnimation();

        AudioPlayer.getInstance().stop();
        exampleTips.setText("例句");
        ExampleVoicePlayer.stop();

        // With nothing pending, a tap only refreshes the counts and the label.
        if (!pendingWords.isEmpty()) {
            plan.setTodayRecitedNum(plan.getTodayRecitedNum() + 1);
            plan.setTotalRecitedNum(plan.getTotalRecitedNum() + 1);
            RecitePlanManager.getInstance().savePlan(plan);

            Word word = pendingWords.get(0);
            word.setFamiliarity(familiarity);
            WordRepository.getInstance().saveWord(word);
            // Words not marked as easy (5) still need review today
            if (familiarity != 5) {
                reviewWords.add(word);
            }
            // The word is removed by object, so it leaves pendingWords in the same step as it
            // joined reviewWords.
            pendingWords.remove(word);
            lastWord = word;

            // Example: daily 20 with 20 recited shows no more words even if preloaded ones are
            // pending; it fetches if allWords is short, else passes to review or finishes.
            if (!pendingWords.isEmpty() && plan.getDailyWordNum() - plan.getTodayRecitedNum() > 0) {
                showWord(pendingWords.get(0), false);
            } else if (plan.getDailyWordNum() > allWords.size()) {
                getWordList();
            } else if (!reviewWords.isEmpty()) {
                if (reciteListener!=null){
                    reciteListener.onComplete();
                }
            } else {
                activity.finish();
                ToastUtils.show(activity, "今日单词已经背完！");
            }

            // The preload fires only when exactly 5 words remain after this removal. Example: 6
            // pending, rate one, 5 left, so the next batch loads in the background.
            if (pendingWords.size() == 5 && plan.getDailyWordNum() > allWords.size()) {
                preloadWords();
            }
        }
        updateCountTips();
        updateWordLabel();
    }

    /**
     * Affects only the preload task; a request started by getWordList is not held in loadTask.
     */
    public void cancelLoad() {
        if (loadTask != null && !loadTask.c()) {
            loadTask.f_();
        }
    }

    private void initPageTips() {
        pageTips = (PageTipsView) findViewById(R.id.recite_word_page_tips);
        contentLayout = findViewById(R.id.recite_word_layout_content);
        pageTips.setOnRetryClickListener(new PageTipsView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry repeats the foreground fetch, including the loading tip.
                getWordList();
            }
        });
    }

    private void showLastWord() {
        showWordDetail();
    }

    /**
     * Does nothing until a word has been rated, because lastWord is set only in rateWord.
     */
    private void showWordDetail() {
        if (lastWord != null) {
            preventClickView.setVisibility(View.VISIBLE);
            wordDetailView.setWord(lastWord);
        }
    }


    private void reportError() {
        // Reports against the word now on the card, not lastWord.
        if (currentWord != null) {
            ReportErrorDialog dialog = new ReportErrorDialog(activity);
            dialog.setWordId(currentWord.getWordId());
            dialog.show();
        }
    }

    private void onEasyClick() {
        // Not logged in opens login; logged in but not verified shows AccountRequiredDialog; only
        // a verified account can rate a word as easy.
        if (!AccountManager.isLoggedIn((Context) activity)) {
            AccountManager.login(activity);
        } else {
            if (AccountManager.isVerified(activity)) {
                rateWord(5);
            } else {
                new AccountRequiredDialog(activity, 1).showDialog();
            }
        }
    }

    private void onNextClick() {
        // Rating 1 never equals 5, so the word always joins today's review list.
        rateWord(1);
    }

    private void toggleCollect() {
        // Uses the same login and verification gating as onEasyClick, then toggles the collection
        // state stored in WordRepository and mirrors it on the button.
        if (!AccountManager.isLoggedIn((Context) activity)) {
            AccountManager.login(activity);
        } else {
            if (AccountManager.isVerified(activity)) {
                if (currentWord != null) {
                    if (WordRepository.getInstance().isCollected(currentWord)) {
                        WordRepository.getInstance().removeCollection(currentWord);
                        collectButton.setSelected(false);
                    } else {
                        WordRepository.getInstance().addCollection(currentWord);
                        collectButton.setSelected(true);
                    }
                }
            } else {
                new AccountRequiredDialog(activity, 1).showDialog();
            }
        }
    }

    private void playExample() {
        // The example voice is gated the same way, but passes 3 to the dialog instead of 1.
        if (!AccountManager.isLoggedIn((Context) activity)) {
            AccountManager.login(activity);
        } else {
            if (AccountManager.isVerified(activity)) {
                if (currentWord != null) {
                    ExampleVoicePlayer.play(activity.getApplicationContext(), currentWord);
                }
            } else {
                new AccountRequiredDialog(activity, 3).showDialog();
            }
        }
    }

    private void showInterpretation() {

        // Reveals the interpretation and the rating buttons together, so a word can only be rated
        // after its meaning has been shown.
        checkInterpretationView.setVisibility(View.GONE);
        interpretationLayout.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.VISIBLE);
    }

    private void hideInterpretation() {
        checkInterpretationView.setVisibility(View.VISIBLE);
        interpretationLayout.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
    }

    private void playWordVoice() {
        if (currentWord != null) {
            WordPlayer.play(getContext(), currentWord);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recite_word_kanaview_example:
                playExample();
                break;
            case R.id.recite_word_txt_check_interpretation:
                showInterpretation();
                break;
            case R.id.recite_word_btn_easy:
                onEasyClick();
                break;
            case R.id.recite_word_txt_collect:
                toggleCollect();
                break;
            case R.id.recite_word_btn_next:
                onNextClick();
                break;
            case R.id.recite_word_layout_voice:
                playWordVoice();
                break;
            case R.id.recite_word_txt_error_report:
                reportError();
                break;
            case R.id.common_review_tips_txt_last_word:
                showLastWord();
                break;
            default:
                break;
        }
    }

    private void showDownloading() {
        downloadTips.setText("正在缓冲中，请等待...");
        downloadTips.setVisibility(View.VISIBLE);
    }

    private void hideDownloadTips() {
        downloadTips.setVisibility(View.GONE);
    }

    private void showDownloadFailed() {
        downloadTips.setText("发音下载失败，请重试!");
        downloadTips.setVisibility(View.VISIBLE);
    }

    private void showCardActions() {
        newWordCard.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.VISIBLE);
    }

    private void startSoundAnimation() {
        // The background of soundText must be an AnimationDrawable, otherwise this cast throws.
        voiceAnimation = (AnimationDrawable) soundText.getBackground();
        voiceAnimation.start();
    }

    public void stopSoundAnimation() {
        // After stopping, the drawable goes back to frame 0 so the icon rests in its first state.
        if (voiceAnimation != null && voiceAnimation.isRunning()) {
            voiceAnimation.stop();
            voiceAnimation.selectDrawable(0);
        }
    }

    private void bindListeners() {
        // Ends the voice animation when AudioPlayer finishes playing.
        MediaPlayer.OnCompletionListener onCompletionListener =
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stopSoundAnimation();
                    }
                };
        AudioPlayer.getInstance().setOnCompletionListener(onCompletionListener);
        // The buffering tip shows while the word audio downloads; it is replaced by the animation
        // when playback starts, or by the failure text.
        WordPlayer.setCallback(new WordPlayer.WordVoiceCallback() {
            @Override
            public void onDownloadStart() {
                showDownloading();
            }

            @Override
            public void onPlayStart() {
                hideDownloadTips();
                startSoundAnimation();
            }

            @Override
            public void onDownloadFailed() {
                showDownloadFailed();
            }
        });
        // The example label reports download progress; rateWord resets it to "例句" when moving on.
        ExampleVoicePlayer.setCallback(new ExampleVoicePlayer.ExampleVoiceCallback() {
            @Override
            public void onDownloadStart() {
                exampleTips.setText("例句  例句发音正在下载中，请稍后...");
            }

            @Override
            public void onDownloadFinish() {
                exampleTips.setText("例句");
            }
        });
    }

    public void setOnReciteListener(OnReciteListener listener) {
        this.reciteListener = listener;
    }

    /**
     * Prefers kana and falls back to the split kana, stripping dashes. Example: kana split "たべ-る"
     * becomes "たべる", so the label reads the word followed by "たべる".
     */
    private void updateWordLabel(){
        if (lastWord!=null){

            String kana="";
            if (!TextUtils.isEmpty(lastWord.getKana())){
                kana=lastWord.getKana().replaceAll("-","");
            } else if (!TextUtils.isEmpty(lastWord.getKanaSplit())){
                kana=lastWord.getKanaSplit().replaceAll("-","");
            }

            lastWordText.setText(lastWord.getWord()+" "+kana);
        }
    }

}

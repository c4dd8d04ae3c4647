/*
 * A detail card for one word. setWord fills in the word with its kana, the interpretation, the
 * first example, tone, part of speech and the collect marker, and runs the show animation unless
 * told to skip it. onClick routes taps to continue, easy, voice, example voice, collect toggle,
 * error report and refresh. Collecting and the example voice need a logged-in VIP account;
 * otherwise the user is sent to log in or shown AccountRequiredDialog. Refresh fetches the word
 * again by id, copies the fetched fields into the same Word object, stores it and redraws it
 * without animation. The host hears about continue and easy through WordDetailListener, which
 * receives the current word.
 */
package com.selverel.cookbook.module.word.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.view.KanaView;
import com.selverel.cookbook.common.utils.view.dialog.AccountRequiredDialog;
import com.selverel.cookbook.common.utils.view.dialog.ReportErrorDialog;
import com.selverel.cookbook.module.word.data.WordRepository;
import com.selverel.cookbook.module.word.entity.Example;
import com.selverel.cookbook.module.word.entity.Word;
import com.alsania.base.account.AccountManager;
import com.alsania.base.common.view.ColorButton;
import com.alsania.japanese.word.R;

import d.f_2;

import java.util.List;

public class WordDetailView extends RelativeLayout implements View.OnClickListener {
    private KanaView wordView;

    private TextView interpretationView;

    private KanaView exampleView;

    private TextView toneView;

    private TextView partOfSpeechView;

    private TextView sentenceView;

    /**
     * The word on display; null until the first non-null setWord.
     */
    private Word word;

    private ColorButton continueButton;

    private WordDetailListener listener;

    private TextView collectView;

    /**
     * Callbacks of the latest refresh; each refresh replaces it.
     */
    private f_2<List<Word>> subscriber;

    public WordDetailView(Context context) {
        super(context);
        initViews();
    }

    public WordDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WordDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Registering this view as its own click listener makes the card clickable, so taps on its
     * background land in onClick's default case and do not reach views behind it. The layout is
     * added as a child first, so the findViewById calls after addView find its views.
     */
    private void initViews() {
        setOnClickListener(this);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_word_detail, this, false);
        addView(view);
        wordView = findViewById(R.id.word_detail_kanaview_word);
        interpretationView = findViewById(R.id.word_detail_txt_interpretation);
        exampleView = findViewById(R.id.word_detail_kanaview_example);
        toneView = findViewById(R.id.word_detail_txt_tone);
        partOfSpeechView = findViewById(R.id.word_detail_txt_part_of_speech);
        sentenceView = findViewById(R.id.word_detail_txt_sentence_interpretation);
        findViewById(R.id.word_detail_btn_easy).setOnClickListener(this);
        continueButton = findViewById(R.id.word_detail_btn_continue);
        continueButton.setOnClickListener(this);
        findViewById(R.id.word_detail_layout_voice).setOnClickListener(this);
        exampleView.setOnClickListener(this);
        collectView = findViewById(R.id.word_detail_txt_collect);
        collectView.setOnClickListener(this);

        findViewById(R.id.word_detail_txt_error_report).setOnClickListener(this);
        findViewById(R.id.word_detail_txt_refresh).setOnClickListener(this);
    }

    /**
     * Only the 刷新 button leads to refreshWord; the other button calls reset, which does nothing.
     */
    private void showRefreshDialog() {
        new android.support.v7.app.b_2.a_2(getContext())
                .a("温馨提示")
                .b("当发现该单词有错误时，可使用刷新功能，会清除该单词和例句发音。若错误未能解决，请点击报错，卡卡君会尽快处理。")
                .a(false)
                .b("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reset();
                    }
                })
                .a("刷新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("WordDetailView", "onClick");
                        refreshWord();
                    }
                })
                .c();
    }

    /**
     * Fields are copied into the existing Word rather than swapping the object, so anyone already
     * holding this instance, including listeners later handed it by onEasy or onContinue, sees the
     * refreshed values. The instance is then written back through updateWord and redrawn with
     * skipAnimation true, so the card does not animate in again.
     */
    private void updateWord(Word newWord) {
        word.setPartOfSpeech(newWord.getPartOfSpeech());
        word.setWord(newWord.getWord());
        word.setKana(newWord.getKana());
        word.setInterpretation(newWord.getInterpretation());
        word.setWordSplit(newWord.getWordSplit());
        word.setKanaSplit(newWord.getKanaSplit());
        word.setVoiceNetUri(newWord.getVoiceNetUri());
        // clear the cached voice so it is fetched again
        word.setVoiceLocalUri("");
        word.setTone(newWord.getTone());
        word.setExampleList(newWord.getExampleList());

        WordRepository.getInstance().updateWord(word);

        setWord(word, true);
    }

    private void reset() {

    }

    /**
     * Requires word to be set, because its id picks the record to fetch.
     */
    private void refreshWord() {
        Log.i("WordDetailView", "refreshWord = " + word.getInterpretation());
        d.b_2<List<Word>> observable = WordRepository.getInstance().fetchWord(word.getWordId());
        subscriber = new f_2<List<Word>>() {
            @Override
            public void a() {
                Log.i("WordDetailView", "onCompleted");
            }

            @Override
            public void a(Throwable e) {
                // Failures are only logged; the shown word stays as it was.
                Log.i("WordDetailView", e.getMessage());
            }

            @Override
            public void a_(List<Word> words) {
                // Only the first fetched word is used, and only when its id equals the shown
                // word's id; anything else leaves the card unchanged. Inside this handler the
                // local word shadows the field, so updateWord receives the fetched copy.
                if (words != null && !words.isEmpty() && words.get(0).getWordId().equals(word.getWordId())) {
                    Word word = words.get(0);
                    updateWord(word);
                }
            }
        };
        observable.b((f_2) subscriber);
    }

    private void reportError() {
        ReportErrorDialog dialog = new ReportErrorDialog(getContext());
        dialog.setWordId(word.getWordId());
        dialog.show();
    }

    /**
     * If not logged in, the login call needs the view's context to be an Activity, or the cast
     * fails. If logged in without VIP, an AccountRequiredDialog opens and nothing is toggled.
     * Otherwise the collect state flips in the repository and the marker is set to the new state.
     */
    private void toggleCollect() {
        if (!AccountManager.isLoggedIn(getContext())) {
            AccountManager.login((Activity) getContext());
        } else {
            if (AccountManager.isVip(getContext())) {
                if (word != null) {
                    if (WordRepository.getInstance().isCollected(word)) {
                        WordRepository.getInstance().uncollectWord(word);
                        collectView.setSelected(false);
                    } else {
                        WordRepository.getInstance().collectWord(word);
                        collectView.setSelected(true);
                    }
                }
            } else {
                new AccountRequiredDialog(getContext(), 1).showDialog();
            }
        }
    }

    /**
     * Plays the example voice through ExampleVoicePlayer for a logged-in VIP user; the login and
     * account checks match toggleCollect, with 3 passed to the dialog instead of 1.
     */
    private void shareWord() {
        if (!AccountManager.isLoggedIn(getContext())) {
            AccountManager.login((Activity) getContext());
        } else {
            if (AccountManager.isVip(getContext())) {
                if (word != null) {
                    ExampleVoicePlayer.play(getContext(), word);
                }
            } else {
                new AccountRequiredDialog(getContext(), 3).showDialog();
            }
        }
    }

    private void playVoice() {
        if (word != null) {
            WordPlayer.play(getContext(), word);
        }
    }

    /**
     * setY(-getHeight()) moves the card's top to minus its height, so it sits entirely above its
     * parent's top edge, e.g. y = -800 for an 800 px card; unlike onContinue, no animator is used.
     */
    private void onEasy() {
        reset();
        setY(-getHeight());
        if (listener != null) {
            listener.onEasy(word);
        }
    }

    /**
     * Hides the card through ChoicePanelAnimator, then passes the current word to the listener, if
     * one is set.
     */
    private void onContinue() {
        reset();
        ChoicePanelAnimator.hide(this);
        if (listener != null) {
            listener.onContinue(word);
        }
    }

    public void setWord(Word word) {
        setWord(word, false);
    }

    /**
     * A null word is ignored and the previous word stays shown.
     */
    public void setWord(Word word, boolean skipAnimation) {
        if (word != null) {
            this.word = word;
            // Split text is used only when both the word split and the kana split are non-empty;
            // otherwise the plain word and kana are shown.
            if (!TextUtils.isEmpty(word.getWordSplit()) && !TextUtils.isEmpty(word.getKanaSplit())) {
                wordView.showSplitText(word.getWordSplit(), word.getKanaSplit(), null, false);
            } else {
                wordView.showText(word.getWord(), word.getKana(), null);
            }
            interpretationView.setText(word.getInterpretation());

            // Only the first example is displayed; if that element is null, a placeholder example
            // is built so the lines below still have text to show.
            Example example = word.getExampleList().get(0);
            if (example == null) {
                example = new Example();
                example.setKana("暂-无-例-句");
                example.setSentence("暂无例句");
                example.setInterpretation("");
            }

            if (!TextUtils.isEmpty(example.getSentenceSplit()) && !TextUtils.isEmpty(example.getKanaSplit())) {
                // The word itself is passed to exampleView as the third argument in both branches.
                exampleView.showSplitText(example.getSentenceSplit(), example.getKanaSplit(), word.getWord(), false);
            } else {
                exampleView.showText(example.getSentence(), example.getKana(), word.getWord());
            }

            toneView.setText(word.getTone());
            partOfSpeechView.setText(word.getPartOfSpeech().getIllustration());
            sentenceView.setText(example.getInterpretation());

            // The collect state is read from the repository on every call, so the marker follows
            // changes made elsewhere.
            if (WordRepository.getInstance().isCollected(word)) {
                collectView.setSelected(true);
            } else {
                collectView.setSelected(false);
            }

            // updateWord passes true here, so a refreshed word is redrawn in place.
            if (!skipAnimation) {
                ChoicePanelAnimator.show(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The card's own id falls to default, so background taps do nothing.
        switch (v.getId()) {
            case R.id.word_detail_btn_continue:
                onContinue();
                break;
            case R.id.word_detail_btn_easy:
                onEasy();
                break;
            case R.id.word_detail_kanaview_example:
                shareWord();
                break;
            case R.id.word_detail_layout_voice:
                playVoice();
                break;
            case R.id.word_detail_txt_collect:
                toggleCollect();
                break;
            case R.id.word_detail_txt_error_report:
                reportError();
                break;
            case R.id.word_detail_txt_refresh:
                showRefreshDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Lets the host change the continue button's label.
     */
    public void setContinueTxt(String s) {
        continueButton.setText(s);
    }

    public void setOnWordDetailListener(WordDetailListener listener) {
        this.listener = listener;
    }

    public interface WordDetailListener {
        void onEasy(Word word);

        void onContinue(Word word);
    }
}

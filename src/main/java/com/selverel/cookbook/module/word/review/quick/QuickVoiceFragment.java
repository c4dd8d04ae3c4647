/*
 * Plays each word of a review list aloud in turn, showing its kana, part of speech, tone and
 * meaning, and moves on by itself. When a clip finishes, a one-second RxJava timer records the
 * word with ReviewRecorder and advances index. The paused flag, index and timerSubscriber are the
 * shared state: pausePlayback sets paused and cancels the timer, so scheduleNextWord does nothing
 * until resumePlayback clears the flag and replays the current word. Tapping the control button or
 * the last-word label opens a WordDetailView, and its continue action resumes playback.
 */
package com.selverel.cookbook.module.word.review.quick;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.common.utils.view.KanaView;
import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.word.common.ExampleVoicePlayer;
import com.selverel.cookbook.module.word.common.WordDetailView;
import com.selverel.cookbook.module.word.common.WordPlayer;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.review.ReviewEntity;
import com.selverel.cookbook.module.word.review.ReviewRecorder;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.BannerAdView;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.ColorButton;
import com.alsania.japanese.word.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuickVoiceFragment extends BaseFragment implements View.OnClickListener {
    private TextView reviewNumView;
    private TextView lastWordView;
    /**
     * The word before the current one, set by showPreviousWord and reopened in the detail view
     * when the last-word label is tapped.
     */
    private Word lastWord;


    private ColorButton controlButton;

    /**
     * Visible while the word detail is open and hidden by either detail callback; onClick has no
     * case for its id, so a tap on it does nothing further.
     */
    private View preventDoubleClickView;

    private WordDetailView wordDetailView;

    private KanaView kanaView;
    private TextView partOfSpeechView;
    private TextView toneView;
    private TextView interpretationView;

    private AnimationDrawable playAnimation;

    private List<Word> words;
    /**
     * Position of the word being played; only the timer's onCompleted moves it forward, and any
     * value outside 0..size-1 ends the review in showCurrentWord.
     */
    private int index;
    /**
     * Starts at the list size and drops by one per finished word, e.g. 5 words show 5, then 4
     * after the first.
     */
    private int remainingCount;
    /**
     * The pending advance timer, kept so pausePlayback and onDestroy can unsubscribe it before it
     * fires.
     */
    private Subscriber<Long> timerSubscriber;
    private boolean paused;

    private BannerAdView adView;

    private ReviewEntity reviewEntity;

    /**
     * Stores the entity under the same key that onCreate reads back, so ReviewEntity must be
     * Serializable.
     */
    public static Fragment newInstance(ReviewEntity reviewEntity) {
        QuickVoiceFragment fragment = new QuickVoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_KEY_REVIEW_TRANSFER_ENTITY", reviewEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showDataError() {
        ToastUtils.show(getContext(), "数据初始化出错了，请重新打开试试~");
        getActivity().finish();
    }

    private void initViews(View rootView) {

        wordDetailView = rootView.findViewById(R.id.quick_voice_view_word_detail);
        // Relabels the continue action, because here continuing resumes audio playback.
        wordDetailView.setContinueTxt("播放");
        wordDetailView.setOnWordDetailListener(new WordDetailView.WordDetailListener() {
            @Override
            public void onEasy(Word word) {
                preventDoubleClickView.setVisibility(View.GONE);
            }

            @Override
            public void onContinue(Word word) {
                preventDoubleClickView.setVisibility(View.GONE);
                // Resuming replays the current word from the start, since pausePlayback stopped
                // its audio.
                resumePlayback();
            }
        });
        reviewNumView = rootView.findViewById(R.id.common_review_tips_txt_review_num);
        lastWordView = rootView.findViewById(R.id.common_review_tips_txt_last_word);
        lastWordView.setOnClickListener(this);

        preventDoubleClickView = rootView.findViewById(R.id.quick_voice_view_prevent_double_click);
        preventDoubleClickView.setOnClickListener(this);

        controlButton = rootView.findViewById(R.id.quick_voice_btn_control);
        controlButton.setOnClickListener(this);

        View playTxt = rootView.findViewById(R.id.quick_voice_txt_play);
        // The play indicator's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        playAnimation = (AnimationDrawable) playTxt.getBackground();

        kanaView = rootView.findViewById(R.id.quick_voice_kanaview_word);
        partOfSpeechView = rootView.findViewById(R.id.quick_voice_txt_part_of_speech);
        toneView = rootView.findViewById(R.id.quick_voice_txt_tone);
        interpretationView = rootView.findViewById(R.id.quick_voice_txt_interpretation);

        initAd(rootView);
        // Registered on the shared AudioPlayer: each finished clip stops the animation and starts
        // the next-word timer, which is what makes the list advance on its own.
        AudioPlayer.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopPlayAnimation();
                scheduleNextWord();
            }
        });
    }

    private void showWord(Word word) {
        // Pausing first stops the audio and cancels any pending timer, so the list cannot move on
        // while the detail is open.
        pausePlayback();
        preventDoubleClickView.setVisibility(View.VISIBLE);
        wordDetailView.setWord(word);
    }

    private void loadWords() {
        List<Word> words = reviewEntity.getWords();
        // A missing or empty list closes the screen with a toast instead of starting playback.
        if (words == null || words.isEmpty()) {
            ToastUtils.show(getContext(), "没有单词可以复习~");
            getActivity().finish();
            return;
        }
        this.words = reviewEntity.getWords();
        remainingCount = words.size();
        updateReviewCount();
        showCurrentWord();
    }

    private void initAd(View rootView) {
        if (AdSwitch.isAdEnabled()) {
            FrameLayout layout = rootView.findViewById(R.id.quick_voice_layout_ad);
            adView = new BannerAdView(getActivity());
            layout.addView(adView);
        }
    }

    private void updateReviewCount() {
        reviewNumView.setText("需复习 " + remainingCount);
    }

    private void onPlayClicked() {
        showWord(words.get(index));
    }

    private void showLastWord() {
        if (lastWord == null) {
            return;
        }
        showWord(lastWord);
    }

    private void showCurrentWord() {
        // After the last word, index equals the size and the activity finishes with a completion
        // toast; e.g. with 3 words, the third advance makes index 3 and ends the review.
        if (index < 0 || index >= words.size()) {
            ToastUtils.show(getContext(), "单词复习完成~");
            getActivity().finish();
            return;
        }

        if (index > 0) {
            showPreviousWord();
        }

        Word word = words.get(index);
        // word split
        if (TextUtils.isEmpty(word.getWordSplit()) || TextUtils.isEmpty(word.getKanaSplit())) {
            kanaView.setWord(word.getWord(), word.getKana(), null);
        } else {
            kanaView.setWordSplitByDash(word.getWordSplit(), word.getKanaSplit(), null, false);
        }

        partOfSpeechView.setText(word.getPartOfSpeech().getIllustration());
        toneView.setText(word.getTone());
        interpretationView.setText(word.getInterpretation());

        // When this clip completes, the listener from initViews schedules the next word.
        WordPlayer.play(getContext(), word);
        startPlayAnimation();
    }

    private void showPreviousWord() {
        Word word = words.get(index - 1);
        lastWord = word;
        // Kana is preferred over the split form and dashes are removed for display, e.g. "ab-cd"
        // shows as "abcd"; if both are empty the label has no kana.
        String kana = "";
        if (!TextUtils.isEmpty(word.getKana())) {
            kana = word.getKana().replaceAll("-", "");
        } else if (!TextUtils.isEmpty(word.getKanaSplit())) {
            kana = word.getKanaSplit().replaceAll("-", "");
        }
        lastWordView.setText(word.getWord() + " " + kana);
    }

    private void scheduleNextWord() {
        // A completion that arrives while paused does not advance; resumePlayback replays the word
        // instead.
        if (paused) {
            return;
        }

        timerSubscriber = new Subscriber<Long>() {
            @Override
            public void onCompleted() {
                // pushNextWord
                ReviewRecorder.record(words.get(index), reviewEntity.getType());
                index++;
                remainingCount--;
                showCurrentWord();
                updateReviewCount();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
            }
        };

        // The timer emits one value after a one-second gap and then completes, so the advance
        // happens in onCompleted.
        Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timerSubscriber);
    }

    private void startPlayAnimation() {
        if (playAnimation != null) {
            playAnimation.start();
        }
    }

    private void stopPlayAnimation() {
        if (playAnimation != null && playAnimation.isRunning()) {
            playAnimation.stop();
            // Returns to the first frame so the indicator looks idle.
            playAnimation.selectDrawable(0);
        }
    }

    private void pausePlayback() {
        paused = true;
        controlButton.setText("播放");
        // Stopping the audio keeps its completion callback from scheduling the next word.
        AudioPlayer.getInstance().stop();
        if (timerSubscriber != null && !timerSubscriber.isUnsubscribed()) {
            timerSubscriber.unsubscribe();
        }
        stopPlayAnimation();
    }

    private void resumePlayback() {
        paused = false;
        controlButton.setText("暂停");
        showCurrentWord();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quick_voice_btn_control:
                onPlayClicked();
                break;
            case R.id.common_review_tips_txt_last_word:
                showLastWord();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            showDataError();
        } else {
            // A missing bundle or a value of another type closes the activity through
            // showDataError, and reviewEntity stays null.
            Serializable serializable = bundle.getSerializable("INTENT_KEY_REVIEW_TRANSFER_ENTITY");
            if (serializable == null || !(serializable instanceof ReviewEntity)) {
                showDataError();
            } else {
                reviewEntity = (ReviewEntity) serializable;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quick_voice, container, false);
        initViews(rootView);
        loadWords();
        return rootView;
    }

    @Override
    public void onDestroy() {
        WordPlayer.release();
        AudioPlayer.getInstance().release();
        AudioPlayer.getInstance().shutdown();
        ExampleVoicePlayer.release();
        if (adView != null) {
            adView.destroy();
        }
        // Cancelling the timer keeps its onCompleted from touching views after the fragment is
        // gone.
        if (timerSubscriber != null && !timerSubscriber.isUnsubscribed()) {
            timerSubscriber.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        AudioPlayer.getInstance().pause();
        // Sets paused, so onResume replays the current word when the screen returns.
        pausePlayback();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first start paused is false and loadWords has already begun playback, so nothing is
        // replayed.
        if (paused) {
            resumePlayback();
        }
    }
}

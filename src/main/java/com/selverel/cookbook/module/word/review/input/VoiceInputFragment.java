/*
 * Runs a dictation review: each word of the ReviewEntity is played aloud and the user types it
 * into a WordInputView. onCreate reads the entity from the arguments, and onCreateView wires the
 * views and calls loadWords. showCurrentWord then plays the word at currentIndex and makes it the
 * input target. A matching input reveals Next and records the review, and Next or Easy advances
 * until the list runs out, which finishes the activity. Hint and the last-word tip open a detail
 * overlay that blocks other taps.
 */
package com.selverel.cookbook.module.word.review.input;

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
import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.word.common.ExampleVoicePlayer;
import com.selverel.cookbook.module.word.common.WordDetailView;
import com.selverel.cookbook.module.word.common.WordPlayer;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.data.WordRepository;
import com.selverel.cookbook.module.word.review.ReviewEntity;
import com.selverel.cookbook.module.word.review.ReviewRecorder;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.view.BannerAdView;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.japanese.word.R;

import java.io.Serializable;
import java.util.List;

public class VoiceInputFragment extends BaseFragment implements View.OnClickListener {

    private WordDetailView wordDetailView;
    private BannerAdView adView;

    private TextView reviewNumText;
    private TextView lastWordText;
    private WordInputView wordInputView;
    // Covers the screen while the word detail is shown
    private View blockingView;
    private View nextButton;
    private AnimationDrawable playAnimation;

    /**
     * These are the words under review, taken from reviewEntity. currentIndex points at the word
     * being typed, and remainingCount starts at the list size; each advance moves both by one.
     */
    private List<Word> wordList;
    private int remainingCount;
    private int currentIndex;

    /**
     * Holds the word before the current one, set by updateLastWordText and reopened by tapping the
     * last-word tip. It stays null until the second word is shown.
     */
    private Word lastWord;
    private ReviewEntity reviewEntity;

    /**
     * Packs the entity as a Serializable argument under the same key that onCreate reads back.
     */
    public static Fragment newInstance(ReviewEntity data) {
        VoiceInputFragment fragment = new VoiceInputFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("INTENT_KEY_REVIEW_TRANSFER_ENTITY", data);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void showInitError() {
        ToastUtils.show(getContext(), "数据初始化出错了，请重新打开试试~");
        getActivity().finish();
    }


    private void initViews(View rootView) {
        wordDetailView = (WordDetailView) rootView.findViewById(R.id.voice_input_view_word_detail);
        // Both callbacks drop the overlay raised by showWordDetail. Only onContinue brings the
        // keyboard back so typing can resume.
        wordDetailView.setOnWordDetailListener(new WordDetailView.WordDetailListener() {
            @Override
            public void onEasy(Word word) {
                blockingView.setVisibility(View.GONE);
            }

            @Override
            public void onContinue(Word word) {
                blockingView.setVisibility(View.GONE);
                KeyboardUtils.showSoftInput(getActivity());
            }
        });

        reviewNumText = (TextView) rootView.findViewById(R.id.common_review_tips_txt_review_num);
        lastWordText = (TextView) rootView.findViewById(R.id.common_review_tips_txt_last_word);
        lastWordText.setOnClickListener(this);

        blockingView = rootView.findViewById(R.id.voice_input_view_prevent_double_click);
        blockingView.setOnClickListener(this);

        View playTxt = rootView.findViewById(R.id.voice_input_txt_play);
        // Assumes the play label's background is an AnimationDrawable, and the cast fails
        // otherwise. The animation runs while audio plays and is rewound by the completion
        // listener below.
        playAnimation = (AnimationDrawable) playTxt.getBackground();
        initAd(rootView);
        // Set on the AudioPlayer singleton, so every completed playback through it stops this
        // screen's speaker animation.
        AudioPlayer.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlayAnimation();
            }
        });

        rootView.findViewById(R.id.voice_input_btn_hint).setOnClickListener(this);
        nextButton = rootView.findViewById(R.id.voice_input_btn_next);
        nextButton.setOnClickListener(this);
        rootView.findViewById(R.id.voice_input_layout_play).setOnClickListener(this);


        wordInputView = (WordInputView) rootView.findViewById(R.id.voice_input_view_word_input);
        // Fires when the typed text equals the target: it reveals Next, replays the word and
        // records the review under the entity's review type. Moving on is left to the Next button.
        wordInputView.setOnWordTextListener(new WordInputView.OnWordCompleteListener() {
            @Override
            public void onWordCompleted() {
                nextButton.setVisibility(View.VISIBLE);
                Word word = wordList.get(currentIndex);
                WordPlayer.play(getContext(), word);
                ReviewRecorder.record(wordList.get(currentIndex), reviewEntity.getReviewType());
            }
        });

        rootView.findViewById(R.id.voice_input_btn_easy).setOnClickListener(this);
        rootView.findViewById(R.id.voice_input_layout_word).setOnClickListener(this);
    }

    private void showWordDetail(Word word) {
        blockingView.setVisibility(View.VISIBLE);
        wordDetailView.showWord(word);
        KeyboardUtils.hideSoftInput(getActivity());
    }

    /**
     * Finishes the activity when the entity has no words. Otherwise it starts at index 0 with
     * remainingCount equal to the list size; for example, 12 words shows 12 and plays the first.
     */
    private void loadWords() {
        List<Word> words = reviewEntity.getWords();
        if (words == null || words.isEmpty()) {
            KeyboardUtils.hideSoftInput(getActivity());
            ToastUtils.show(getContext(), "没有单词可以复习~");
            getActivity().finish();
            return;
        }
        wordList = reviewEntity.getWords();
        remainingCount = words.size();
        updateReviewNum();
        showCurrentWord();
    }

    private void initAd(View rootView) {
        if (AdSwitch.isEnabled()) {
            FrameLayout layout = (FrameLayout) rootView.findViewById(R.id.voice_input_layout_ad);
            adView = new BannerAdView(getActivity());
            layout.addView(adView);
        }
    }

    private void updateReviewNum() {
        reviewNumText.setText("需复习 " + remainingCount);
    }

    private void markEasy() {
        if (!hasCurrentWord()) {
            return;
        }
        WordRepository.getInstance().markAsEasy(wordList.get(currentIndex));
        nextWord();
    }

    private void playWordSound() {
        if (!hasCurrentWord()) {
            return;
        }
        startPlayAnimation();
        WordPlayer.play(getContext(), wordList.get(currentIndex));
    }

    private void showHint() {
        if (!hasCurrentWord()) {
            return;
        }
        showWordDetail(wordList.get(currentIndex));
    }

    /**
     * Guards the button handlers, since currentIndex can pass the end of the list because nextWord
     * increments before any check.
     */
    private boolean hasCurrentWord() {
        return wordList != null && currentIndex >= 0 && currentIndex < wordList.size();
    }

    /**
     * Increments first and lets showCurrentWord finish the activity once the index passes the end.
     * For example, with 3 words the third advance makes currentIndex 3 and remainingCount 0 before
     * finishing. Next stays hidden until the new word is completed.
     */
    private void nextWord() {
        ++currentIndex;
        --remainingCount;
        showCurrentWord();
        updateReviewNum();
        nextButton.setVisibility(View.GONE);
    }

    private void showLastWord() {
        if (lastWord != null) {
            showWordDetail(lastWord);
        }
    }

    /**
     * Any index outside the list means the review is done. Otherwise the word is played, the
     * animation started and the input view reset to the new target.
     */
    private void showCurrentWord() {
        if (currentIndex < 0 || currentIndex >= wordList.size()) {
            ToastUtils.show(getContext(), "单词复习完成~");
            KeyboardUtils.hideSoftInput(getActivity());
            getActivity().finish();
            return;
        }
        // Index 0 has no previous word, so the last-word tip is only updated from the second word
        // onward.
        if (currentIndex > 0) {
            updateLastWordText();
        }
        Word word = wordList.get(currentIndex);
        WordPlayer.play(getContext(), word);
        startPlayAnimation();
        wordInputView.setTargetWord(word.getWord());
    }

    /**
     * Shows the previous word with its reading, preferring getKana over getKanaSplit and stripping
     * hyphens, so "a-b-c" becomes "abc". With neither reading, only the word and a trailing space
     * are shown.
     */
    private void updateLastWordText() {
        Word word = wordList.get(currentIndex - 1);
        lastWord = word;
        String kana = "";
        if (!TextUtils.isEmpty(word.getKana())) {
            kana = word.getKana().replaceAll("-", "");
        } else if (!TextUtils.isEmpty(word.getKanaSplit())) {
            kana = word.getKanaSplit().replaceAll("-", "");
        }
        lastWordText.setText(word.getWord() + " " + kana);
    }

    private void startPlayAnimation() {
        if (playAnimation != null) {
            playAnimation.start();
        }
    }

    /**
     * Only a running animation is stopped, and it is then rewound to its first frame so the icon
     * returns to its idle look.
     */
    private void stopPlayAnimation() {
        if (playAnimation != null) {
            if (playAnimation.isRunning()) {
                playAnimation.stop();
                playAnimation.selectDrawable(0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Routes taps by view id. Taps on the blocking overlay match no case and are swallowed,
        // which keeps the screen behind it inert.
        switch (v.getId()) {
            case R.id.voice_input_btn_easy:
                markEasy();
                break;
            case R.id.voice_input_layout_play:
                playWordSound();
                break;
            case R.id.voice_input_btn_hint:
                showHint();
                break;
            case R.id.voice_input_btn_next:
                nextWord();
                break;
            case R.id.common_review_tips_txt_last_word:
                showLastWord();
                break;
            case R.id.voice_input_layout_word:
                KeyboardUtils.showSoftInput(getActivity());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            showInitError();
            return;
        }
        Serializable data = arguments.getSerializable("INTENT_KEY_REVIEW_TRANSFER_ENTITY");
        // A missing or non-ReviewEntity value ends the screen through showInitError, leaving
        // reviewEntity null.
        if (data == null || !(data instanceof ReviewEntity)) {
            showInitError();
            return;
        }
        reviewEntity = (ReviewEntity) data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before loadWords, since loading plays the first word and sets the
        // input target on views found there.
        View rootView = inflater.inflate(R.layout.fragment_voice_input, container, false);
        initViews(rootView);
        loadWords();
        return rootView;
    }

    @Override
    public void onDestroy() {
        WordPlayer.release();
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();
        ExampleVoicePlayer.release();
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the shared AudioPlayer when the screen leaves the foreground; onResume does not
        // restart it.
        AudioPlayer.getInstance().pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Runs a kana spelling drill over the review word list. Each word is played aloud and handed to
 * KanaSpellView; once the user completes the spelling, the word plays again, is recorded with
 * ReviewRecorder, and the next button appears. index and remainingCount advance only through
 * onNextClicked, which both the next button and the easy button use, the easy button after marking
 * the word easy in WordRepository. Passing the last word finishes the activity. Hint and the spell
 * view's detail request open a WordDetailView and hide the keyboard, and continuing from it brings
 * the keyboard back.
 */
package com.selverel.cookbook.module.word.review.spell;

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
import com.selverel.cookbook.module.word.data.WordRepository;
import com.selverel.cookbook.module.word.common.ExampleVoicePlayer;
import com.selverel.cookbook.module.word.common.WordDetailView;
import com.selverel.cookbook.module.word.common.WordPlayer;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.review.ReviewEntity;
import com.selverel.cookbook.module.word.review.ReviewRecorder;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.BannerAdView;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.japanese.word.R;

import java.io.Serializable;
import java.util.List;

public class KanaSpellFragment extends BaseFragment implements View.OnClickListener {
    private TextView reviewNumView;
    private TextView lastWordView;
    /**
     * Set by showLastWordText to the word before the current one and reopened in the detail view
     * when the last-word label is tapped.
     */
    private Word lastWord;


    /**
     * Hidden until onSpellComplete and hidden again by onNextClicked, so this button needs a
     * completed spelling; the easy button does not.
     */
    private View nextButton;

    private View preventDoubleClickView;

    private WordDetailView wordDetailView;

    private KanaSpellView spellView;

    private AnimationDrawable playAnimation;

    private List<Word> words;
    /**
     * Current position in words; hasCurrentWord guards the handlers against values past the end.
     */
    private int index;
    private int remainingCount;

    private BannerAdView adView;

    private ReviewEntity reviewEntity;

    public static Fragment newInstance(ReviewEntity reviewEntity) {
        KanaSpellFragment fragment = new KanaSpellFragment();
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

        wordDetailView = rootView.findViewById(R.id.kana_spell_view_word_detail);
        wordDetailView.setOnWordDetailListener(new WordDetailView.WordDetailListener() {
            @Override
            public void onEasy(Word word) {
                preventDoubleClickView.setVisibility(View.GONE);
            }

            @Override
            public void onContinue(Word word) {
                preventDoubleClickView.setVisibility(View.GONE);
                // Brings the keyboard back for spelling, since showWord hid it.
                KeyboardUtils.showKeyboard(getActivity());
            }
        });
        reviewNumView = rootView.findViewById(R.id.common_review_tips_txt_review_num);
        lastWordView = rootView.findViewById(R.id.common_review_tips_txt_last_word);
        lastWordView.setOnClickListener(this);

        preventDoubleClickView = rootView.findViewById(R.id.kana_spell_view_prevent_double_click);
        preventDoubleClickView.setOnClickListener(this);

        View playTxt = rootView.findViewById(R.id.kana_spell_txt_play);
        playAnimation = (AnimationDrawable) playTxt.getBackground();

        initAd(rootView);
        // Completion only resets the play indicator; moving on is left to the next and easy
        // buttons.
        AudioPlayer.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopPlayAnimation();
            }
        });
        rootView.findViewById(R.id.kana_spell_btn_hint).setOnClickListener(this);
        nextButton = rootView.findViewById(R.id.kana_spell_btn_next);
        nextButton.setOnClickListener(this);
        rootView.findViewById(R.id.kana_spell_layout_play).setOnClickListener(this);
        spellView = rootView.findViewById(R.id.kana_spell_view_kana_spell);
        spellView.setOnKanaSpellListener(new KanaSpellView.KanaSpellListener() {
            @Override
            public void onSpellComplete() {
                // Reveals the next button, replays the word and records it; a word passed with
                // easy before it is spelled is marked easy but not recorded here.
                nextButton.setVisibility(View.VISIBLE);
                Word word = words.get(index);
                WordPlayer.play(getContext(), word);
                ReviewRecorder.record(words.get(index), reviewEntity.getType());
            }

            @Override
            public void onShowDetail() {
                // Takes the same guarded path as the hint button.
                onHintClicked();
            }
        });
        rootView.findViewById(R.id.kana_spell_btn_easy).setOnClickListener(this);
    }

    private void showWord(Word word) {
        preventDoubleClickView.setVisibility(View.VISIBLE);
        wordDetailView.setWord(word);
        // Hides the keyboard while the detail is shown; onContinue shows it again.
        KeyboardUtils.hideKeyboard(getActivity());
    }

    private void loadWords() {
        List<Word> words = reviewEntity.getWords();
        if (words == null || words.isEmpty()) {
            KeyboardUtils.hideKeyboard(getActivity());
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
            FrameLayout layout = rootView.findViewById(R.id.kana_spell_layout_ad);
            adView = new BannerAdView(getActivity());
            layout.addView(adView);
        }
    }

    private void updateReviewCount() {
        reviewNumView.setText("需复习 " + remainingCount);
    }

    private void onEasyClicked() {
        if (!hasCurrentWord()) {
            return;
        }
        // After marking the word easy it advances exactly like the next button, count decrement
        // included.
        WordRepository.getInstance().markEasy(words.get(index));
        onNextClicked();
    }

    private void onPlayClicked() {
        if (!hasCurrentWord()) {
            return;
        }
        startPlayAnimation();
        WordPlayer.play(getContext(), words.get(index));
    }

    private void onHintClicked() {
        if (!hasCurrentWord()) {
            return;
        }
        showWord(words.get(index));
    }

    /**
     * True only while index points inside a loaded list; e.g. with 3 words, index 3 returns false,
     * so late taps on play, hint or easy do nothing.
     */
    private boolean hasCurrentWord() {
        return words != null && index >= 0 && index < words.size();
    }

    private void showPreviousWord() {
        if (lastWord == null) {
            return;
        }
        showWord(lastWord);
    }

    private void showCurrentWord() {
        // Passing the last word makes index equal the size: a completion toast shows, the keyboard
        // is hidden and the activity finishes.
        if (index < 0 || index >= words.size()) {
            ToastUtils.show(getContext(), "单词复习完成~");
            KeyboardUtils.hideKeyboard(getActivity());
            getActivity().finish();
            return;
        }

        if (index > 0) {
            showLastWordText();
        }

        Word word = words.get(index);
        WordPlayer.play(getContext(), word);
        startPlayAnimation();
        // The spell view gets the word at the current index, and onSpellComplete reads that same
        // index to replay and record it.
        spellView.setWord(word);
    }

    private void showLastWordText() {
        Word word = words.get(index - 1);
        lastWord = word;
        String kana = "";
        // Kana is preferred over the split form and dashes are removed for display, e.g. "ab-cd"
        // shows as "abcd".
        if (!TextUtils.isEmpty(word.getKana())) {
            kana = word.getKana().replaceAll("-", "");
        } else if (!TextUtils.isEmpty(word.getKanaSplit())) {
            kana = word.getKanaSplit().replaceAll("-", "");
        }
        lastWordView.setText(word.getWord() + " " + kana);
    }

    private void onNextClicked() {
        // index and count change first so that showCurrentWord sees the new position; the next
        // button is then hidden for the new word.
        index++;
        remainingCount--;
        showCurrentWord();
        updateReviewCount();
        nextButton.setVisibility(View.GONE);
    }


    private void startPlayAnimation() {
        if (playAnimation != null) {
            playAnimation.start();
        }
    }

    private void stopPlayAnimation() {
        if (playAnimation != null && playAnimation.isRunning()) {
            playAnimation.stop();
            playAnimation.selectDrawable(0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kana_spell_btn_next:
                onNextClicked();
                break;
            case R.id.kana_spell_btn_easy:
                onEasyClicked();
                break;
            case R.id.kana_spell_btn_hint:
                onHintClicked();
                break;
            case R.id.kana_spell_layout_play:
                onPlayClicked();
                break;
            case R.id.common_review_tips_txt_last_word:
                showPreviousWord();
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
        View rootView = inflater.inflate(R.layout.fragment_kana_spell, container, false);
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
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only the audio is paused; there is no timer here, and onResume does not restart
        // playback.
        AudioPlayer.getInstance().pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

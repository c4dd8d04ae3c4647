/*
 * Runs a self-check pass over a word list. Each word is shown and its sound plays automatically,
 * and the user answers remember, forget or easy. currentIndex walks the list from 0. Remember and
 * easy record the word through ReviewRecorder and advance with a slide animation. Forget opens the
 * detail view over a click-blocking overlay, which the detail view's callbacks hide again.
 * remainingCount falls in step with currentIndex and drives the "需自检" counter, and the previous
 * word stays on a tappable line. Once the index passes the end, a toast is shown and the host
 * activity finishes.
 */
package com.selverel.cookbook.module.word.review.check;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.japanese.word.R;

import java.io.Serializable;
import java.util.List;

public class WordCheckFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument key that newInstance writes the entity under and onCreate reads it back from.
     */
    private static final String INTENT_KEY_REVIEW_TRANSFER_ENTITY = "INTENT_KEY_REVIEW_TRANSFER_ENTITY";

    private ReviewEntity reviewEntity;
    private TextView reviewNumText;
    private List<Word> words;
    /**
     * Starts at the list size and drops by one per advance, so it always equals words.size() minus
     * currentIndex.
     */
    private int remainingCount;
    /**
     * Index of the word on screen. It reaches words.size() after the last word is answered.
     */
    private int currentIndex;
    private TextView lastWordText;
    /**
     * Set by updateLastWordText and null until the first advance, so showLastWordDetail does
     * nothing on the first word.
     */
    private Word lastWord;
    private TextView wordText;
    private WordDetailView detailView;
    /**
     * Made visible together with the detail view. This fragment is its click listener, but onClick
     * has no case for its id, so taps on it are absorbed without effect.
     */
    private View preventDoubleClickView;
    private BannerAdView adView;

    /**
     * The entity goes into the arguments as a Serializable, so the fragment can read it back in
     * onCreate.
     */
    public static Fragment newInstance(ReviewEntity entity){
        WordCheckFragment fragment = new WordCheckFragment();
        Bundle bundle= new Bundle();
        bundle.putSerializable(INTENT_KEY_REVIEW_TRANSFER_ENTITY, entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used when the arguments are missing or hold the wrong type: shows a toast and closes the
     * host activity.
     */
    private void showDataError(){
        ToastUtils.show(getContext(), "数据初始化出错了，请重新打开试试~");
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if(null==bundle){
            showDataError();
            return;
        }

        Serializable object = bundle.getSerializable(INTENT_KEY_REVIEW_TRANSFER_ENTITY);
        // A missing value or one of another type takes the error path, and the early return leaves
        // reviewEntity unset.
        if(null==object|| !(object instanceof ReviewEntity)){
            showDataError();
            return;
        }
        reviewEntity = (ReviewEntity) object;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must come before loadWords, because loadWords writes the counter and the word
        // text into views found there.
        View rootView = inflater.inflate(R.layout.fragment_word_check, container, false);
        initViews(rootView);
        loadWords();
        return rootView;
    }

    private void initViews(View rootView) {
        detailView = (WordDetailView) rootView.findViewById(R.id.word_check_view_word_detail);
        // Both callbacks only hide the overlay, which gives the answer buttons back to the user.
        detailView.setOnWordDetailListener(new WordDetailView.WordDetailListener() {
            @Override
            public void onEasy(Word word) {
                preventDoubleClickView.setVisibility(View.GONE);
            }

            @Override
            public void onContinue(Word word) {
                preventDoubleClickView.setVisibility(View.GONE);
            }
        });

        reviewNumText = (TextView) rootView.findViewById(R.id.common_review_tips_txt_review_num);
        lastWordText = (TextView) rootView.findViewById(R.id.common_review_tips_txt_last_word);
        lastWordText.setOnClickListener(this);

        preventDoubleClickView = rootView.findViewById(R.id.word_check_view_prevent_double_click);
        preventDoubleClickView.setOnClickListener(this);

        rootView.findViewById(R.id.word_check_action_btn_forget).setOnClickListener(this);
        rootView.findViewById(R.id.word_check_action_btn_remember).setOnClickListener(this);

        // 发音
        rootView.findViewById(R.id.word_check_layout_voice).setOnClickListener(this);
        wordText = (TextView) rootView.findViewById(R.id.word_check_txt_word);
        // 容易
        rootView.findViewById(R.id.word_check_action_btn_easy).setOnClickListener(this);

        initAd(rootView);
    }

    private void showWordDetail(Word word){
        preventDoubleClickView.setVisibility(View.VISIBLE);
        detailView.setWord(word);
    }

    /**
     * With a null or empty list it shows a toast and finishes. Otherwise it shows the full count
     * and the word at index 0.
     */
    private void loadWords() {
        List<Word> reviewWords = reviewEntity.getWords();
        if(null==reviewWords|| reviewWords.isEmpty()){
            ToastUtils.show(getContext(), "没有单词可以复习~");
            getActivity().finish();
            return;
        }
        words = reviewEntity.getWords();
        remainingCount = reviewWords.size();
        updateReviewNum();
        showCurrentWord();
    }

    /**
     * The banner is created only when AdSwitch allows it. Otherwise adView stays null, which
     * onDestroy checks.
     */
    private void initAd(View rootView) {
        if(AdSwitch.isEnabled()){
            FrameLayout layout = (FrameLayout) rootView.findViewById(R.id.word_check_layout_ad);
            adView = new BannerAdView(getActivity());
            layout.addView(adView);
        }
    }

    /**
     * For example, 10 words after 3 advances shows "需自检 7".
     */
    private void updateReviewNum(){
        reviewNumText.setText("需自检 " + String.valueOf(remainingCount));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_review_tips_txt_last_word:
                showLastWordDetail();
                break;
            case R.id.word_check_action_btn_forget:
                showCurrentDetail();
                break;
            case R.id.word_check_action_btn_remember:
                nextWord();
                break;
            case R.id.word_check_action_btn_easy:
                markEasy();
                break;
            case R.id.word_check_layout_voice:
                playVoice();
                break;
        }
    }

    private void markEasy(){
        // After the last advance currentIndex equals the size, so a tap that arrives before finish
        // takes effect returns here instead of indexing past the list.
        if (currentIndex >= words.size()) {
            return;
        }
        // Marks the word easy in the repository, then advances exactly as the remember button
        // does.
        WordRepository.getInstance().markAsEasy(words.get(currentIndex));
        nextWord();
    }

    private void playVoice(){
        WordPlayer.play(getContext(), words.get(currentIndex));
    }

    private void showCurrentDetail(){
        showWordDetail(words.get(currentIndex));
    }

    private void showLastWordDetail(){
        if(null!=lastWord) {
            showWordDetail(lastWord);
        }
    }

    private void showCurrentWord(){
        // The previous-word line is updated only from the second word on, since index 0 has no
        // predecessor.
        if(currentIndex>0){
            updateLastWordText();
        }
        Word currentWord = words.get(currentIndex);
        wordText.setText(currentWord.getWord());

        // 自动播放
        WordPlayer.play(getContext(), currentWord);
    }

    /**
     * Shows the previous word with its reading. kana is preferred, kanaSplit is the fallback, and
     * hyphens are stripped, so "ab-cd" becomes "abcd". If both are empty, only the word and a
     * trailing space appear.
     */
    private void updateLastWordText(){
        Word word = words.get(currentIndex-1);
        lastWord = word;
        String kana = "";
        if (!TextUtils.isEmpty(lastWord.getKana())){
            kana = lastWord.getKana().replaceAll("-", "");
        }else if (!TextUtils.isEmpty(lastWord.getKanaSplit())){
            kana = lastWord.getKanaSplit().replaceAll("-", "");
        }
        lastWordText.setText(word.getWord() +" "+ kana);
    }

    private void nextWord() {
        // Same end-of-list guard as markEasy, for a tap that lands after the last word.
        if (currentIndex >= words.size()) {
            return;
        }
        // Recording must happen before the increment, so the word just answered is the one logged
        // with the entity's review type.
        ReviewRecorder.record(words.get(currentIndex), reviewEntity.getReviewType());

        currentIndex++;
        remainingCount--;

        // Past the last word (currentIndex == size) the screen finishes at once, with no
        // animation.
        if (currentIndex < 0 || currentIndex >= words.size()) {
            ToastUtils.show(getContext(), "单词复习完成~");
            getActivity().finish();
            return;
        }

        // The word slides left by its own width, then in from the right. setDuration on the set
        // gives each of the two parts 150 ms, about 300 ms in total.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator after = ObjectAnimator.ofFloat(wordText,
                "translationX", 0f, -wordText.getWidth());
        ObjectAnimator before = ObjectAnimator.ofFloat(wordText,
                "translationX", wordText.getWidth(), 0f);
        animatorSet.setDuration(150);
        animatorSet.playSequentially(after, before);
        // The new text and counter are set when the slide-out ends, so the swap happens while the
        // view is off screen. remainingCount is already decremented by then.
        after.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showCurrentWord();
                updateReviewNum();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    @Override
    public void onPause() {
        // Pauses shared audio when the fragment leaves the foreground.
        AudioPlayer.getInstance().pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the word, audio and example players and the banner, if one was created, when
        // the fragment is destroyed.
        WordPlayer.release();
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();
        ExampleVoicePlayer.release();
        if(null!= adView) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Runs a handwriting review over a list of words: each word's kana is shown, the user writes the
 * word character by character in an HciHwrView, and each recognized character is appended to
 * wordText, colored by whether it matches the target at that position. onCreate pulls the
 * ReviewEntity out of the arguments, and onCreateView wires the views and, given an entity, calls
 * loadWords to start at index 0. Completing a word reveals the next button, plays the word and
 * records the review, and nextWord advances until the list runs out and the activity finishes.
 * currentIndex, remainingCount and lastWord are the shared progress state read by the click
 * handlers.
 */
package com.selverel.cookbook.module.word.review.hwr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.handWriting.hci.HciHwrView;
import com.selverel.cookbook.module.word.common.WordDetailView;
import com.selverel.cookbook.module.word.common.WordPlayer;
import com.selverel.cookbook.module.word.data.WordRepository;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.review.ReviewEntity;
import com.selverel.cookbook.module.word.review.ReviewRecorder;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.BannerAdView;
import com.alsania.base.common.util.ToastUtils;
import com.alsania.japanese.word.R;

import java.io.Serializable;
import java.util.List;

/**
 * 展示假名手写
 */

public class KanaHwrFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle key used by newInstance to store the entity and by onCreate to read it back, so both
     * sides must use the same string.
     */
    private static final String INTENT_KEY_REVIEW_TRANSFER_ENTITY = "INTENT_KEY_REVIEW_TRANSFER_ENTITY";

    private WordDetailView wordDetailView;

    private TextView reviewNumText;
    private TextView lastWordText;
    /**
     * Made visible while the word detail is shown and hidden again by the detail listener. Its
     * click reaches onClick's default branch and does nothing.
     */
    private View preventDoubleClickView;

    private BannerAdView adView;

    private TextView kanaText;
    private TextView wordText;
    private TextView hiddenWordText;

    private HciHwrView hwrView;
    private View nextButton;

    /**
     * Set from the entity only in loadWords. It stays null when the entity is missing, which
     * hasCurrentWord checks before any click action reads it.
     */
    private List<Word> words;
    /**
     * Index of the word being written. It moves past the last index when the review ends, which
     * showCurrentWord treats as completion.
     */
    private int currentIndex;
    /**
     * Count shown in reviewNumText. It starts at the list size and drops by one per nextWord, so
     * for 5 words it reads 4 after the first advance.
     */
    private int remainingCount;
    /**
     * Previous word, set by updateLastWordText and reopened from the last-word text. It is null
     * until the second word is reached.
     */
    private Word lastWord;

    private ReviewEntity reviewEntity;

    public KanaHwrFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the entity as a Serializable argument so onCreate can read it back. A null entity is
     * stored as well and is rejected there.
     */
    public static Fragment newInstance(ReviewEntity transferEntity) {
        KanaHwrFragment fragment = new KanaHwrFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_KEY_REVIEW_TRANSFER_ENTITY, transferEntity);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Toasts and finishes the host activity, but the fragment keeps running, so later code must
     * still cope with a null reviewEntity.
     */
    private void showDataError() {
        ToastUtils.show(getContext(), "数据初始化出错了，请重新打开试试~");
        getActivity().finish();
    }

    private void initViews(View view) {
        wordDetailView = view.findViewById(R.id.kana_hwr_view_word_detail);
        // Both outcomes of the detail view only hide the blocking view. Neither one marks the word
        // or moves to the next word here.
        wordDetailView.setOnWordDetailListener(new WordDetailView.WordDetailListener() {
            @Override
            public void onEasy(Word word) {
                preventDoubleClickView.setVisibility(View.GONE);
            }

            @Override
            public void onContinue(Word word) {
                preventDoubleClickView.setVisibility(View.GONE);
            }
        });

        reviewNumText = view.findViewById(R.id.common_review_tips_txt_review_num);
        lastWordText = view.findViewById(R.id.common_review_tips_txt_last_word);
        lastWordText.setOnClickListener(this);
        preventDoubleClickView = view.findViewById(R.id.kana_hwr_view_prevent_double_click);
        preventDoubleClickView.setOnClickListener(this);
        initAd(view);
        kanaText = view.findViewById(R.id.kana_hwr_txt_kana);
        kanaText.setOnClickListener(this);
        view.findViewById(R.id.kana_hwr_btn_hint).setOnClickListener(this);
        nextButton = view.findViewById(R.id.kana_hwr_btn_next);
        nextButton.setOnClickListener(this);
        wordText = view.findViewById(R.id.kana_hwr_txt_word);
        hiddenWordText = view.findViewById(R.id.kana_hwr_txt_hide_word);
        hwrView = view.findViewById(R.id.kana_hwr_view_hwr);
        hwrView.setHwrListener(new HciHwrView.HwrListener() {
            @Override
            public void onError2(String errorMessage) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ToastUtils.show(getContext(), errorMessage);
                }
            }

            @Override
            public void onResult2(String result, boolean needDelete) {
                if (!TextUtils.isEmpty(result)) {
                    Word word = words.get(currentIndex);
                    CharSequence text = wordText.getText();
                    // Once the text equals the target, the word is locked, and further results
                    // only refresh the network hint.
                    if (!word.getWord().equals(String.valueOf(text))) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(text);
                        // index is the target position the new character will take, normally the
                        // current text length.
                        int index = text.length();
                        if (!needDelete && builder.length() > 0) {
                            builder.delete(builder.length() - 1, builder.length());
                            index = index - 1;
                        }

                        // 如果已经是正确的个数时，并且没有写中，需要删除最后一个字符
                        if (builder.length() == word.getWord().length() &&
                                !word.getWord().equals(builder.toString())) {
                            index = index - 1;
                            builder.delete(builder.length() - 1, builder.length());
                        }

                        // Example with target ねこ and text ねく: with needDelete true, index starts
                        // at 2, the full-length mismatch drops く so index becomes 1, and result こ
                        // matches charAt(1), giving ねこ. The match compares single-character
                        // strings, so a multi-character result always gets the error color.
                        if (result.equals(String.valueOf(word.getWord().charAt(index)))) {
                            SpannableString ss = new SpannableString(result);
                            ForegroundColorSpan foregroundColorSpan
                                    = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDark));
                            ss.setSpan(foregroundColorSpan, 0, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            builder.append(ss);
                        } else {
                            SpannableString ss = new SpannableString(result);
                            ForegroundColorSpan foregroundColorSpan
                                    = new ForegroundColorSpan(getResources().getColor(R.color.color_hwr_delete));
                            ss.setSpan(foregroundColorSpan, 0, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            builder.append(ss);
                        }
                        // The builder copies the existing text, so the colors of earlier
                        // characters stay in place. The completion test below uses toString, so
                        // colors play no part in it.
                        wordText.setText(builder);

                        // Completion shows the next button, which also makes the delete listener
                        // ignore further deletes. It then plays the word and records this review
                        // under the entity's review type.
                        if (word.getWord().equals(builder.toString())) {
                            nextButton.setVisibility(View.VISIBLE);

                            hwrView.showNetworkHint();
                            WordPlayer.play(getContext(), word);
                            ReviewRecorder.record(words.get(currentIndex), reviewEntity.getReviewType());
                        }
                    } else {
                        hwrView.showNetworkHint();
                    }
                }
            }
        });
        hwrView.setHwrDeleteListener(new HciHwrView.HwrDeleteListener() {
            @Override
            public void onDelete() {
                CharSequence text = wordText.getText();
                // Removes one character per call, but not once the next button is visible, because
                // a completed answer is locked.
                if (!TextUtils.isEmpty(text) && nextButton.getVisibility() != View.VISIBLE) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    builder.delete(builder.length() - 1, builder.length());
                    wordText.setText(builder);
                }
            }
        });

        view.findViewById(R.id.kana_hwr_btn_easy).setOnClickListener(this);
    }

    private void showWordDetail(Word word) {
        preventDoubleClickView.setVisibility(View.VISIBLE);
        wordDetailView.setWord(word);
    }

    /**
     * Called only from onCreateView after reviewEntity was checked, which is why the entity is
     * used here without a null check. A null or empty word list ends the activity instead of
     * showing a word.
     */
    private void loadWords() {
        List<Word> data = reviewEntity.getWords();
        if (data == null || data.isEmpty()) {
            ToastUtils.show(getContext(), "没有单词可以复习~");
            getActivity().finish();
        } else {
            words = reviewEntity.getWords();
            remainingCount = data.size();
            updateRemainingText();
            showCurrentWord();
        }
    }

    private void initAd(View view) {
        // The banner is created only when ads are switched on. Otherwise adView stays null and
        // onDestroy skips it.
        if (AdSwitch.isAdEnabled()) {
            FrameLayout adLayout = view.findViewById(R.id.kana_hwr_layout_ad);
            adView = new BannerAdView(getActivity());
            adLayout.addView(adView);
        }
    }

    private void updateRemainingText() {
        reviewNumText.setText("需复习 " + remainingCount);
    }

    /**
     * Saves the word as easy in the repository and skips to the next word without requiring it to
     * be written.
     */
    private void markEasy() {
        if (!hasCurrentWord()) {
            return;
        }
        WordRepository.getInstance().markEasy(words.get(currentIndex));
        nextWord();
    }

    private void speakWord() {
        if (!hasCurrentWord()) {
            return;
        }
        WordPlayer.play(getContext(), words.get(currentIndex));
    }

    private void showHint() {
        if (!hasCurrentWord()) {
            return;
        }
        showWordDetail(words.get(currentIndex));
    }

    /**
     * Guards the click actions, which can arrive after the list has run out or when no words were
     * loaded.
     */
    private boolean hasCurrentWord() {
        return words != null && currentIndex >= 0 && currentIndex < words.size();
    }

    private void showLastWord() {
        if (lastWord != null) {
            showWordDetail(lastWord);
        }
    }

    /**
     * Reaching the end of the list finishes the activity instead of indexing past it; for 3 words
     * this happens when currentIndex becomes 3.
     */
    private void showCurrentWord() {
        if (currentIndex < 0 || currentIndex >= words.size()) {
            ToastUtils.show(getContext(), "单词复习完成~");
            getActivity().finish();
        } else {
            // A previous word exists only from the second word on.
            if (currentIndex > 0) {
                updateLastWordText();
            }
            Word wordEntity = words.get(currentIndex);
            wordText.setText("");
            // hiddenWordText receives the full answer, while wordText is cleared for the new
            // attempt.
            hiddenWordText.setText(wordEntity.getWord());
            String kana = "";
            // Kana comes from getKana, else from getKanaSplit, with hyphens stripped, so a value
            // like ね-こ shows as ねこ. A word with neither gets the placeholder text.
            if (!TextUtils.isEmpty(wordEntity.getKana())) {
                kana = wordEntity.getKana().replaceAll("-", "");
            } else if (!TextUtils.isEmpty(wordEntity.getKanaSplit())) {
                kana = wordEntity.getKanaSplit().replaceAll("-", "");
            } else {
                kana = "暂无假名";
            }
            kanaText.setText(kana);
        }
    }

    private void updateLastWordText() {
        // Reads index currentIndex - 1, so it must only run with currentIndex at least 1. If the
        // word has no kana, only the word is shown.
        lastWord = words.get(currentIndex - 1);
        String kana = "";
        if (!TextUtils.isEmpty(lastWord.getKana())) {
            kana = lastWord.getKana().replaceAll("-", "");
        } else if (!TextUtils.isEmpty(lastWord.getKanaSplit())) {
            kana = lastWord.getKanaSplit().replaceAll("-", "");
        }
        lastWordText.setText(lastWord.getWord() + " " + kana);
    }

    private void nextWord() {
        // Advances both counters together, then lets showCurrentWord either show the new word or
        // finish. The next button is hidden again because the new word starts unsolved.
        ++currentIndex;
        --remainingCount;

        showCurrentWord();
        updateRemainingText();
        nextButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kana_hwr_txt_kana:
                // 点击假名，朗读这个单词
                speakWord();
                break;
            case R.id.kana_hwr_btn_hint:
                // 显示提示
                showHint();
                break;
            case R.id.kana_hwr_btn_easy:
                // 标记为简单
                markEasy();
                break;
            case R.id.kana_hwr_btn_next:
                // 下一个
                nextWord();
                break;
            case R.id.common_review_tips_txt_last_word:
                showLastWord();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing bundle, or a value that is not a ReviewEntity, triggers showDataError and
        // leaves reviewEntity null.
        Bundle arguments = getArguments();
        if (arguments == null) {
            showDataError();
        } else {
            Serializable serializableTransferEntity = arguments.getSerializable(INTENT_KEY_REVIEW_TRANSFER_ENTITY);
            if (serializableTransferEntity == null || !(serializableTransferEntity instanceof ReviewEntity)) {
                showDataError();
            } else {
                reviewEntity = (ReviewEntity) serializableTransferEntity;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_kana_hwr, container, false);

        initViews(root);
        // Views are wired in every case, but words load only with a valid entity, since loadWords
        // dereferences it directly.
        if (reviewEntity != null) {
            loadWords();
        }

        return root;
    }

    @Override
    public void onDestroy() {
        // Releases the players, the banner and the recognizer view. hwrView is null-checked
        // because onCreateView may never have run.
        WordPlayer.release();
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();

        if (adView != null) {
            adView.destroy();
        }

        if (hwrView != null) {
            hwrView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the shared AudioPlayer when the fragment leaves the foreground. onResume does not
        // restart it.
        AudioPlayer.getInstance().pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

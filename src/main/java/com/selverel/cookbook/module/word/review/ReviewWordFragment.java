/*
 * Runs the swipe-card review. The ReviewEntity arrives serialized in the fragment arguments, its
 * review words fill a ReviewCardAdapter, and the top word's audio plays. Each removed card is
 * marked reviewed for the entity's mode, shown as the last word, counted down, and adds one to the
 * sp_key_review_word_page count. ReviewTransferActivity reads that count to skip cards for non-VIP
 * users, and emptying the deck clears it and closes the activity.
 */
package com.selverel.cookbook.module.word.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.common.utils.view.swipe.SwipeAdapterView;
import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.word.common.ExampleVoicePlayer;
import com.selverel.cookbook.module.word.common.WordDetailDialog;
import com.selverel.cookbook.module.word.common.WordPlayer;
import com.selverel.cookbook.module.word.entity.Word;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.view.AdView;
import com.alsania.base.ad.view.BannerAdView;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.japanese.word.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReviewWordFragment extends BaseFragment implements View.OnClickListener, SwipeAdapterView.FlingListener {

    private static final String INTENT_KEY_REVIEW_TRANSFER_ENTITY = "INTENT_KEY_REVIEW_TRANSFER_ENTITY";

    private SwipeAdapterView swipeView;
    private ReviewCardAdapter cardAdapter;
    private TextView reviewNumView;
    private TextView lastWordView;

    private ReviewEntity entity;

    private Word lastWord;

    private int reviewCount;

    private AdView adView;

    /**
     * The entity goes in as a Serializable, so onCreate has to check its type when reading it
     * back.
     */
    public static ReviewWordFragment newInstance(ReviewEntity entity) {
        ReviewWordFragment fragment = new ReviewWordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_KEY_REVIEW_TRANSFER_ENTITY, entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clearing the bundle before super.onCreate drops any saved state, so the fragment always
        // rebuilds from its arguments.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            showDataError();
            return;
        }
        Serializable serializable = bundle.getSerializable(INTENT_KEY_REVIEW_TRANSFER_ENTITY);
        // A missing or wrong-typed argument leaves entity unset; showDataError toasts and finishes
        // the host activity.
        if (serializable == null || !(serializable instanceof ReviewEntity)) {
            showDataError();
            return;
        }
        entity = (ReviewEntity) serializable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_word, container, false);
        initViews(view);
        setupAd(view);
        loadWords();
        return view;
    }

    private void initViews(View view) {
        swipeView = (SwipeAdapterView) view.findViewById(R.id.find_swipe_card);
        swipeView.setFlingListener(this);
        // The adapter starts empty; loadWords fills it once the views exist.
        cardAdapter = new ReviewCardAdapter(new ArrayList<>());
        swipeView.setAdapter(cardAdapter);
        reviewNumView = (TextView) view.findViewById(R.id.common_review_tips_txt_review_num);
        lastWordView = (TextView) view.findViewById(R.id.common_review_tips_txt_last_word);
        lastWordView.setOnClickListener(this);
    }

    private void showDataError() {
        ToastUtils.show(getContext(), "数据初始化出错了，请重新打开试试~");
        getActivity().finish();
    }

    private void setupAd(View view) {
        // adView is created only when the ad switch is on and stays null otherwise, which is why
        // onDestroy checks it.
        if (AdSwitch.isOpen()) {
            FrameLayout layout = (FrameLayout) view.findViewById(R.id.find_layout_ad);
            adView = new BannerAdView(getActivity());
            layout.addView(adView);
        }
    }

    private void loadWords() {
        List<Word> words = entity.getReviewWords();
        // No words: the page count is cleared so the next session starts from the beginning, and
        // the screen closes.
        if (words == null || words.isEmpty()) {
            ToastUtils.show(getContext(), "没有单词可以复习~");
            ReviewRecorder.getInstance().clearPage("sp_key_review_word_page");
            getActivity().finish();
            return;
        }
        // The counter starts at the deck size and drops by one per removed card, e.g. 20 words
        // show "需复习 20" and then 19 after the first swipe.
        reviewCount = words.size();
        updateReviewCount();
        cardAdapter.addAll(words);
        if (!cardAdapter.isEmpty()) {
            WordPlayer.play(getContext(), cardAdapter.getWord(0));
        }
    }

    private void updateReviewCount() {
        reviewNumView.setText("需复习 " + reviewCount);
    }

    private void updateLastWord() {
        if (lastWord != null) {
            // Shows the reading without hyphens, e.g. kana "ね-こ" is shown as "ねこ"; with no reading
            // only the word text and a space appear.
            String kana = "";
            if (!TextUtils.isEmpty(lastWord.getKana())) {
                kana = lastWord.getKana().replaceAll("-", "");
            } else if (!TextUtils.isEmpty(lastWord.getKanaSplit())) {
                kana = lastWord.getKanaSplit().replaceAll("-", "");
            }
            lastWordView.setText(lastWord.getWord() + " " + kana);
        }
    }

    @Override
    public void removeFirstObjectInAdapter() {
        if (!cardAdapter.isEmpty()) {
            ReviewRecorder.markReviewed(cardAdapter.getWord(0), entity.getType());
            lastWord = cardAdapter.getWord(0);
            reviewCount--;
            updateLastWord();
            updateReviewCount();
        }
        cardAdapter.removeItem(0);
        if (!cardAdapter.isEmpty()) {
            WordPlayer.play(getContext(), cardAdapter.getWord(0));
        }
        // The page count goes up even if the adapter was already empty.
        ReviewRecorder.getInstance().increasePage("sp_key_review_word_page");
    }

    @Override
    public void onLeftCardExit(Object dataObject) {

    }

    @Override
    public void onRightCardExit(Object dataObject) {

    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        // Acts only when the deck is fully empty: clears the page count so the next non-VIP
        // session skips nothing, then closes the screen.
        if (itemsInAdapter == 0) {
            ReviewRecorder.getInstance().clearPage("sp_key_review_word_page");
            ToastUtils.show(getContext(), "所有已背单词已经复习一遍了~");
            getActivity().finish();
        }
    }

    @Override
    public void onScroll(float scrollProgressPercent, float scrollX) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_review_tips_txt_last_word:
                // Before any card is removed lastWord is null, so tapping does nothing.
                if (lastWord != null) {
                    new WordDetailDialog(getActivity(), lastWord).show();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the word, audio and example-voice players, then destroys the banner if one was
        // added.
        WordPlayer.release();
        AudioPlayer.getInstance().release();
        ExampleVoicePlayer.release();
        if (adView != null) {
            adView.destroy();
        }
    }

}

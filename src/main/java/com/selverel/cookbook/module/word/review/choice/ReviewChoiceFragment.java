/*
 * Runs a multiple-choice review over the entity's word list. A word view built by the
 * ChoiceController shows the current word, and a ChoicePanelView fed with the entity's word pool
 * offers the answers. A correct pick records the word and advances. A wrong pick, or the hint
 * button, opens the detail view without advancing. The easy action marks the word and advances,
 * but only for logged-in VIP users. When the index passes the end, the controller is told the
 * review is finished and the host closes, after a rating dialog the first time.
 */
package com.selverel.cookbook.module.word.review.choice;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.AppRater;
import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.common.utils.WeixinHelper;
import com.selverel.cookbook.common.utils.view.dialog.AccountRequiredDialog;
import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.word.data.WordRepository;
import com.selverel.cookbook.module.word.common.ChoicePanelAnimator;
import com.selverel.cookbook.module.word.common.ChoicePanelView;
import com.selverel.cookbook.module.word.common.ExampleVoicePlayer;
import com.selverel.cookbook.module.word.common.WordDetailView;
import com.selverel.cookbook.module.word.common.WordPlayer;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.review.ReviewEntity;
import com.selverel.cookbook.module.word.review.ReviewRecorder;
import com.selverel.cookbook.module.word.review.choice.strategy.ChoiceController;
import com.selverel.cookbook.module.word.review.choice.view.ChoiceWordView;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.BannerAdView;
import com.alsania.base.account.AccountManager;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.market.MarketHelper;
import com.alsania.japanese.word.R;

import java.io.Serializable;
import java.util.List;

public class ReviewChoiceFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    private static final String INTENT_KEY_REVIEW_TRANSFER_ENTITY = "INTENT_KEY_REVIEW_TRANSFER_ENTITY";
    private static final String INTENT_KEY_REVIEW_CHOICE_STRATEGY = "INTENT_KEY_REVIEW_CHOICE_STRATEGY";

    private ReviewEntity reviewEntity;
    private TextView reviewNumText;
    private List<Word> words;
    private int remainingCount;
    private int currentIndex;
    /**
     * Read from the arguments. It builds the word view, goes to the panel, and is told of each
     * reviewed word and of the end of the review.
     */
    private ChoiceController strategy;

    private ChoiceWordView choiceView;
    private ChoicePanelView choicePanel;
    private TextView lastWordText;
    private Word lastWord;
    private View rootView;
    private WordDetailView detailView;
    private View preventDoubleClickView;
    private BannerAdView adView;

    /**
     * Both the entity and the controller are stored as Serializable arguments, so they can be read
     * back in onCreate.
     */
    public static Fragment newInstance(ReviewEntity entity, ChoiceController choiceStrategy){
        ReviewChoiceFragment fragment = new ReviewChoiceFragment();

        Bundle bundle= new Bundle();
        bundle.putSerializable(INTENT_KEY_REVIEW_TRANSFER_ENTITY, entity);
        bundle.putSerializable(INTENT_KEY_REVIEW_CHOICE_STRATEGY, choiceStrategy);

        fragment.setArguments(bundle);
        return fragment;
    }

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
        Serializable strategyObj = bundle.getSerializable(INTENT_KEY_REVIEW_CHOICE_STRATEGY);
        // Both values must be present and of the expected types. Otherwise a toast is shown and
        // the host activity closes.
        if(null==object|| !(object instanceof ReviewEntity)
                ||null==strategyObj|| !(strategyObj instanceof ChoiceController)){
            showDataError();
            return;
        }

        reviewEntity = (ReviewEntity) object;
        strategy = (ChoiceController) strategyObj;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_review_choice, container, false);
        initViews(rootView);
        loadWords();
        return rootView;
    }

    private void initViews(final View rootView) {
        // The word view comes from the controller and is added to the container. onPause later
        // pauses it.
        choiceView = strategy.createWordView(getActivity());
        FrameLayout choiceLayout = (FrameLayout) rootView.findViewById(R.id.voice_choice_layout_container);
        choiceLayout.addView(choiceView.getView());

        rootView.findViewById(R.id.common_review_action_btn_easy).setOnClickListener(this);
        rootView.findViewById(R.id.common_review_action_btn_hint).setOnClickListener(this);

        choicePanel = (ChoicePanelView) rootView.findViewById(R.id.voice_choice_view_choice_panel);
        // onCorrect records and advances, then shows the next word or ends the review. onWrong
        // only opens the detail view for the current word.
        choicePanel.setOnChoiceClickLister(new ChoicePanelView.ChoiceListener() {
            @Override
            public void onCorrect() {
                moveToNext();
                showCurrentChoice();
            }

            @Override
            public void onWrong() {
                showCurrentDetail();
            }
        });
        // The pool is set here, before loadWords asks the panel for its first question.
        choicePanel.setWordPool(reviewEntity.getWordPool(), strategy);

        detailView = (WordDetailView) rootView.findViewById(R.id.voice_choice_view_word_detail);
        detailView.setOnWordDetailListener(new WordDetailView.WordDetailListener() {
            @Override
            public void onEasy(Word word) {
                preventDoubleClickView.setVisibility(View.GONE);
                // Reference comparison: easy from the detail view counts only when it shows the
                // current word, not the previous word opened from the last-word line.
                if(word==words.get(currentIndex)) {
                    handleEasy();
                }
            }

            @Override
            public void onContinue(Word word) {
                preventDoubleClickView.setVisibility(View.GONE);
            }
        });

        reviewNumText = (TextView) rootView.findViewById(R.id.common_review_tips_txt_review_num);
        lastWordText = (TextView) rootView.findViewById(R.id.common_review_tips_txt_last_word);
        lastWordText.setOnClickListener(this);
        // Shown together with the detail view. onClick has no case for its id, so taps on it are
        // absorbed.
        preventDoubleClickView = rootView.findViewById(R.id.voice_choice_view_prevent_double_click);
        preventDoubleClickView.setOnClickListener(this);

        initAd(rootView);
    }

    private void showWordDetail(Word word){
        preventDoubleClickView.setVisibility(View.VISIBLE);
        detailView.setWord(word);
    }

    /**
     * A null or empty list shows a toast and finishes. Otherwise it sets the counter and the first
     * question.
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
        showCurrentChoice();
    }

    /**
     * adView stays null when ads are off, and onDestroy checks for that.
     */
    private void initAd(View rootView) {
        if(AdSwitch.isEnabled()){
            FrameLayout layout = (FrameLayout) rootView.findViewById(R.id.voice_choice_layout_ad);
            adView = new BannerAdView(getActivity());
            layout.addView(adView);
        }
    }

    /**
     * For example, 20 words after 5 advances shows "需复习 15".
     */
    private void updateReviewNum(){
        reviewNumText.setText("需复习 " + String.valueOf(remainingCount));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_review_action_btn_easy:
                handleEasy();
                break;
            case R.id.common_review_action_btn_hint:
                showCurrentDetail();
                break;
            case R.id.common_review_tips_txt_last_word:
                showLastWordDetail();
                break;
        }
    }

    /**
     * Not logged in starts the login flow. A VIP marks the word easy and advances. Any other user
     * gets an AccountRequiredDialog, and the index stays put.
     */
    private void handleEasy(){
        if(!AccountManager.isLoggedIn(getContext())) {
            AccountManager.startLogin(getActivity());
        }else if(AccountManager.isVip(getContext())){
            WordRepository.getInstance().markAsEasy(words.get(currentIndex));
            moveToNext();
            showCurrentChoice();
        }else{
            new AccountRequiredDialog(getContext(), 1).show();
        }
    }

    private void moveToNext(){
        // Records before the increment, so the logged word is the one just answered. Unlike the
        // check screen, the counter updates at once.
        ReviewRecorder.record(words.get(currentIndex), reviewEntity.getReviewType());

        currentIndex++;
        // The controller is notified after the index has moved on.
        strategy.onWordReviewed();
        remainingCount--;
        updateReviewNum();
    }

    private void showCurrentDetail(){
        showWordDetail(words.get(currentIndex));
    }

    private void showLastWordDetail(){
        if(null!=lastWord) {
            showWordDetail(lastWord);
        }
    }

    private void showCurrentChoice(){
        // Past the end: the controller is notified, a toast is shown, and onAllReviewed decides
        // whether to close or ask for a rating.
        if(currentIndex<0|| currentIndex >=words.size()){
            strategy.onReviewFinished();
            ToastUtils.show(getContext(), "单词复习完成~");
            onAllReviewed();
            return;
        }
        // The switch animation is skipped for the first word only.
        if(currentIndex!=0) {
            ChoicePanelAnimator.animateSwitch(choicePanel);
        }
        choicePanel.setQuestion(words.get(currentIndex));
        if(currentIndex>0){
            updateLastWordText();
        }

        choiceView.showWord(words.get(currentIndex));
    }

    private void onAllReviewed(){
        // The rating dialog appears at most once, because showRatingDialog saves the shown flag.
        if(AppRater.hasShownRating(getContext())) {
            getActivity().finish();
        }else{
            showRatingDialog();
        }
    }

    private void showRatingDialog(){
        // The flag is saved before the dialog appears, so it will not show again even if the
        // screen is left mid-dialog.
        AppRater.setShownRating(getContext(), true);
        // The dialog cannot be cancelled, so the user must press one of its three buttons, and
        // each of them finishes the activity.
        new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle("太棒了，所学单词都复习了一遍")
                .setMessage("日语学习APP好用吗？如果好用，赏个五星好评，可以鼓励豆豆做得更好哦。如果觉得哪里不好，欢迎意见反馈，豆豆尽最大可能解决问题，谢谢~")
                .setNegativeButton("意见反馈", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WeixinHelper.openFeedback(getActivity());
                        getActivity().finish();
                    }
                })
                .setPositiveButton("五星鼓励", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MarketHelper.openMarket(getActivity());
                        getActivity().finish();
                    }
                })
                .setNeutralButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                })
                .show();
    }

    /**
     * Shows the previous word with its reading: kana first, else kanaSplit, with hyphens removed.
     * For example "ab-cd" becomes "abcd".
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

    @Override
    public void onPause() {
        // Pauses the controller's word view as well as the shared audio player.
        choiceView.pause();
        AudioPlayer.getInstance().pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the players and the banner, if one was created.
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

/*
 * Quizzes today's review words one at a time with a choice panel, using a controller built by
 * ChoiceFactory. A correct answer sets the word's familiarity to 2, saves it, advances the index
 * and lowers the remaining count. A wrong answer or the hint button opens the detail overlay for
 * the current word. Past the last word the controller is released and the activity finishes. Views
 * and the session are bound in start(), not in the constructors, so start() must run before any
 * callback fires.
 */
package com.selverel.cookbook.module.word.recite;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.module.word.data.WordRepository;
import com.selverel.cookbook.module.word.common.ChoicePanelAnimator;
import com.selverel.cookbook.module.word.common.ChoicePanelView;
import com.selverel.cookbook.module.word.common.WordDetailView;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.review.choice.controller.ChoiceController;
import com.selverel.cookbook.module.word.review.choice.controller.ChoiceFactory;
import com.selverel.cookbook.module.word.review.choice.view.ChoiceWordView;
import com.alsania.base.common.util.ToastUtils;
import com.alsania.japanese.word.R;

import java.util.List;

public class ReviewWordView extends FrameLayout implements View.OnClickListener {

    private Activity activity;
    /**
     * Released once: at the end in showNextWord, on an empty list in start, or on detach while
     * words remain.
     */
    private ChoiceController choiceController;
    private ChoiceWordView choiceView;
    private ChoicePanelView choicePanel;
    private WordDetailView wordDetail;
    private TextView reviewNumText;
    private TextView lastWordText;
    private View preventClickView;

    private List<Word> reviewWords;
    /**
     * Index into reviewWords of the word being asked; it only advances on a correct answer.
     */
    private int currentIndex;
    private int remainingCount;
    private Word lastWord;
    /**
     * Shared with the recite step; supplies both the review list and the word pool for the choice
     * panel.
     */
    private ReciteSession session;

    public ReviewWordView(Context context) {
        super(context);
        initView();
    }

    public ReviewWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReviewWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void bindViews(View root) {
        session = ReciteSessionManager.getInstance().getSession();
        // The controller builds the question view that is inserted into the container below.
        choiceController = ChoiceFactory.create(1);
        choiceView = choiceController.createView(activity);
        ((FrameLayout) root.findViewById(R.id.voice_choice_layout_container)).addView(choiceView.getView());

        // The easy button of the shared action layout is hidden in this step.
        root.findViewById(R.id.common_review_action_btn_easy).setVisibility(View.GONE);
        root.findViewById(R.id.common_review_action_btn_hint).setOnClickListener(this);

        choicePanel = (ChoicePanelView) root.findViewById(R.id.voice_choice_view_choice_panel);
        choicePanel.setOnChoiceClickLister(new ChoicePanelView.ChoiceListener() {
            @Override
            public void onCorrect() {
                // onChoiceRight must run first, since it advances currentIndex to the word that
                // showNextWord then displays.
                onChoiceRight();
                showNextWord();
            }

            @Override
            public void onWrong() {
                // A wrong choice does not advance; the same word stays until it is answered
                // correctly.
                onHintClick();
            }
        });
        choicePanel.setWordPool(session.getWordPool(), choiceController);
        wordDetail = (WordDetailView) root.findViewById(R.id.voice_choice_view_word_detail);
        wordDetail.setOnWordDetailListener(new WordDetailView.WordDetailListener() {
            @Override
            public void onEasy(Word word) {
                preventClickView.setVisibility(View.GONE);
            }

            @Override
            public void onContinue(Word word) {
                preventClickView.setVisibility(View.GONE);
            }
        });

        reviewNumText = (TextView) root.findViewById(R.id.common_review_tips_txt_review_num);
        lastWordText = (TextView) root.findViewById(R.id.common_review_tips_txt_last_word);
        lastWordText.setOnClickListener(this);
        preventClickView = root.findViewById(R.id.voice_choice_view_prevent_double_click);
        preventClickView.setOnClickListener(this);
    }

    public void start() {
        bindViews(this);
        // Views are bound just before reading the list, so the controller exists even when the
        // empty branch releases it.
        List<Word> reviewWords = session.getReviewWords();
        if (reviewWords != null && !reviewWords.isEmpty()) {
            setVisibility(VISIBLE);
            loadPlan(reviewWords);
        } else {
            choiceController.release();
            ToastUtils.show(getContext(), "今日计划已完成~");
            activity.finish();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Past the end the controller was already released in showNextWord.
        if (reviewWords != null && currentIndex < reviewWords.size()) {
            choiceController.release();
        }
    }

    private void initView() {
        activity = (Activity) getContext();
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_review_choice, this, false);
        addView(root);
    }

    private void loadPlan(List<Word> reviewWords) {
        // The field is read from the session again rather than taken from the parameter.
        this.reviewWords = session.getReviewWords();
        // Example: 3 review words shows "需复习 3", which drops by one on each correct answer.
        remainingCount = reviewWords.size();
        updateCount();
        showNextWord();
    }

    private void updateCount() {
        reviewNumText.setText("需复习 " + remainingCount);
    }

    private void onChoiceRight(){
        reviewWords.get(currentIndex).setFamiliarity(2);
        WordRepository.getInstance().saveWord(reviewWords.get(currentIndex));
        currentIndex++;
        remainingCount--;
        updateCount();
    }

    private void onHintClick(){
        showDetail(reviewWords.get(currentIndex));
    }

    private void showDetail(Word word){
        preventClickView.setVisibility(View.VISIBLE);
        wordDetail.setWord(word);
    }

    private void showLastWordDetail(){
        if (lastWord!=null){
            showDetail(lastWord);
        }
    }

    private void showNextWord() {
        // Reached with the index equal to the size after the last correct answer. Example: 3
        // words, and the third correct answer makes the index 3.
        if (currentIndex < 0 || currentIndex >= reviewWords.size()) {
            choiceController.release();
            ToastUtils.show(getContext(), "今日计划已完成~");
            finishPlan();
        } else {
            // The first word appears without the switch animation.
            if (currentIndex != 0) {
                ChoicePanelAnimator.playSwitchAnimation(choicePanel);
            }
            choicePanel.setQuestion(reviewWords.get(currentIndex));
            // The last-word label follows only from the second word on, because it reads index -
            // 1.
            if (currentIndex > 0) {
                updateLastWordText();
            }
            choiceView.showWord(reviewWords.get(currentIndex));

        }
    }

    private void finishPlan() {
        activity.finish();
    }

    private void updateLastWordText(){
        // lastWord is set only here, so the last-word label and detail stay empty until one answer
        // is correct.
        lastWord=reviewWords.get(currentIndex-1);
        String kana="";
        if (!TextUtils.isEmpty(lastWord.getKana())){
            kana=lastWord.getKana().replaceAll("-","");
        }else if (!TextUtils.isEmpty(lastWord.getKanaSplit())){
            kana=lastWord.getKanaSplit().replaceAll("-","");
        }

        lastWordText.setText(lastWord.getWord()+" "+kana);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_review_action_btn_hint:
                onHintClick();
                break;
            case R.id.common_review_tips_txt_last_word:
                showLastWordDetail();
                break;
        }
    }
}

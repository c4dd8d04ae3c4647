/*
 * A four-button multiple-choice panel. setQuestion takes the given word plus three other distinct
 * words from a pool, shuffles them into slots A to D, and labels each with text from the
 * ChoiceController. A tap compares that slot's word with the stored answer, shows a mark, and
 * after a delay calls onCorrect or onWrong on the listener. setWordPool has to supply the
 * formatter before setQuestion is called, because option text always comes from it. When no pool
 * was given, one is fetched from WordRepository on first use.
 */
package com.selverel.cookbook.module.word.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selverel.cookbook.module.word.data.RecitePlanManager;
import com.selverel.cookbook.module.word.data.WordRepository;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.review.choice.controller.ChoiceController;
import com.alsania.base.common.view.ColorButton;
import com.alsania.japanese.word.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ChoicePanelView extends RelativeLayout implements View.OnClickListener {

    private ColorButton optionA;

    private ColorButton optionB;

    private ColorButton optionC;

    private ColorButton optionD;

    private ImageView optionImageA;

    private ImageView optionImageB;

    private ImageView optionImageC;

    private ImageView optionImageD;

    /**
     * Words shown on buttons A to D, in that order, at indices 0 to 3; onClick reads them by the
     * same indices, so clicks rely on setQuestion having filled all four.
     */
    private List<Word> options;

    /**
     * The correct word for the current question, compared with equals.
     */
    private Word answer;

    /**
     * May be null; both callbacks are skipped then.
     */
    private ChoiceListener listener;

    private ChoiceController formatter;

    /**
     * Source of answer choices: either set by setWordPool, or loaded lazily in setQuestion and
     * then kept for all later questions.
     */
    private List<Word> wordPool;

    public ChoicePanelView(Context context) {
        super(context);
        initViews();
    }

    public ChoicePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChoicePanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor runs this, so the buttons are bound however the view is created. The
     * layout is inflated unattached and then added as this panel's child, and all lookups go
     * through that child.
     */
    private void initViews() {
        options = new ArrayList<>();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_choice_panel, this, false);
        addView(view);

        optionA = view.findViewById(R.id.choice_panel_btn_option_a);
        optionB = view.findViewById(R.id.choice_panel_btn_option_b);
        optionC = view.findViewById(R.id.choice_panel_btn_option_c);
        optionD = view.findViewById(R.id.choice_panel_btn_option_d);

        optionImageA = view.findViewById(R.id.choice_panel_img_option_a);
        optionImageB = view.findViewById(R.id.choice_panel_img_option_b);
        optionImageC = view.findViewById(R.id.choice_panel_img_option_c);
        optionImageD = view.findViewById(R.id.choice_panel_img_option_d);

        optionA.setOnClickListener(this);
        optionB.setOnClickListener(this);
        optionC.setOnClickListener(this);
        optionD.setOnClickListener(this);
    }

    /**
     * Correctness is word.equals(answer): a match selects the blue done icon and onCorrect,
     * anything else the red close icon and onWrong. The icon goes into the image beside the tapped
     * button, and nothing reaches the listener until the 1000 ms delay has run.
     */
    private void showResult(final ImageView resultView, Word word) {
        // show the result mark briefly, then hide it and notify the listener
        if (word.equals(answer)) {
            resultView.setImageResource(R.drawable.ic_done_blue);
            resultView.setVisibility(View.VISIBLE);
            d.b_2.a(1000, TimeUnit.MILLISECONDS)
                    .a(d.a.b.a_2.a())
                    .b(new d.c.b_2<Long>() {
                        @Override
                        public void call(Long aLong) {
                            resultView.setVisibility(View.GONE);
                            if (listener != null) {
                                listener.onCorrect();
                            }
                        }
                    });
        } else {
            resultView.setImageResource(R.drawable.ic_close_red);
            resultView.setVisibility(View.VISIBLE);
            d.b_2.a(1000, TimeUnit.MILLISECONDS)
                    .a(d.a.b.a_2.a())
                    .b(new d.c.b_2<Long>() {
                        @Override
                        public void call(Long aLong) {
                            resultView.setVisibility(View.GONE);
                            if (listener != null) {
                                listener.onWrong();
                            }
                        }
                    });
        }
    }

    /**
     * A null word is ignored and leaves the previous question on screen.
     */
    public void setQuestion(Word word) {
        if (word != null) {
            if(wordPool==null) {
                RecitePlan reciteRecord = RecitePlanManager.getInstance().getRecitePlan();
                wordPool = WordRepository.getInstance().getWords(reciteRecord.getWordBookId(), 20, 0, 0);
            }
            // candidates counts the distinct words other than the answer, using equals. With three
            // or more, the random fill below can always find three distinct non-answer words, so
            // the loop ends.
            List<Word> candidates = new ArrayList<>();
            for (Word w : wordPool) {
                if (!word.equals(w) && !candidates.contains(w)) {
                    candidates.add(w);
                }
            }
            // With too few choices, this returns before touching options or answer, so the buttons
            // keep the previous question. Example: answer X with pool [X, Y, Y, Z] gives
            // candidates [Y, Z], size 2, and nothing changes.
            if (candidates.size() < 3) {
                return;
            }
            options.clear();

            answer = word;
            options.add(word);
            Random random = new Random();
            int index = 0;
            int poolSize = wordPool.size();
            // fill up to four distinct options with random words from the pool
            while (options.size() < 4) {
                // Any pool index may be drawn, including the answer or a word already chosen;
                // contains rejects those and the loop draws again.
                index = random.nextInt(poolSize);
                Word option = wordPool.get(index);
                if (!options.contains(option)) {
                    options.add(option);
                }
            }

            // Shuffling moves the answer off slot A, where it would otherwise always sit.
            Collections.shuffle(options);

            // Each label is the letter prefix plus the formatter's text for the word in that slot.
            optionA.setText("A." + formatter.getOptionText(options.get(0)));
            optionB.setText("B." + formatter.getOptionText(options.get(1)));
            optionC.setText("C." + formatter.getOptionText(options.get(2)));
            optionD.setText("D." + formatter.getOptionText(options.get(3)));
        }
    }

    /**
     * Replaces the pool outright, so a later setQuestion uses this list instead of loading one.
     */
    public void setWordPool(List<Word> wordList, ChoiceController formatter) {
        wordPool = wordList;
        this.formatter = formatter;
    }

    @Override
    public void onClick(View v) {
        // Button ids map to fixed slots, A to index 0 through D to index 3, each with its own mark
        // image.
        switch (v.getId()) {
            case R.id.choice_panel_btn_option_a:
                showResult(optionImageA, options.get(0));
                break;
            case R.id.choice_panel_btn_option_b:
                showResult(optionImageB, options.get(1));
                break;
            case R.id.choice_panel_btn_option_c:
                showResult(optionImageC, options.get(2));
                break;
            case R.id.choice_panel_btn_option_d:
                showResult(optionImageD, options.get(3));
                break;
            default:
                break;
        }
    }

    /**
     * Passing null turns the callbacks off.
     */
    public void setOnChoiceClickLister(ChoiceListener listener) {
        this.listener = listener;
    }

    public interface ChoiceListener {
        void onCorrect();

        void onWrong();
    }
}

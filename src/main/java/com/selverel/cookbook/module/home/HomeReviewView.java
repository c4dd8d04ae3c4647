/*
 * Provides an overlay of extra review types that fades in and out and starts a review by code
 * after account checks. Each constructor inflates the same layout and points every button at one
 * onClick, which either hides the overlay or maps the button's id to a fixed integer review code.
 * startReview lets a review start only for a logged-in user with full access; otherwise it opens
 * the login screen or an account dialog. HomeFragment shows the overlay through showWithAnimation,
 * and the close button hides it again.
 */
package com.selverel.cookbook.module.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.selverel.cookbook.common.utils.view.dialog.AccountRequiredDialog;
import com.selverel.cookbook.module.word.review.ReviewTransferActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.japanese.word.R;

/**
 * 主页面 - 展示了更多的复习题型，要登录之后使用
 */
public class HomeReviewView extends RelativeLayout implements View.OnClickListener {
    /**
     * All three constructors run initViews, so creation from code and from XML builds the same
     * children.
     */
    public HomeReviewView(Context context) {
        super(context);
        initViews();
    }

    public HomeReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomeReviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflated without attaching and then added, so the layout root becomes a child of this
        // RelativeLayout.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_review_type, this, false);
        addView(contentView);

        findViewById(R.id.home_review_img_close).setOnClickListener(this);
        findViewById(R.id.home_review_type_btn_voice_xuanci).setOnClickListener(this);
        findViewById(R.id.home_review_type_btn_kana_xuanci).setOnClickListener(this);
        findViewById(R.id.home_review_type_btn_yixuan_kana).setOnClickListener(this);
        findViewById(R.id.home_review_type_btn_cixuan_kana).setOnClickListener(this);
        findViewById(R.id.home_review_type_btn_jp_xuanyi).setOnClickListener(this);
        findViewById(R.id.home_review_type_btn_zh_xuanci).setOnClickListener(this);
        findViewById(R.id.home_review_type_btn_quick_voice).setOnClickListener(this);
        findViewById(R.id.home_review_type_btn_word_check).setOnClickListener(this);
        findViewById(R.id.home_review_type_btn_voice_hwr).setOnClickListener(this);
        findViewById(R.id.home_review_type_btn_kana_hwr).setOnClickListener(this);
        findViewById(R.id.home_review_type_btn_voice_input).setOnClickListener(this);
        findViewById(R.id.home_review_type_btn_kana_spell).setOnClickListener(this);
    }

    private void startReview(int reviewType) {
        // getContext() must be an Activity, since it is cast both to start login and to start the
        // review.
        if (!AccountManager.isLoggedIn(getContext())) {
            AccountManager.startLogin((Activity) getContext());
            return;
        }
        if (!AccountManager.hasFullAccess(getContext())) {
            // The dialog is built with argument 1, the same value HomeFragment passes for its
            // gated screens.
            new AccountRequiredDialog(getContext(), 1).showDialog();
            return;
        }
        ReviewTransferActivity.start(((Activity) getContext()), reviewType);
    }

    private void hideWithAnimation() {
        // Fades alpha from 1 to 0 over 300 ms; the view is set to GONE only when the animation
        // ends, so it stops taking space and touches after the fade.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // An Animator also calls onAnimationEnd after a cancel, so a cancelled fade still
                // hides the view.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    public void showWithAnimation() {
        // Alpha is set to 0 before the view becomes visible, so it does not flash at its previous
        // opacity before the fade-in starts.
        setAlpha(0f);
        setVisibility(VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public void onClick(View v) {
        // Each review button sends its own code, every one a distinct power of two; for example,
        // kana spell sends 16384 and voice input 32768. Ids without a case do nothing.
        switch (v.getId()) {
            case R.id.home_review_img_close:
                hideWithAnimation();
                break;
            case R.id.home_review_type_btn_voice_xuanci:
                startReview(8);
                break;
            case R.id.home_review_type_btn_kana_xuanci:
                startReview(4);
                break;
            case R.id.home_review_type_btn_yixuan_kana:
                startReview(16);
                break;
            case R.id.home_review_type_btn_cixuan_kana:
                startReview(32);
                break;
            case R.id.home_review_type_btn_jp_xuanyi:
                startReview(64);
                break;
            case R.id.home_review_type_btn_zh_xuanci:
                startReview(128);
                break;
            case R.id.home_review_type_btn_quick_voice:
                startReview(512);
                break;
            case R.id.home_review_type_btn_word_check:
                startReview(1024);
                break;
            case R.id.home_review_type_btn_voice_hwr:
                startReview(2048);
                break;
            case R.id.home_review_type_btn_kana_hwr:
                startReview(4096);
                break;
            case R.id.home_review_type_btn_voice_input:
                startReview(32768);
                break;
            case R.id.home_review_type_btn_kana_spell:
                startReview(16384);
                break;
        }
    }
}

/*
 * Hosts a multiple-choice review. start passes an int type, and onCreate turns it into a
 * ChoiceController through ChoiceFactory. That controller supplies the toolbar title and is
 * handed, together with the shared ReviewEntity, to ReviewChoiceFragment. Both fields are set
 * before super.onCreate, so they are already filled when any base-class callback asks for the
 * title or the content fragment.
 */
package com.selverel.cookbook.module.word.review.choice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selverel.cookbook.module.common.CommonActivity;
import com.selverel.cookbook.module.word.review.ReviewEntity;
import com.selverel.cookbook.module.word.review.ReviewManager;
import com.selverel.cookbook.module.word.review.choice.strategy.ChoiceController;
import com.selverel.cookbook.module.word.review.choice.strategy.ChoiceFactory;
import com.alsania.base.common.utils.ToastUtils;

public class ReviewChoiceActivity extends CommonActivity {

    private static final String INTENT_KEY_REVIEW_CHOICE_TYPE = "INTENT_KEY_REVIEW_CHOICE_TYPE";

    private ReviewEntity reviewEntity;
    private ChoiceController strategy;

    public static void start(Activity activity, int type){
        Intent intent = new Intent(activity, ReviewChoiceActivity.class);
        intent.putExtra(INTENT_KEY_REVIEW_CHOICE_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected String getToolbarTitle() {
        return strategy.getTitle();
    }

    @Override
    protected Fragment createContentFragment() {
        return ReviewChoiceFragment.newInstance(reviewEntity, strategy);
    }

    @Override
    protected boolean isToolbarVisible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        reviewEntity = ReviewManager.getInstance().getReviewEntity();
        // Falls back to 1 when the intent carries no type extra.
        int type = getIntent().getIntExtra(INTENT_KEY_REVIEW_CHOICE_TYPE, 1);
        // The controller is built before the null check, so getToolbarTitle has one even on the
        // error path where super.onCreate still runs.
        strategy = ChoiceFactory.create(type);
        if(null==reviewEntity){
            // The super call is required before finishing here as well, since an Activity must
            // call through to super in onCreate.
            super.onCreate(savedInstanceState);
            ToastUtils.show(this, "数据初始化出错了，请重新打开试试~");
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
    }
}

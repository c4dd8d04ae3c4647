/*
 * Opens the review screen where words are played aloud and written by hand. start launches the
 * activity with a bare intent, and onCreate takes the current ReviewEntity from the ReviewManager
 * singleton. createContentFragment then wraps that entity into a VoiceHwrFragment. A missing
 * entity leads to an error toast and finish.
 */
package com.selverel.cookbook.module.word.review.hwr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selverel.cookbook.module.common.CommonActivity;
import com.selverel.cookbook.module.word.review.ReviewEntity;
import com.selverel.cookbook.module.word.review.ReviewManager;
import com.alsania.base.common.util.ToastUtils;

public class VoiceHwrActivity extends CommonActivity {
    private ReviewEntity reviewEntity;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, VoiceHwrActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected String getToolbarTitle() {
        return "听音手写";
    }

    @Override
    protected Fragment createContentFragment() {
        // Passes the entity read in onCreate. A null value reaches the fragment, whose onCreate
        // then shows the data error and finishes the activity.
        return VoiceHwrFragment.newInstance(reviewEntity);
    }

    @Override
    protected boolean isToolbarVisible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The entity is read before super.onCreate. On null the activity is marked finishing
        // before super.onCreate is called.
        reviewEntity = ReviewManager.getInstance().getReviewEntity();
        if (reviewEntity == null) {
            ToastUtils.show(this, "数据初始化出错了，请重新打开试试~");
            finish();
            super.onCreate(savedInstanceState);
        } else {
            super.onCreate(savedInstanceState);
        }
    }
}

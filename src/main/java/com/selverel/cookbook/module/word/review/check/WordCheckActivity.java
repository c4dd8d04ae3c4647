/*
 * Hosts the self-check screen for the review words held by ReviewManager. onCreate reads the
 * shared ReviewEntity into a field, and createContentFragment hands it to WordCheckFragment as the
 * screen's content.
 */
package com.selverel.cookbook.module.word.review.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selverel.cookbook.module.common.CommonActivity;
import com.selverel.cookbook.module.word.review.ReviewEntity;
import com.selverel.cookbook.module.word.review.ReviewManager;
import com.alsania.base.common.utils.ToastUtils;

public class WordCheckActivity extends CommonActivity {

    private ReviewEntity reviewEntity;

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, WordCheckActivity.class));
    }

    @Override
    protected String getToolbarTitle() {
        return "单词自检";
    }

    @Override
    protected Fragment createContentFragment() {
        return WordCheckFragment.newInstance(reviewEntity);
    }

    @Override
    protected boolean isToolbarVisible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate; when it is null the activity shows a toast and finishes.
        reviewEntity = ReviewManager.getInstance().getReviewEntity();
        if(null==reviewEntity){
            ToastUtils.show(this, "数据初始化出错了，请重新打开试试~");
            // super.onCreate still runs on the error path before finish, because Android requires
            // every Activity.onCreate to call through to super.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
    }
}

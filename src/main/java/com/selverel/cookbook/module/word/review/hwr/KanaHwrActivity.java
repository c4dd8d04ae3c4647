/*
 * Opens the kana handwriting review screen. start launches the activity with a bare intent, and
 * onCreate pulls the current ReviewEntity from the ReviewManager singleton. createContentFragment
 * then hands that entity to KanaHwrFragment through its arguments. When no entity is available,
 * the activity shows an error toast and finishes.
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

public class KanaHwrActivity extends CommonActivity {
    private ReviewEntity reviewEntity;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, KanaHwrActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected String getToolbarTitle() {
        return "假名手写";
    }

    @Override
    protected Fragment createContentFragment() {
        // Uses the entity captured in onCreate. If it is still null, the fragment receives a null
        // argument and reports the data error itself in its own onCreate.
        return KanaHwrFragment.newInstance(reviewEntity);
    }

    @Override
    protected boolean isToolbarVisible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The entity is read before super.onCreate. On null the activity still calls
        // super.onCreate, then shows a toast and finishes.
        reviewEntity = ReviewManager.getInstance().getReviewEntity();
        if (reviewEntity == null) {
            super.onCreate(savedInstanceState);
            ToastUtils.show(this, "数据初始化出错了，请重新打开试试~");
            finish();
        } else {
            super.onCreate(savedInstanceState);
        }
    }
}

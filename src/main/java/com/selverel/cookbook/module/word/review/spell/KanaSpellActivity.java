/*
 * Runs the kana-spelling review screen: passes the ReviewEntity held by ReviewManager to
 * KanaSpellFragment as its content, or finishes with an error toast when there is none.
 */
package com.selverel.cookbook.module.word.review.spell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selverel.cookbook.module.common.CommonActivity;
import com.selverel.cookbook.module.word.review.ReviewEntity;
import com.selverel.cookbook.module.word.review.ReviewManager;
import com.alsania.base.common.utils.ToastUtils;

/**
 * 假名拼写
 */
public class KanaSpellActivity extends CommonActivity {
    /**
     * Filled in onCreate before createContentFragment reads it; null only on the early-finish
     * path.
     */
    private ReviewEntity reviewEntity;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, KanaSpellActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected String getToolbarTitle() {
        return "假名组合";
    }

    @Override
    protected Fragment createContentFragment() {
        return KanaSpellFragment.newInstance(reviewEntity);
    }

    @Override
    protected boolean isToolbarVisible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The entity is read before super.onCreate, because createContentFragment hands it to the
        // fragment. When it is null, the activity finishes right after super.onCreate.
        reviewEntity = ReviewManager.getInstance().getReviewEntity();
        if (reviewEntity == null) {
            // Android requires super.onCreate to be called even when the activity finishes right
            // away.
            super.onCreate(savedInstanceState);
            ToastUtils.show(KanaSpellActivity.this, "数据初始化出错了，请重新打开试试~");
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
    }
}

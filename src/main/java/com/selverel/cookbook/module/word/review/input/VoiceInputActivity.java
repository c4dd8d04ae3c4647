/*
 * Hosts the listen-and-type review screen: it takes the current review entity from the
 * ReviewManager singleton and hands it to a VoiceInputFragment through createContentFragment. It
 * shows a toolbar whose back navigation hides the soft keyboard first.
 */
package com.selverel.cookbook.module.word.review.input;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selverel.cookbook.module.common.CommonActivity;
import com.selverel.cookbook.module.word.review.ReviewEntity;
import com.selverel.cookbook.module.word.review.ReviewManager;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.ToastUtils;

public class VoiceInputActivity extends CommonActivity {

    private ReviewEntity reviewEntity;

    /**
     * Adds no extras, because onCreate reads the entity from ReviewManager, so the manager must
     * already hold it when this is called.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, VoiceInputActivity.class);
        activity.startActivity(i);
    }

    @Override
    protected String getToolbarTitle() {
        return "听音打词";
    }

    @Override
    protected Fragment createContentFragment() {
        return VoiceInputFragment.newInstance(reviewEntity);
    }

    @Override
    protected boolean isToolbarVisible() {
        return true;
    }

    @Override
    protected void onNavigationClick() {
        // Hides the keyboard before the base navigation handling runs, so it does not stay open
        // after the user leaves.
        KeyboardUtils.hideSoftInput(this);
        super.onNavigationClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The entity must be set before super.onCreate, because createContentFragment passes it to
        // the fragment. When none is available, the activity finishes right after the base
        // setup.
        reviewEntity = ReviewManager.getInstance().getReviewEntity();
        if (reviewEntity == null) {
            super.onCreate(savedInstanceState);
            ToastUtils.show(this, "数据初始化出错了，请重新打开试试~");
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
    }

}

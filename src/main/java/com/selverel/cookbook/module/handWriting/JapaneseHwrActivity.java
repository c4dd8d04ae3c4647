/*
 * Hosts the Japanese handwriting screen in CommonActivity, with a visible toolbar showing a fixed
 * title and a JapaneseHwrFragment as its content.
 */
package com.selverel.cookbook.module.handWriting;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.selverel.cookbook.module.common.CommonActivity;

public class JapaneseHwrActivity extends CommonActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, JapaneseHwrActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected String getToolbarTitle() {
        return "日语手写";
    }

    @Override
    protected Fragment createContentFragment() {
        return JapaneseHwrFragment.newInstance();
    }

    @Override
    protected boolean isToolbarVisible() {
        return true;
    }
}

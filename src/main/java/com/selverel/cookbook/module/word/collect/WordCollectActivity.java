/*
 * Screen that hosts the collected-words list: start() opens it from any Activity, and the
 * CommonActivity hooks supply a visible toolbar titled 单词收藏 and a new WordCollectFragment as its
 * content.
 */
package com.selverel.cookbook.module.word.collect;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.selverel.cookbook.module.common.CommonActivity;

public class WordCollectActivity extends CommonActivity {
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WordCollectActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected String getToolbarTitle() {
        return "单词收藏";
    }

    @Override
    protected Fragment createContentFragment() {
        return WordCollectFragment.newInstance();
    }

    @Override
    protected boolean isToolbarVisible() {
        return true;
    }
}

/*
 * Hosts the lyrics transform screen: launch opens it from any Activity, and the CommonActivity
 * hooks give it a title, hide the shared toolbar and fill the content area with a
 * LyricsTransformFragment.
 */
package com.selverel.cookbook.module.lyrics.transform;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.selverel.cookbook.module.common.CommonActivity;

public class LyricsTransformActivity extends CommonActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, LyricsTransformActivity.class));
    }

    @Override
    protected String getToolbarTitle() {
        return "歌词转换";
    }

    @Override
    protected Fragment createContentFragment() {
        return LyricsTransformFragment.newInstance();
    }

    /**
     * The shared toolbar is hidden because the fragment inflates its own toolbar with a back
     * button.
     */
    @Override
    protected boolean isToolbarVisible() {
        return false;
    }
}

/*
 * Hosts the kana card screen. launch starts this activity from a caller's Activity, and onCreate
 * sets the layout and places a new SwipeFragment in its container.
 */
package com.selverel.cookbook.module.kana.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alsania.base.BaseActivity;
import com.alsania.japanese.word.R;

/**
 * 卡片式学习假名
 */
public class KanaCardActivity extends BaseActivity {

    /**
     * Needs no extras, because the fragment reads its state from fields.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, KanaCardActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kana);
        // Uses replace, so the container holds only the newly created fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.kana_layout_container, SwipeFragment.newInstance()).commit();

    }
}

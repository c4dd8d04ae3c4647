/*
 * Opens the Japanese segmentation screen: start launches it from any activity without extras, and
 * onCreate inflates the layout, titles the toolbar and places a new JapaneseSegmentFragment in its
 * container.
 */
package com.selverel.cookbook.module.segment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alsania.base.BaseActivity;
import com.alsania.japanese.word.R;

public class JapaneseSegmentActivity extends BaseActivity {

    public JapaneseSegmentActivity() {
    }

    public static void start(Activity activity){
        Intent intent = new Intent(activity,JapaneseSegmentActivity.class);
        activity.startActivity(intent);
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kana_transform);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.kana_transform_layout_toolbar);
        mToolbar.setTitle(R.string.japanese_segment);
        // The navigation icon simply finishes this activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        // Runs on every onCreate, including after recreation, so replace swaps any restored
        // fragment for a new one instead of stacking two.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.kana_transform_layout_container, JapaneseSegmentFragment.newInstance())
            .commit();
    }
}

/*
 * Hosts the segmentation result screen. start() puts the entity in an Intent under
 * "intent_key_segment_entity", and onCreate reads it back by the same key and hands it to
 * SegmentResultFragment inside the kana-transform layout's toolbar and container.
 */
package com.selverel.cookbook.module.segment.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.selverel.cookbook.module.segment.JapaneseSegmentEntity;
import com.alsania.base.BaseActivity;
import com.alsania.japanese.word.R;

/**
 * 分词结果
 *
 */
public class SegmentResultActivity extends BaseActivity {

    private JapaneseSegmentEntity segmentEntity;

    public static void start(Activity activity, JapaneseSegmentEntity entity) {
        Intent intent = new Intent(activity, SegmentResultActivity.class);
        // The key must match the one read by getSerializableExtra in onCreate, or the fragment
        // receives null.
        intent.putExtra("intent_key_segment_entity", entity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kana_transform);

        // This is null when the activity is launched without the extra; the fragment then falls
        // back to an empty list.
        segmentEntity = (JapaneseSegmentEntity) getIntent().getSerializableExtra("intent_key_segment_entity");

        final Toolbar toolbar = findViewById(R.id.kana_transform_layout_toolbar);
        toolbar.setTitle("分词结果");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // replace runs on every onCreate, including recreation, so any fragment already in the
        // container is swapped for one built from the current entity.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.kana_transform_layout_container,
                        SegmentResultFragment.newInstance(segmentEntity))
                .commit();
    }

}

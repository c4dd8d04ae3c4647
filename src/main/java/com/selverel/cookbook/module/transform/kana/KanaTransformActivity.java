/*
 * Hosts the kana conversion screen. start() launches it with no extras, and onCreate titles the
 * toolbar, finishes on navigation click and puts a new KanaTransformFragment in the container.
 */
package com.selverel.cookbook.module.transform.kana;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alsania.base.BaseActivity;
import com.alsania.japanese.word.R;

/**
 * 假名互转
 *
 */
public class KanaTransformActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, KanaTransformActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kana_transform);

        final Toolbar toolbar = findViewById(R.id.kana_transform_layout_toolbar);
        toolbar.setTitle("假名互转");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // replace on each onCreate means a recreated activity also gets a newly built fragment in
        // place of any restored one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.kana_transform_layout_container, KanaTransformFragment.newInstance())
                .commit();
    }

}

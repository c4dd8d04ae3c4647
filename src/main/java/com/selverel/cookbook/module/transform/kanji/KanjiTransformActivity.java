/*
 * Opens a screen that hosts KanjiTransformFragment under a toolbar. start launches it from another
 * activity, onCreate sets the layout and title, and the toolbar's navigation button finishes the
 * activity.
 */
package com.selverel.cookbook.module.transform.kanji;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alsania.base.BaseActivity;
import com.alsania.japanese.word.R;

public class KanjiTransformActivity extends BaseActivity {

    public static void start(Activity from) {
        Intent intent = new Intent(from, KanjiTransformActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kana_transform);
        Toolbar toolbar = (Toolbar) findViewById(R.id.kana_transform_layout_toolbar);
        toolbar.setTitle("汉字转假名");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // replace swaps out whatever fragment already sits in the container, so each onCreate ends
        // with exactly one new fragment in it.
        getSupportFragmentManager().beginTransaction().replace(R.id.kana_transform_layout_container, KanjiTransformFragment.newInstance()).commit();

    }
}

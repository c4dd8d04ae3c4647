/*
 * Hosts the text translation screen: start() launches it from any activity, and onCreate inflates
 * the layout, gives the toolbar a fixed title, makes its navigation button call finish() and
 * places a new TextTranslateFragment into the container.
 */
package com.selverel.cookbook.module.translate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alsania.base.BaseActivity;
import com.alsania.japanese.word.R;

public class TextTranslateActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TextTranslateActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_translate);
        Toolbar toolbar = (Toolbar) findViewById(R.id.text_translate_layout_toolbar);
        toolbar.setTitle("中日互译");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only on a first creation; after recreation the fragment manager restores the existing
        // fragment, so replacing it again would throw away its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.text_translate_layout_container, TextTranslateFragment.newInstance())
                    .commit();
        }
    }
}

/*
 * Base screen that hosts one fragment under a shared toolbar, leaving the title, the toolbar's
 * visibility and the content fragment to subclasses through three abstract hooks. onCreate asks
 * isToolbarVisible first, calls getToolbarTitle only when that returns true, and calls
 * createContentFragment last.
 */
package com.selverel.cookbook.module.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alsania.base.BaseActivity;
import com.alsania.japanese.word.R;

public abstract class CommonActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        Toolbar toolbar = (Toolbar) findViewById(R.id.common_layout_toolbar);
        if (isToolbarVisible()) {
            toolbar.setTitle(getToolbarTitle());
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigationClick();
                }
            });
        } else {
            // A hidden toolbar gets neither a title nor a navigation listener, so
            // onNavigationClick is never reached from it.
            toolbar.setVisibility(View.GONE);
        }
        // This runs on every onCreate, including recreation, so a fragment restored by the
        // framework is swapped for a new one from createContentFragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_layout_container, createContentFragment())
                .commit();
    }

    /**
     * Default up-navigation closes the screen; subclasses may override it to do something else.
     */
    protected void onNavigationClick() {
        finish();
    }

    protected abstract String getToolbarTitle();

    protected abstract Fragment createContentFragment();

    protected abstract boolean isToolbarVisible();
}

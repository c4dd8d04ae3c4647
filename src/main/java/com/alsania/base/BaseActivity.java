/*
 * Base activity that reports each pause and resume to ActivityTracker, after the framework call,
 * so subclasses get that tracking without overriding anything.
 */
package com.alsania.base;

import android.support.v4.app.FragmentActivity;

import com.alsania.base.tracking.ActivityTracker;

/**
 * 建议所有Activity继承本Base
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onPause() {
        super.onPause();
        ActivityTracker.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.onResume(this);
    }
}

/*
 * Shows the splash layout, then opens MainActivity and finishes itself after a 1500 ms delay. The
 * runnable is made once in onCreate, posted in every onResume and removed in every onPause.
 * Leaving the screen cancels the pending jump, and coming back starts the full delay again.
 */
package com.selverel.cookbook.module.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.selverel.cookbook.MainActivity;
import com.alsania.base.BaseActivity;
import com.alsania.base.window.WindowUtils;
import com.alsania.japanese.word.R;

public class SplashActivity extends BaseActivity {

    private Handler handler;
    private Runnable jumpRunnable;

    private void setupDelayedJump() {
        // A Handler created in onCreate binds to the main thread's looper, so goToMain runs on the
        // UI thread.
        handler = new Handler();
        jumpRunnable = new Runnable() {
            @Override
            public void run() {
                goToMain();
            }
        };
    }

    private void goToMain() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // Finishing here keeps the splash off the back stack, so Back from MainActivity does not
        // return to it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        WindowUtils.setupWindow(this);
        setupDelayedJump();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming Back means the splash cannot be closed before the timed jump.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without removal, the jump would fire while the activity is paused or in the background.
        handler.removeCallbacks(jumpRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume schedules a fresh 1500 ms wait; the matching removal in onPause prevents two
        // pending jumps.
        handler.postDelayed(jumpRunnable, 1500);
    }

}

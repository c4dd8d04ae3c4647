/*
 * Dialog-styled screen that shows a message passed in its launching intent and offers two buttons:
 * cancel, which just finishes it, and submit, which hands off to AccountManager.logout. The back
 * key is swallowed so the user has to pick a button, and the screen closes itself on resume once
 * the account is logged in.
 */
package com.alsania.base.account.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alsania.base.AppResources;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;

/**
 * 退出登录提示界面
 */
public class LogoutDialogActivity extends BaseActivity implements View.OnClickListener {

    private static final String INTENT_KEY_MSG = "intent_key_msg";

    /**
     * Stores msg under INTENT_KEY_MSG, and onCreate reads it back from there; a null msg leaves
     * the text view empty.
     */
    public static void start(Activity activity, String msg) {
        Intent intent = new Intent(activity, LogoutDialogActivity.class);
        intent.putExtra(INTENT_KEY_MSG, msg);
        activity.startActivity(intent);
    }

    protected void closeDialog() {
        this.finish();
    }

    @Override public void onClick(View v) {
        if (v.getId() == AppResources.IdRes.logout_btn_cancel) {
            closeDialog();
        } else if (v.getId() == AppResources.IdRes.logout_btn_submit) {
            // 退出登录
            AccountManager.logout(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_dialog_logout);
        final String msg = getIntent().getStringExtra(INTENT_KEY_MSG);
        TextView editText = (TextView) findViewById(AppResources.IdRes.logout_edt_desc);
        editText.setText(msg);
        findViewById(AppResources.IdRes.logout_btn_cancel).setOnClickListener(this);
        findViewById(AppResources.IdRes.logout_btn_submit).setOnClickListener(this);
    }

    /**
     * Returns true for the back key, which consumes it so only the buttons can close the screen;
     * every other key goes to the default handling.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 阻止用户返回键
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If a login completed while this screen was in the background, the prompt is no longer
        // needed, so it closes as soon as it comes back.
        if (AccountManager.isLoggedIn(this)) {
            finish();
        }
    }
}

/*
 * Shows the registration-success screen. The toolbar's navigation button, the confirm button and
 * the hardware back key all lead to the account entrance screen instead of simply closing this
 * one.
 */
package com.alsania.base.account.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alsania.base.BaseActivity;
import com.alsania.base.R;
import com.alsania.base.account.entrance.AccountEntranceActivity;
import com.alsania.base.common.view.MyToolbar;

/**
 * 注册成功界面
 */
public class RegisterSuccActivity extends BaseActivity {

    /**
     * Launches this screen from the given activity with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RegisterSuccActivity.class);
        activity.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_succ);
        setupViews();
    }

    private void setupViews() {
        MyToolbar mToolbar = (MyToolbar) findViewById(
                R.id.register_succ_toolbar_title);
        mToolbar.setTitle(R.string.congratulations_register);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                returnToEntrance();
            }
        });

        findViewById(R.id.register_succ_btn_confirm)
                .setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        returnToEntrance();
                    }
                });
    }

    /**
     * Single exit path for all three triggers, so changing where users go after registering needs
     * only this method.
     */
    private void returnToEntrance() {
        AccountEntranceActivity.start(this, 2);
    }

    /**
     * Back is consumed (returns true) after redirecting to the entrance screen, so the default
     * finish never runs; every other key goes to the superclass.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToEntrance();
            handled = true;
        }
        if (!handled) {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}

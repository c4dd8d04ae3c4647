/*
 * Confirms that the recovery email was sent and funnels every way of leaving into
 * returnToEntrance. The toolbar's back arrow, the confirm button and the hardware back key all
 * open AccountEntranceActivity with argument 2 instead of returning to the previous screen.
 */
package com.alsania.base.account.pwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alsania.base.AppResources;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.entrance.AccountEntranceActivity;
import com.alsania.base.common.view.MyToolbar;

/**
 * 忘记密码之后，发送邮件成功
 */
public class PwdForgotSuccActivity extends BaseActivity {

    /**
     * 初始化界面
     */
    private void initViews() {
        MyToolbar mToolbar = (MyToolbar) findViewById(AppResources.IdRes.pwd_forgot_succ_toolbar_title);
        // The title is given as a string resource id.
        mToolbar.setTitle(AppResources.StringRes.send_email_pwd);
        // The back arrow goes to the entrance screen instead of finishing.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnToEntrance();
            }
        });

        findViewById(AppResources.IdRes.pwd_forgot_succ_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnToEntrance();
            }
        });
    }

    /**
     * 启动这个界面
     *
     * @param activity activity
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PwdForgotSuccActivity.class));
    }

    /**
     * 回到账户入口界面
     */
    private void returnToEntrance() {
        // Every way of leaving this screen calls this method.
        AccountEntranceActivity.start(this, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_pwd_forgot_succ);
        initViews();
    }

    /**
     * 返回键也回到账户入口界面
     *
     * @param keyCode keyCode
     * @param event   event
     * @return return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the back key is intercepted; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键的操作
            returnToEntrance();
            // Returning true marks the event as consumed, so the default back behaviour does not
            // also run.
            result = true;
        } else {
            // For non-back keys, the result comes from the default handler.
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }
}

/*
 * Collects an email address and asks the server to send a password recovery email. The button
 * handler in initViews calls findPassword, which validates the email format and posts it while a
 * non-cancelable progress dialog blocks the screen. On success it opens PwdForgotSuccActivity; on
 * error it shows the error message and stays on this screen.
 */
package com.alsania.base.account.pwd;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.github.lanvetix.inputs.AndroidNextInputs;
import com.github.lanvetix.inputs.Input;
import com.github.lanvetix.inputs.InputsAccess;
import com.github.lanvetix.inputs.MessageDisplay;
import com.github.lanvetix.inputs.StaticScheme;
import com.alsania.base.AppResources;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.common.AccountValidators;
import com.alsania.base.account.common.ApiUrls;
import com.alsania.base.common.util.KeyboardUtils;
import com.alsania.base.common.util.ToastUtils;
import com.alsania.base.common.view.MyToolbar;
import com.alsania.base.http.ApiCallback;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码界面，即用户输入邮件界面
 */
public class PwdForgotActivity extends BaseActivity {

    /**
     * 初始化视图
     */
    private void initViews() {
        // toolbar
        MyToolbar mToolbar = (MyToolbar) findViewById(AppResources.IdRes.pwd_forgot_toolbar_title);
        // The title is passed as a string resource id to this MyToolbar.
        mToolbar.setTitle(AppResources.StringRes.find_pwd);
        // Back navigation in the toolbar finishes this activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 找回密码按钮
        findViewById(AppResources.IdRes.pwd_forgot_btn_find_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findPassword();
            }
        });
    }

    /**
     * 发送邮件
     */
    private void findPassword() {
        AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess access = new InputsAccess(this);

        // Only the email field is validated, and a failed rule's message is shown as a short
        // Toast.
        inputs.on(access.findEditText(AppResources.IdRes.pwd_forgot_edt_email))
                .with(AccountValidators.email(), StaticScheme.Email())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String message) {
                        Toast.makeText(PwdForgotActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });

        // On a failed test() nothing is sent; the message display has already reported the reason.
        if (inputs.test()) {
            KeyboardUtils.hideKeyboard(this);
            // The dialog is local and final so the callbacks can dismiss it; being non-cancelable,
            // it blocks input until the response arrives.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在发送邮件，请稍等...");
            progressDialog.show();

            String email = access.findEditText(AppResources.IdRes.pwd_forgot_edt_email).getValue();
            Map<String, String> params = new HashMap<>();
            params.put("email", email);
            // No headers are passed, and the success response carries no body (Void).
            HttpClient.post(ApiUrls.getFindPwdUrl(), null, params, new ApiCallback<Void>() {
                @Override
                public void onError(ApiError error) {
                    progressDialog.dismiss();
                    // Unlike the reset screens, this error path reads error.getMessage() without
                    // checking error for null.
                    ToastUtils.show(PwdForgotActivity.this, error.getMessage());
                }

                @Override
                public void onSuccess(Void result) {
                    progressDialog.dismiss();
                    // The next screen is started without finishing this one.
                    PwdForgotSuccActivity.start(PwdForgotActivity.this);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_pwd_forgot);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen pauses.
        KeyboardUtils.hideKeyboard(this);
    }

}

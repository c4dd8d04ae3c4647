/*
 * Logs a user in with a phone number and a one-time code sent by the server. The get-code button
 * validates the phone field and posts the phone and device id to the verify-code endpoint. On
 * success it sets codeSent and starts a 120-second countdown that keeps the button disabled.
 * Submit refuses to run until codeSent is true, then validates phone and code and posts both with
 * the device id to the fast-login endpoint. A successful login stores the user in
 * CurrentUserHolder, fires login events and tracking, and opens AccountEntranceActivity; onDestroy
 * cancels any running countdown.
 */
package com.alsania.base.account.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.github.lanvetix.inputs.AndroidNextInputs;
import com.github.lanvetix.inputs.Input;
import com.github.lanvetix.inputs.InputsAccess;
import com.github.lanvetix.inputs.MessageDisplay;
import com.alsania.base.AppResources;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountEvents;
import com.alsania.base.account.common.AccountValidators;
import com.alsania.base.account.common.ApiUrls;
import com.alsania.base.account.common.BooleanInfo;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.account.common.CurrentUserHolder;
import com.alsania.base.account.entrance.AccountEntranceActivity;
import com.alsania.base.common.util.DeviceUtils;
import com.alsania.base.common.util.KeyboardUtils;
import com.alsania.base.common.util.ToastUtils;
import com.alsania.base.common.view.ColorButton;
import com.alsania.base.common.view.LoadingDialog;
import com.alsania.base.net.ApiCallback;
import com.alsania.base.net.ApiError;
import com.alsania.base.net.HttpClient;
import com.alsania.base.stats.ActivityTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 快速登录页
 *
 */
public class FastLoginActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Disabled while the countdown runs, during which its label shows the remaining seconds;
     * onFinish re-enables it.
     */
    private ColorButton getVerifyCodeButton;//获取验证码按钮
    /**
     * Kept in a field so the asynchronous verify-code callback can dismiss it; each new request
     * replaces it with a fresh dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * At most one countdown is live: startCountDown cancels the previous timer before creating a
     * new one, and onDestroy cancels it so no tick reaches the button after the screen is gone.
     */
    private CountDownTimer countDownTimer;

    /**
     * Set only after a successful code request and never reset in this class, so a later failed
     * request or an edited phone number still lets submit proceed.
     */
    private boolean codeSent;//是否已发送验证码

    /**
     * Must run after setContentView, because both steps look up views by id in the inflated
     * layout.
     */
    private void init() {
        initToolbar();
        initViews();
    }

    /**
     * 启动快速登录页
     * @param from
     */
    public static void start(Activity from) {
        // Starts the screen with no extras through startActivity, so nothing is returned to the
        // caller.
        Intent intent = new Intent(from, FastLoginActivity.class);
        from.startActivity(intent);
    }

    /**
     * 顶部工具栏
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AppResources.IdRes.fast_login_toolbar_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FastLoginActivity.this.finish();
            }
        });
        toolbar.setTitle(getString(AppResources.StringRes.fast_login));
    }

    private void initViews() {
        // Both buttons use this activity as their click listener, and onClick tells them apart by
        // view id.
        getVerifyCodeButton = (ColorButton) findViewById(
                AppResources.IdRes.fast_login_btn_get_verify_code);
        getVerifyCodeButton.setOnClickListener(this);
        View submitButton = findViewById(AppResources.IdRes.fast_login_btn_submit);
        submitButton.setOnClickListener(this);
    }

    private void requestVerifyCode() {
        //验证手机号
        AndroidNextInputs inputs = new AndroidNextInputs();
        // The phone field is checked by two validators, and any error text is shown as a short
        // toast by the message display; if inputs.test() fails, no request is made.
        InputsAccess access = new InputsAccess(this);
        inputs.on(access.findEditText(AppResources.IdRes.fast_login_edt_phone))
                .with(AccountValidators.phoneNotEmpty(), AccountValidators.phoneFormat())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String errorInfo) {
                        Toast.makeText(FastLoginActivity.this, errorInfo,
                                Toast.LENGTH_SHORT).show();
                    }
                });
        if (inputs.test()) {
            KeyboardUtils.hideKeyboard(this);
            loadingDialog = new LoadingDialog(this, AppResources.StyleRes.custom_alert_dialog);
            // Non-cancelable, so the dialog stays up until the callback dismisses it.
            loadingDialog.setCancelable(false);
            loadingDialog.setLoadingText("正在获取验证码，请稍等...");
            loadingDialog.show();
            String phone = access.findEditText(AppResources.IdRes.fast_login_edt_phone).getValue();
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("deviceId", DeviceUtils.getDeviceId(this));
            HttpClient.request(ApiUrls.getVerifyCodeUrl(), null, params,
                    new ApiCallback<BooleanInfo>() {
                @Override
                public void onSuccess(BooleanInfo bool) {
                    ToastUtils.show(FastLoginActivity.this, "成功获取验证码~");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // The countdown starts only after a successful response, so after a failed
                    // request the button stays enabled for an immediate retry.
                    codeSent = true;
                    startCountDown();
                }

                @Override
                public void onFailure(ApiError error) {
                    loadingDialog.dismiss();
                    // The dialog is dismissed on every failure, but a toast appears only when an
                    // error object was passed in.
                    if (error != null) {
                        ToastUtils.show(getApplicationContext(), error.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 启动倒计时
     */
    private void startCountDown() {
        // Disabled before the timer starts, so a second tap cannot queue another request while the
        // countdown runs.
        getVerifyCodeButton.setEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 120000 ms in total with one tick per 1000 ms. For example, a tick with 119500 ms left
        // shows 119, because the integer division truncates.
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getVerifyCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                getVerifyCodeButton.setEnabled(true);
                getVerifyCodeButton.setText("重新获取");
            }
        };
        countDownTimer.start();
    }

    private void submit() {
        // Without a code request first, no field validation runs; the user only sees a prompt
        // toast.
        if (!codeSent) {
            ToastUtils.show(this, "请先获取验证码~");
        } else {
            AndroidNextInputs inputs = new AndroidNextInputs();
            InputsAccess access = new InputsAccess(this);
            // Each on() call attaches the following with() validators to that field, so the phone
            // and the verify code are each checked against their own pair.
            inputs.on(access.findEditText(AppResources.IdRes.fast_login_edt_phone))
                .with(AccountValidators.phoneNotEmpty(), AccountValidators.phoneFormat())
                .on(access.findEditText(AppResources.IdRes.fast_login_edt_verify_code))
                //验证码验证器
                .with(AccountValidators.verifyCodeNotEmpty(), AccountValidators.verifyCodeFormat())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String errorInfo) {
                        Toast.makeText(FastLoginActivity.this, errorInfo,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            if (inputs.test()) {
                KeyboardUtils.hideKeyboard(this);
                // A local final dialog is captured by the callback, so this request never touches
                // the loadingDialog field used by the code request.
                final LoadingDialog dialog = new LoadingDialog(this,
                        AppResources.StyleRes.custom_alert_dialog);
                dialog.setCancelable(false);
                dialog.setLoadingText("正在提交中，请稍等...");
                dialog.show();
                String phone = access.findEditText(AppResources.IdRes.fast_login_edt_phone)
                        .getValue();
                String verifyCode = access.findEditText(AppResources.IdRes.fast_login_edt_verify_code).getValue();
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);
                params.put("verifyCode", verifyCode);
                params.put("deviceId", DeviceUtils.getDeviceId(this));
                HttpClient.request(ApiUrls.fastLoginUrl(), null, params, new ApiCallback<MyUser>() {
                    @Override
                    public void onSuccess(MyUser user) {
                        dialog.dismiss();
                        // The user is stored in the shared holder before AccountEvents.onLogin
                        // runs and before the entrance screen opens.
                        CurrentUserHolder.getInstance().setUser(user);
                        ToastUtils.show(getApplicationContext(), "成功登录~");
                        AccountEvents.onLogin(FastLoginActivity.this);
                        // Tracked as a phone login, with the user's object id or an empty string
                        // when the response carried no user.
                        ActivityTracker.trackLogin("phone", user != null
                                ? user.getObjectId() : "");
                        // This screen is not finished here, so it remains in the back stack
                        // beneath the entrance screen.
                        AccountEntranceActivity.start(FastLoginActivity.this, 2);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        dialog.dismiss();
                        if (error != null) {
                            ToastUtils.show(getApplicationContext(), error.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Any id other than the two buttons is ignored.
        int id = view.getId();
        if (id == AppResources.IdRes.fast_login_btn_get_verify_code) {
            requestVerifyCode();
        } else if (id == AppResources.IdRes.fast_login_btn_submit) {
            submit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_fast_login);
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before the superclass tears down, so no onTick or onFinish touches the
        // button afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this);
    }
}

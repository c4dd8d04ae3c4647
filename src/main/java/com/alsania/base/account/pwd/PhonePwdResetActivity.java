/*
 * Resets a forgotten password through a phone number in two server requests: one sends a
 * verification code, the other submits the phone, the code and a new password. onClick routes the
 * code button to getVerifyCode, which validates the phone and posts at once with no confirmation
 * step, and the submit button to resetPassword. A successful code request sets codeSent and starts
 * a 120-second countdown that disables the code button, and resetPassword refuses to run until
 * codeSent is true. A successful reset stores the returned user, calls AccountManager.logout and
 * opens AccountEntranceActivity.
 */
package com.alsania.base.account.pwd;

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
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.AccountValidators;
import com.alsania.base.account.common.ApiUrls;
import com.alsania.base.account.common.BooleanInfo;
import com.alsania.base.account.common.CurrentUserHolder;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.account.entrance.AccountEntranceActivity;
import com.alsania.base.common.util.DeviceUtils;
import com.alsania.base.common.util.KeyboardUtils;
import com.alsania.base.common.util.ToastUtils;
import com.alsania.base.common.view.ColorButton;
import com.alsania.base.common.view.LoadingDialog;
import com.alsania.base.http.ApiCallback;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.stats.ActivityTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号-找回密码
 */
public class PhonePwdResetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null until the first successful code request; kept so a restart or onDestroy can cancel the
     * running timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Stored because the countdown callbacks update this button's text and enabled state.
     */
    private ColorButton verifyCodeButton;

    /**
     * Becomes true after the first successful code request and stays true for this activity's
     * life, which lets resetPassword proceed to validation.
     */
    private boolean codeSent;
    /**
     * Each code request creates a new dialog here, and the success callback null-checks it before
     * dismissing.
     */
    private LoadingDialog progressDialog;

    /**
     * 初始化视图
     */
    private void initViews() {
        // title
        initToolbar();

        // 两个按钮的处理
        initButtons();
    }

    /**
     * 跳转
     *
     * @param activity activity
     */
    public static void start(Activity activity) {
        // Opens the screen without extras.
        activity.startActivity(new Intent(activity, PhonePwdResetActivity.class));
    }

    /**
     * 初始化 toolbar
     */
    private void initToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(AppResources.IdRes.phone_pwd_reset_toolbar_title);
        // The toolbar's back navigation just finishes this activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mToolbar.setTitle(getString(AppResources.StringRes.phone_find_pwd));
    }

    /**
     * 初始化两个按钮
     */
    private void initButtons() {
        // The code button and the submit button both report to this activity's onClick.
        verifyCodeButton = (ColorButton) findViewById(AppResources.IdRes.phone_pwd_reset_btn_get_verify_code);
        verifyCodeButton.setOnClickListener(this);
        findViewById(AppResources.IdRes.phone_pwd_reset_btn_submit).setOnClickListener(this);
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess access = new InputsAccess(this);

        // Only the phone rule runs before the code request, and a failure message appears as a
        // short Toast.
        inputs.on(access.findEditText(AppResources.IdRes.phone_pwd_reset_edt_phone))
                .with(AccountValidators.phoneRule(), AccountValidators.phoneHint())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String message) {
                        Toast.makeText(PhonePwdResetActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });

        // A failed test() stops here without any request; the message display has already told the
        // user why.
        if (inputs.test()) {
            KeyboardUtils.hideKeyboard(this);

            // The non-cancelable dialog stays up until one of the callbacks dismisses it, which
            // blocks further taps.
            progressDialog = new LoadingDialog(this, AppResources.StyleRes.custom_alert_dialog);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在获取验证码，请稍等...");
            progressDialog.show();

            // 请求数据
            String phone = access.findEditText(AppResources.IdRes.phone_pwd_reset_edt_phone).getValue();

            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            // The code request sends the device id along with the phone number.
            params.put("deviceId", DeviceUtils.getDeviceId(this));

            // No headers are passed; the success path marks the code as sent and the error path
            // only reports.
            HttpClient.post(ApiUrls.getPhoneVerifyCodeUrl(), null, params, new ApiCallback<BooleanInfo>() {
                @Override
                public void onSuccess(BooleanInfo result) {
                    ToastUtils.show(PhonePwdResetActivity.this, "成功获取验证码~");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // 开始计时
                    codeSent = true;
                    // The countdown starts only after the server confirmed, so a failed request
                    // leaves the button usable at once.
                    startCountDown();
                }

                @Override
                public void onError(ApiError error) {
                    progressDialog.dismiss();
                    // A null error only dismisses the dialog, with no message shown.
                    if (error != null) {
                        ToastUtils.show(getApplicationContext(), error.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 启动计时器，120s之后才可以再次获取验证码
     */
    private void startCountDown() {
        // The button is disabled first, so it cannot be tapped while the countdown runs.
        verifyCodeButton.setEnabled(false);
        // A previous timer is cancelled so that only one timer ever updates the button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer lasts 120 000 ms and ticks every 1 000 ms. For example, a tick with
        // millisUntilFinished of 59 400 shows 59s, because integer division truncates.
        countDownTimer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verifyCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // This is the only place that re-enables the button, after the whole interval has
                // elapsed.
                verifyCodeButton.setEnabled(true);
                verifyCodeButton.setText("重新获取");
            }
        };

        countDownTimer.start();
    }

    /**
     * 提交数据
     */
    private void resetPassword() {

        // 必须先获取验证码
        if (!codeSent) {
            // Submission is blocked until at least one code request has succeeded on this screen.
            ToastUtils.show(this, "请先获取验证码~");

        } else {
            AndroidNextInputs inputs = new AndroidNextInputs();
            InputsAccess access = new InputsAccess(this);

            // The phone, the code and the password are validated together, each against its own
            // rule and hint.
            inputs.on(access.findEditText(AppResources.IdRes.phone_pwd_reset_edt_phone))
                    .with(AccountValidators.phoneRule(), AccountValidators.phoneHint())
                    .on(access.findEditText(AppResources.IdRes.phone_pwd_reset_edt_verify_code))
                    .with(AccountValidators.verifyCodeRule(), AccountValidators.verifyCodeHint())
                    .on(access.findEditText(AppResources.IdRes.phone_pwd_reset_edt_pwd))
                    .with(AccountValidators.passwordRule(), AccountValidators.passwordHint())
                    .setMessageDisplay(new MessageDisplay() {
                        @Override
                        public void show(Input input, String message) {
                            Toast.makeText(PhonePwdResetActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    });

            if (inputs.test()) {
                KeyboardUtils.hideKeyboard(this);

                // A final local dialog, separate from the progressDialog field, that the callback
                // closes.
                final LoadingDialog loadingDialog = new LoadingDialog(this, AppResources.StyleRes.custom_alert_dialog);
                loadingDialog.setCancelable(false);
                loadingDialog.setMessage("正在重置密码，请稍等...");
                loadingDialog.show();

                // 请求数据
                String phone = access.findEditText(AppResources.IdRes.phone_pwd_reset_edt_phone).getValue();
                String verifyCode = access.findEditText(AppResources.IdRes.phone_pwd_reset_edt_verify_code).getValue();
                String pwd = access.findEditText(AppResources.IdRes.phone_pwd_reset_edt_pwd).getValue();

                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);
                params.put("verifyCode", verifyCode);
                params.put("password", pwd);
                // The device id goes into the reset request next to the three validated values.
                params.put("deviceId", DeviceUtils.getDeviceId(this));

                HttpClient.post(ApiUrls.getPhoneResetPwdUrl(), null, params, new ApiCallback<MyUser>() {
                    @Override
                    public void onSuccess(MyUser result) {
                        CurrentUserHolder.getInstance().setUser(result);    // 保存登录信息
                        // The dialog is dismissed only after the returned user has been stored.
                        loadingDialog.dismiss();
                        ToastUtils.show(getApplicationContext(), "密码重置成功~");
                        // This runs after the user was stored; the reset is then recorded, and the
                        // entrance screen opens with argument 2.
                        AccountManager.logout(PhonePwdResetActivity.this);
                        // A null result is recorded with an empty id.
                        ActivityTracker.record("phone", result != null ? result.getObjectId() : "");
                        AccountEntranceActivity.start(PhonePwdResetActivity.this, 2);
                    }

                    @Override
                    public void onError(ApiError error) {
                        // After a failure the form keeps its input and codeSent stays true, so the
                        // user can retry submitting without a new code.
                        loadingDialog.dismiss();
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
        // Clicks are dispatched by view id, and unknown ids do nothing.
        int viewId = view.getId();
        if (viewId == AppResources.IdRes.phone_pwd_reset_btn_get_verify_code) {
            getVerifyCode();
        } else if (viewId == AppResources.IdRes.phone_pwd_reset_btn_submit) {
            resetPassword();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_phone_pwd_reset);
        // Called after setContentView, because the view lookups in initViews need the inflated
        // layout.
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so no tick updates the button after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when the screen pauses.
        KeyboardUtils.hideKeyboard(this);
    }

}

/*
 * Lets a user reset a forgotten password by email in two server steps: first request a
 * verification code, then submit the email, the code and a new password. Taps reach onClick, which
 * routes either to getVerifyCode (validate, confirm in a dialog, then requestVerifyCode) or to
 * resetPassword. Only a successful code request sets codeSent, which gates submission, and the
 * same success starts a 120-second countdown that keeps the code button disabled. A successful
 * reset stores the returned user, calls AccountManager.logout and opens AccountEntranceActivity.
 * onDestroy cancels any running countdown.
 */
package com.alsania.base.account.pwd;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.github.lanvetix.inputs.AndroidNextInputs;
import com.github.lanvetix.inputs.Input;
import com.github.lanvetix.inputs.InputsAccess;
import com.github.lanvetix.inputs.MessageDisplay;
import com.github.lanvetix.inputs.StaticScheme;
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
 * 邮箱密码找回/重设
 */
public class EmailPwdResetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the running resend countdown so startCountDown can cancel an earlier one and onDestroy
     * can stop it; null until the first successful code request.
     */
    private CountDownTimer countDownTimer;
    /**
     * Kept as a field because the countdown callbacks disable, relabel and re-enable this button
     * long after initButtons has returned.
     */
    private ColorButton verifyCodeButton;

    /**
     * Only the code request's success callback sets this to true, and nothing resets it, so after
     * one successful request every later submit goes on to input validation.
     */
    private boolean codeSent; // 防止提交的时候用户还没有获取验证码
    /**
     * Replaced by a new dialog on each code request; the success callback checks it for null
     * before dismissing.
     */
    private LoadingDialog progressDialog;

    /**
     * 初始化视图
     */
    private void initViews() {
        // toolbar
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
        // Starts the screen with no extras, since it needs nothing from the caller.
        activity.startActivity(new Intent(activity, EmailPwdResetActivity.class));
    }

    /**
     * 获取验证码的时候， 给用户一个提示
     *
     * @param email email
     */
    private void showConfirmDialog(final String email) {
        // The dialog is not cancelable, so the user must pick a button; only the positive one
        // sends the request, and the negative one has no listener and just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setCancelable(false)
                .setMessage("我们将向你的邮箱" + email + "发送一个验证码，请注意查收~")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // email is final so this listener can capture the value that was validated
                        // before the dialog was built.
                        requestVerifyCode(email);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * toolbar
     */
    private void initToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(AppResources.IdRes.email_pwd_reset_toolbar_title);
        // The toolbar's back navigation simply finishes this activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mToolbar.setTitle(getString(AppResources.StringRes.email_find_pwd));
    }

    /**
     * 获取邮箱验证码
     *
     * @param email 用户的邮箱
     */
    private void requestVerifyCode(String email) {

        // Each request gets a new non-cancelable dialog, which blocks further taps until one of
        // the callbacks dismisses it.
        progressDialog = new LoadingDialog(this, AppResources.StyleRes.custom_alert_dialog);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在获取验证码，请稍等...");
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        // The code request posts only the email, with no device id.
        params.put("email", email);

        // The headers argument is null, and these callbacks are the only place where the response
        // changes screen state.
        HttpClient.post(ApiUrls.getEmailVerifyCodeUrl(), null, params, new ApiCallback<BooleanInfo>() {
            @Override
            public void onSuccess(BooleanInfo result) {
                ToastUtils.show(EmailPwdResetActivity.this, "成功获取验证码~");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // 标记已获取验证码，并开始倒计时
                codeSent = true;
                // The countdown starts only after the server has confirmed, so a failed request
                // leaves the button enabled for an immediate retry.
                startCountDown();
            }

            @Override
            public void onError(ApiError error) {
                progressDialog.dismiss();
                // A null error dismisses the dialog without showing any toast.
                if (error != null) {
                    ToastUtils.show(getApplicationContext(), error.getMessage());
                }
            }
        });
    }

    /**
     * 初始化两个按钮
     */
    private void initButtons() {
        // Both buttons share this activity as their listener, and onClick tells them apart by view
        // id.
        verifyCodeButton = (ColorButton) findViewById(AppResources.IdRes.email_pwd_reset_btn_get_verify_code);
        verifyCodeButton.setOnClickListener(this);
        findViewById(AppResources.IdRes.email_pwd_reset_btn_submit).setOnClickListener(this);
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess access = new InputsAccess(this);

        // Only the email field is checked here, and the message of a failed rule is shown as a
        // short Toast through the MessageDisplay.
        inputs.on(access.findEditText(AppResources.IdRes.email_pwd_reset_edt_email))
                .with(AccountValidators.email(), StaticScheme.Email())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String message) {
                        Toast.makeText(EmailPwdResetActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });

        // test() runs the configured rules; on failure nothing is sent, because the message
        // display has already shown the reason.
        if (inputs.test()) {
            KeyboardUtils.hideKeyboard(this);

            // The value is read again after validation, so the dialog and the request use the same
            // checked text.
            String email = access.findEditText(AppResources.IdRes.email_pwd_reset_edt_email).getValue();

            // 给用户一个提示
            showConfirmDialog(email);
        }
    }

    /**
     * 启动计时器，120s之后才可以再次获取验证码
     */
    private void startCountDown() {
        // The button is disabled before the timer exists, so it cannot be tapped again during the
        // countdown.
        verifyCodeButton.setEnabled(false);
        // Any earlier timer is cancelled so that two timers never write to the same button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer runs for 120 000 ms and ticks every 1 000 ms. For example, a tick with
        // millisUntilFinished of 118 700 shows 118s, because integer division truncates.
        countDownTimer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verifyCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // This is the only place that re-enables the button, once the full interval has
                // run out.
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
            // Submission is refused until a code request has succeeded at least once during this
            // activity's life.
            ToastUtils.show(this, "请先获取验证码~");

        } else {

            AndroidNextInputs inputs = new AndroidNextInputs();
            InputsAccess access = new InputsAccess(this);

            // All three fields are validated together (email format, code rule and password rule),
            // each with its own hint message.
            inputs.on(access.findEditText(AppResources.IdRes.email_pwd_reset_edt_email))
                    .with(AccountValidators.email(), StaticScheme.Email())
                    .on(access.findEditText(AppResources.IdRes.email_pwd_reset_edt_verify_code))
                    .with(AccountValidators.verifyCodeRule(), AccountValidators.verifyCodeHint())
                    .on(access.findEditText(AppResources.IdRes.email_pwd_reset_edt_pwd))
                    .with(AccountValidators.passwordRule(), AccountValidators.passwordHint())
                    .setMessageDisplay(new MessageDisplay() {
                        @Override
                        public void show(Input input, String message) {
                            Toast.makeText(EmailPwdResetActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    });

            if (inputs.test()) {
                KeyboardUtils.hideKeyboard(this);

                // The dialog is final and local so the callback dismisses this exact dialog; it is
                // not the progressDialog field.
                final LoadingDialog loadingDialog = new LoadingDialog(this, AppResources.StyleRes.custom_alert_dialog);
                loadingDialog.setCancelable(false);
                loadingDialog.setMessage("正在重置密码，请稍等...");
                loadingDialog.show();

                String email = access.findEditText(AppResources.IdRes.email_pwd_reset_edt_email).getValue();
                String verifyCode = access.findEditText(AppResources.IdRes.email_pwd_reset_edt_verify_code).getValue();
                String pwd = access.findEditText(AppResources.IdRes.email_pwd_reset_edt_pwd).getValue();

                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("verifyCode", verifyCode);
                params.put("password", pwd);
                // The device id is sent together with the three validated field values.
                params.put("deviceId", DeviceUtils.getDeviceId(this));

                HttpClient.post(ApiUrls.getEmailResetPwdUrl(), null, params, new ApiCallback<MyUser>() {
                    @Override
                    public void onSuccess(MyUser result) {
                        CurrentUserHolder.getInstance().setUser(result);    // 保存登录信息
                        // The user returned by the server is stored first, and only then does the
                        // dialog close and the toast appear.
                        loadingDialog.dismiss();
                        ToastUtils.show(getApplicationContext(), "密码重置成功~");
                        // This runs after the returned user was stored; the reset is then
                        // recorded, and the entrance screen opens with argument 2.
                        AccountManager.logout(EmailPwdResetActivity.this);
                        // If the server returned no user object, an empty id is recorded instead.
                        ActivityTracker.record("email", result != null ? result.getObjectId() : "");
                        AccountEntranceActivity.start(EmailPwdResetActivity.this, 2);
                    }

                    @Override
                    public void onError(ApiError error) {
                        // On failure the user stays here with the typed values and codeSent still
                        // true, so the form can be corrected and resubmitted without requesting a
                        // new code.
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
        // Clicks are dispatched by view id, and clicks from any other view are ignored.
        int viewId = view.getId();
        if (viewId == AppResources.IdRes.email_pwd_reset_btn_get_verify_code) {
            getVerifyCode();
        } else if (viewId == AppResources.IdRes.email_pwd_reset_btn_submit) {
            resetPassword();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_email_pwd_reset);
        // This must follow setContentView, because initViews looks up the toolbar and buttons in
        // the inflated layout.
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer touch the button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideKeyboard(this);
    }
}

/*
 * Registers a user by phone in two stages. First the phone field is validated and a verification
 * code is requested. Then the phone, code, nickname and password are validated together and
 * submitted. Both requests send the phone and device id through HttpClient, show a non-cancelable
 * loading dialog and report errors as toasts. A successful code request sets codeSent and starts a
 * two-minute countdown on the code button, and submission is refused until then. The countdown
 * timer and the loading-dialog field are released in onDestroy.
 */
package com.alsania.base.account.register;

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
import com.alsania.base.BaseActivity;
import com.alsania.base.R;
import com.alsania.base.account.AccountNavigator;
import com.alsania.base.account.common.AccountValidators;
import com.alsania.base.account.common.ApiUrls;
import com.alsania.base.account.common.BooleanInfo;
import com.alsania.base.account.common.CurrentUserHolder;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.account.entrance.AccountEntranceActivity;
import com.alsania.base.analytics.ActivityTracker;
import com.alsania.base.common.utils.DeviceUtils;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.ColorButton;
import com.alsania.base.common.view.LoadingDialog;
import com.alsania.base.network.ApiCallback;
import com.alsania.base.network.ApiError;
import com.alsania.base.network.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机注册界面
 */
public class PhoneRegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Code-request button; disabled while the countdown runs and relabelled each second with the
     * seconds left.
     */
    private ColorButton verifyCodeButton;
    /**
     * Running countdown, or null before the first successful code request; kept so a newer one can
     * replace it and onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Most recently created loading dialog from either request; onDestroy dismisses whichever one
     * this refers to at that moment.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set only after a successful code request and never cleared, so once a code has been sent,
     * submitRegister stays unlocked for this activity instance.
     */
    private boolean codeSent;

    /**
     * Launches this screen from the given activity with no extras.
     */
    public static void start(Activity activity ) {
        Intent intent = new Intent(activity, PhoneRegisterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_register);
        setupViews();
    }

    private void setupViews() {
        setupToolbar();
        setupButtons();
    }

    private void setupToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.phone_register_toolbar_title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        mToolbar.setTitle(getString(R.string.register));
    }

    private void setupButtons() {
        verifyCodeButton = (ColorButton) findViewById(R.id.phone_register_btn_get_verify_code);
        verifyCodeButton.setOnClickListener(this);

        findViewById(R.id.phone_register_btn_submit)
                .setOnClickListener(this);
    }

    /**
     * Validates only the phone field. If it passes, shows a loading dialog and posts the phone and
     * device id to the send-code endpoint; nothing is sent when validation fails.
     */
    private void requestVerifyCode() {
        final AndroidNextInputs inputs = new AndroidNextInputs();
        final InputsAccess access = new InputsAccess(this);
        inputs.on(access.findEditText(R.id.phone_register_edt_phone))
                .with(AccountValidators.phoneNotEmpty(), AccountValidators.phoneFormat())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String message) {
                        Toast.makeText(PhoneRegisterActivity.this, message, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
        if (inputs.test()) {
            KeyboardUtils.hideSoftInput(this);
            // Assigned to the field rather than a local, so the success callback and onDestroy can
            // both reach it.
            loadingDialog = new LoadingDialog(this, R.style.custom_alert_dialog);
            loadingDialog.setCancelable(false);
            loadingDialog.setLoadingText("正在获取验证码，请稍等...");
            loadingDialog.show();

            String phone = access.findEditText(R.id.phone_register_edt_phone).getValue();
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("deviceId", DeviceUtils.getDeviceId(this));

            HttpClient.request(ApiUrls.sendVerifyCode(), null, params,
                    new ApiCallback<BooleanInfo>() {
                        @Override public void onSuccess(BooleanInfo data) {
                            // The response can arrive after the screen is closed; returning early
                            // avoids touching the toast, dialog and button of a destroyed
                            // activity.
                            if (isDestroyed()) {
                                return;
                            }
                            ToastUtils.show(PhoneRegisterActivity.this, "成功获取验证码~");

                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // Unlocks submitRegister; set only here, so a failed request leaves
                            // submission blocked.
                            codeSent = true;
                            startCountDown();
                        }

                        @Override public void onError(ApiError error) {
                            loadingDialog.dismiss();
                            if (error != null) {
                                ToastUtils.show(getApplicationContext(), error.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Disables the code button and counts down 120000 ms in 1000 ms steps. Any earlier timer is
     * cancelled first, so two timers never write to the same button.
     */
    private void startCountDown() {
        verifyCodeButton.setEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds by integer division, e.g. 45300 ms remaining gives "45s".
                verifyCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // Re-enables the button after the full two minutes so a new code can be requested.
                verifyCodeButton.setEnabled(true);
                verifyCodeButton.setText("重新获取");
            }
        };
        countDownTimer.start();
    }

    /**
     * Stops with a toast until a code has been sent. Then it validates all four fields and posts
     * them, with the device id, to the phone-register endpoint.
     */
    private void submitRegister() {
        if (!codeSent) {
            ToastUtils.show(PhoneRegisterActivity.this, "请先获取验证码~");
            return;
        }
        final AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess access = new InputsAccess(this);
        inputs.on(access.findEditText(R.id.phone_register_edt_phone))
                .with(AccountValidators.phoneNotEmpty(), AccountValidators.phoneFormat())
                .on(access.findEditText(R.id.phone_register_edt_verify_code))
                .with(AccountValidators.verifyCodeNotEmpty(), AccountValidators.verifyCodeFormat())
                .on(access.findEditText(R.id.phone_register_edt_nickname))
                .with(AccountValidators.nicknameNotEmpty(), AccountValidators.nicknameLength(), AccountValidators.nicknameFormat())
                .on(access.findEditText(R.id.phone_register_edt_pwd))
                .with(AccountValidators.passwordNotEmpty(), AccountValidators.passwordLength())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String message) {
                        Toast.makeText(PhoneRegisterActivity.this, message, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
        // Values are read and the request is sent only when every field passes; otherwise the
        // toasts from the failed checks are the only result.
        if (inputs.test()) {
            KeyboardUtils.hideSoftInput(this);
            // The field holds it too, so onDestroy dismisses it.
            final LoadingDialog loadingDialog = this.loadingDialog = new LoadingDialog(this, R.style.custom_alert_dialog);
            loadingDialog.setCancelable(false);
            loadingDialog.setLoadingText("正在注册，请稍等...");
            loadingDialog.show();

            String phone = access.findEditText(R.id.phone_register_edt_phone).getValue();
            String verifyCode = access.findEditText(R.id.phone_register_edt_verify_code).getValue();
            String nickname = access.findEditText(R.id.phone_register_edt_nickname).getValue();
            String password = access.findEditText(R.id.phone_register_edt_pwd).getValue();

            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("verifyCode", verifyCode);
            params.put("nickname", nickname);
            params.put("password", password);
            params.put("deviceId", DeviceUtils.getDeviceId(this));

            HttpClient.request(ApiUrls.phoneRegister(), null, params,
                    new ApiCallback<MyUser>() {
                        @Override public void onSuccess(MyUser data) {
                            // Stores the returned user before navigating, so the following screens
                            // see the new user.
                            CurrentUserHolder.getInstance().setUser(data);
                            loadingDialog.dismiss();

                            ToastUtils.show(getApplicationContext(), "注册成功~");
                            AccountNavigator.goToMain(PhoneRegisterActivity.this);
                            // Falls back to an empty id when the response carried no user.
                            ActivityTracker.trackLogin("phone", data != null ? data.getObjectId() : "");
                            AccountEntranceActivity.start(PhoneRegisterActivity.this, 2);
                        }

                        @Override public void onError(ApiError error) {
                            loadingDialog.dismiss();
                            if (error != null) {
                                ToastUtils.show(getApplicationContext(), error.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Cancelling the timer stops onTick and onFinish from updating the button after the activity
     * is gone, and the last loading dialog is dismissed before the window is torn down.
     */
    @Override protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shared handler for both buttons, routed by view id; other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.phone_register_btn_get_verify_code) {
            requestVerifyCode();
        } else if (viewId == R.id.phone_register_btn_submit) {
            submitRegister();
        }
    }

    /**
     * Hides the soft keyboard whenever the screen leaves the foreground.
     */
    @Override protected void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(this);
    }
}

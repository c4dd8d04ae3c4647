/*
 * Binds a phone number to the signed-in account together with a password. The code button
 * validates the number, posts it with the device id to the bind-code endpoint under the user's
 * object id, and on success sets codeSent and starts a 120-second cooldown on the button. Submit
 * needs codeSent, then validates number, code and password together, posts them with the user id,
 * puts the returned user into CurrentUserHolder and finishes. The single progressDialog field lets
 * onDestroy close whichever dialog may still be showing.
 */
package com.alsania.base.account.info;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.alsania.base.common.utils.DeviceUtils;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.ColorButton;
import com.alsania.base.http.ApiCallback;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Also acts as the click listener for both buttons; onClick dispatches by view id.
 */
public class PhoneUpdateActivity extends BaseActivity implements View.OnClickListener{

    private ColorButton verifyCodeButton;
    private CountDownTimer countDownTimer;
    /**
     * Becomes true after a successful code request and is not reset here, so later submits only
     * check that a code was sent at some point during this activity.
     */
    private boolean codeSent;

    /**
     * Points at the latest dialog from either request, for onDestroy to dismiss.
     */
    private ProgressDialog progressDialog;

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, PhoneUpdateActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_phone_update);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hide(this);
    }

    private void initViews() {
        setupToolbar();
        setupViews();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AppResources.IdRes.phone_register_toolbar_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("绑定手机号");
    }

    private void setupViews() {
        verifyCodeButton = (ColorButton) findViewById(AppResources.IdRes.phone_register_btn_get_verify_code);
        verifyCodeButton.setOnClickListener(this);
        findViewById(AppResources.IdRes.phone_register_btn_submit).setOnClickListener(this);
    }

    /**
     * 向服务器请求验证码,并检查是否成功发送
     */
    private void requestVerifyCode(){
        // 检查发送请求的手机号码是否格式正确
        AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess access = new InputsAccess(PhoneUpdateActivity.this);
        inputs.on(access.findEditText(AppResources.IdRes.phone_register_edt_phone))
                .with(AccountValidators.phoneRequired(), AccountValidators.phoneFormat())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String message) {
                        Toast.makeText(PhoneUpdateActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });

        // 请求获取验证码
        if(inputs.test()){
            // Runs only when the number is present and well formed; a failing check is shown as a
            // short toast by the MessageDisplay above.
            KeyboardUtils.hide(this);

            // Not cancelable; the success or failure callback closes it.
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在获取验证码，请稍等...");
            progressDialog.show();

            String phone = access.findEditText(AppResources.IdRes.phone_register_edt_phone).getValue();

            Map<String, String> param = new HashMap<String, String>();
            param.put("phone", phone);
            param.put("deviceId", DeviceUtils.getDeviceId(PhoneUpdateActivity.this));

            Map<String, String> headers = new HashMap<String, String>();
            // A signed-in user is expected: the bearer token and the object id both come from it.
            MyUser user = AccountManager.getCurrentUser(getApplicationContext());
            headers.put("Authorization", "Bearer " + user.getSessionToken());

            // The object id is appended to the endpoint string as is; the BooleanInfo body is not
            // inspected, so any success callback counts as a sent code.
            HttpClient.post(ApiUrls.getSendBindCodeUrl() + user.getObjectId(), headers, param, new ApiCallback<BooleanInfo>() {
                @Override
                public void onSuccess(BooleanInfo isSuccess) {
                    // Uses the platform's Activity.isDestroyed(); once destroyed, the callback
                    // returns before touching the dialog, the flag or the timer.
                    if (isDestroyed()) {
                        return;
                    }
                    ToastUtils.show(PhoneUpdateActivity.this, "成功获取验证码~");
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                    codeSent = true;

                    startCountDown();
                }

                @Override
                public void onFailure(ApiError error) {
                    progressDialog.dismiss();
                    if (error != null) {
                        ToastUtils.show(getApplicationContext(), error.getMessage());
                    }
                }
            });
        }

    }

    /***
     * 开始倒计时，自动停止
     */
    private void startCountDown(){
        verifyCodeButton.setEnabled(false);

        // Cancelling the previous timer makes a repeat request restart the full 120 seconds
        // instead of running two timers on one label.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(120*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are truncated, e.g. a tick with 59,700 ms left reads "重新获取(59s)".
                verifyCodeButton.setText("重新获取(" + millisUntilFinished/1000 + "s)");
            }

            @Override
            public void onFinish() {
                verifyCodeButton.setEnabled(true);
                verifyCodeButton.setText("重新获取");
            }
        };
        countDownTimer.start();
    }

    /**
     * 提交绑定手机号请求
     */
    private void submitBinding(){
        // Without a sent code there is no validation and no request, only a toast.
        if(!codeSent){
            ToastUtils.show(PhoneUpdateActivity.this, "请先获取验证码~");
        } else{
            AndroidNextInputs inputs = new AndroidNextInputs();
            InputsAccess access = new InputsAccess(PhoneUpdateActivity.this);
            // Each on(...) selects a field and the with(...) after it attaches that field's
            // required and format checks; all three fields are checked by the single test() below.
            inputs.on(access.findEditText(AppResources.IdRes.phone_register_edt_phone))
                    .with(AccountValidators.phoneRequired(), AccountValidators.phoneFormat())
                    .on(access.findEditText(AppResources.IdRes.phone_register_edt_verify_code))
                    .with(AccountValidators.codeRequired(), AccountValidators.codeFormat())
                    .on(access.findEditText(AppResources.IdRes.phone_register_edt_pwd))
                    .with(AccountValidators.passwordRequired(), AccountValidators.passwordFormat())
                    .setMessageDisplay(new MessageDisplay() {
                        @Override
                        public void show(Input input, String message) {
                            Toast.makeText(PhoneUpdateActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    });

            if (inputs.test()) {
                KeyboardUtils.hide(this);

                // The callbacks use this local final reference; the field copy lets onDestroy
                // close it too.
                final ProgressDialog dialog = progressDialog = new ProgressDialog(this);
                dialog.setCancelable(false);
                dialog.setMessage("正在绑定，请稍等...");
                dialog.show();

                String phone = access.findEditText(AppResources.IdRes.phone_register_edt_phone).getValue();
                String verifyCode = access.findEditText(AppResources.IdRes.phone_register_edt_verify_code).getValue();
                String password = access.findEditText(AppResources.IdRes.phone_register_edt_pwd).getValue();

                MyUser user = AccountManager.getCurrentUser(getApplicationContext());

                final Map<String, String> param = new HashMap<String, String>();
                param.put("phone", phone);
                param.put("verifyCode", verifyCode);
                param.put("password", password);
                // The user id travels both in the body and appended to the URL.
                param.put("userId", user.getObjectId());

                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + user.getSessionToken());

                HttpClient.post(ApiUrls.getBindPhoneUrl() + user.getObjectId(), headers, param, new ApiCallback<MyUser>() {
                    @Override
                    public void onSuccess(MyUser myUser) {
                        // The returned user replaces the one held by
                        // CurrentUserHolder.getInstance().
                        CurrentUserHolder.getInstance().setUser(myUser);

                        dialog.dismiss();
                        ToastUtils.show(PhoneUpdateActivity.this.getApplicationContext(), "绑定成功~");
                        PhoneUpdateActivity.this.finish();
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
    protected void onDestroy() {
        // Cancelling stops the timer's callbacks from updating the button after destruction; then
        // any dialog left open is closed.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == AppResources.IdRes.phone_register_btn_get_verify_code){
            requestVerifyCode();
        } else if(id == AppResources.IdRes.phone_register_btn_submit){
            submitBinding();
        }
    }
}

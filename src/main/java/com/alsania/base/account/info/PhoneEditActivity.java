/*
 * Lets a signed-in user replace the account's phone number after proving they know the current
 * one. Both buttons route through onClick, and each action first runs checkOldPhone, which
 * compares the old-number field with the number stored on the current user. The code button
 * validates the new number, posts it with the device id to the SMS endpoint under the user's
 * object id, and on success sets codeSent and starts a 120-second cooldown on the button. Submit
 * then needs codeSent, validates the code, posts the change, saves the returned user through
 * AccountManager and closes the activity.
 */
package com.alsania.base.account.info;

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
import com.alsania.base.account.common.MyUser;
import com.alsania.base.common.utils.DeviceUtils;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.ColorButton;
import com.alsania.base.common.view.LoadingDialog;
import com.alsania.base.http.ApiCallback;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class PhoneEditActivity extends BaseActivity implements View.OnClickListener {

    private ColorButton verifyCodeButton;
    private CountDownTimer countDownTimer;
    /**
     * Set to true once a code request succeeds and never cleared here, so a later submit only
     * checks that some code was sent during this activity's life, not which number it went to.
     */
    private boolean codeSent;
    /**
     * Holds the most recently created dialog, whether from the code request or the submit, so
     * onDestroy can dismiss whichever may still be open.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set in onDestroy and read by the code-request success callback, which can arrive after the
     * activity is gone; when set, that callback skips the toast, the dialog and the timer.
     */
    private boolean destroyed;

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, PhoneEditActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_phone_edit);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hide(this);
    }

    private void initViews() {
        setupToolbar();
        bindViews();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AppResources.IdRes.phone_toolbar_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle(getString(AppResources.StringRes.edit_phone));
    }

    private void bindViews() {
        verifyCodeButton = (ColorButton) findViewById(AppResources.IdRes.phone_btn_get_verify_code);
        verifyCodeButton.setOnClickListener(this);
        findViewById(AppResources.IdRes.phone_btn_submit).setOnClickListener(this);
    }

    //判断输入的原始手机号是否与当前账号的手机号一致，若一致则发送验证码，否则不发送。
    private void requestVerifyCode() {
       //这里需要先检查原号码是否符合才能允许操作
        boolean isOriginalNumber = checkOldPhone();

        // When checkOldPhone fails nothing else happens here; it has already shown its own toast.
        if(isOriginalNumber){
            //请求发送验证码
            AndroidNextInputs inputs = new AndroidNextInputs();
            InputsAccess access = new InputsAccess(PhoneEditActivity.this);
            inputs.on(access.findEditText(AppResources.IdRes.phone_edt_phone))
                    .with(AccountValidators.phoneRequired(), AccountValidators.phoneFormat())
                    .setMessageDisplay(new MessageDisplay() {
                        @Override
                        public void show(Input input, String message) {
                            Toast.makeText(PhoneEditActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    });

            // The request only goes out when the new number passes both the required and the
            // format checks; otherwise the MessageDisplay above shows the failing message as a
            // short toast.
            if (inputs.test()) {
                KeyboardUtils.hide(PhoneEditActivity.this);

                    // Not cancelable, so it stays up while the request is in flight; each callback
                    // dismisses it.
                    loadingDialog = new LoadingDialog(PhoneEditActivity.this, AppResources.StyleRes.custom_alert_dialog );
                    loadingDialog.setCancelable(false);
                    loadingDialog.setMessage("正在获取验证码，请稍等...");
                    loadingDialog.show();


                String phone = access.findEditText(AppResources.IdRes.phone_edt_phone).getValue();

                MyUser user = AccountManager.getCurrentUser(PhoneEditActivity.this);

                Map<String, String> headers = new HashMap<String, String>();
                // A signed-in user is expected here: both the bearer token and the object id
                // appended to the URL come from it.
                headers.put("Authorization", "Bearer " + user.getSessionToken());

                Map<String, String> param = new HashMap<String, String>();
                param.put("phone", phone);
                param.put("deviceId", DeviceUtils.getDeviceId(PhoneEditActivity.this));

                // The object id is concatenated onto the endpoint string as is, and the
                // BooleanInfo body is not inspected, so any success callback counts as a sent
                // code.
                HttpClient.post(ApiUrls.getSmsCodeUrl() + user.getObjectId(), headers, param, new ApiCallback<BooleanInfo>() {
                    @Override
                    public void onSuccess(BooleanInfo isSuccess) {
                        if (destroyed) {
                            return;
                        }
                        ToastUtils.show(PhoneEditActivity.this, "成功获取验证码~");
                        if(loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        // Only a successful response unlocks submitChange; a failure leaves
                        // codeSent unchanged, so a code sent earlier still counts.
                        codeSent = true;

                        startCountDown();
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        loadingDialog.dismiss();
                        if (error != null) {
                            ToastUtils.show(getApplicationContext(), error.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Disables the code button for 120 seconds, relabelling it every second, then re-enables it;
     * an earlier timer is cancelled first so two timers never write the same label.
     */
    private void startCountDown(){
        verifyCodeButton.setEnabled(false);

        if(countDownTimer!=null){
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(120*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so a tick with 119,400 ms left shows "重新获取(119s)".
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

    private void submitChange(){
        //这里需要先检查原号码是否符合才能允许操作
        boolean isOriginalNumber = checkOldPhone();

        if(isOriginalNumber) {
            // Submit is refused with a toast until a code request has succeeded at least once in
            // this activity.
            if (!codeSent) {
                ToastUtils.show(PhoneEditActivity.this, "请先获取验证码~");
            } else {
                //提交更换电话号码
                AndroidNextInputs inputs = new AndroidNextInputs();
                InputsAccess access = new InputsAccess(PhoneEditActivity.this);
                inputs.on(access.findEditText(AppResources.IdRes.phone_edt_verify_code))
                        .with(AccountValidators.codeRequired(), AccountValidators.codeFormat())
                        .setMessageDisplay(new MessageDisplay() {
                            @Override
                            public void show(Input input, String message) {
                                Toast.makeText(PhoneEditActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        });

                // Only the code field is validated here; the new number below is read from its
                // field as it currently stands.
                if (inputs.test()) {
                    KeyboardUtils.hide(this);

                    // The callbacks dismiss this local final reference; the same instance is kept
                    // in the field so onDestroy can also close it.
                    final LoadingDialog dialog = loadingDialog = new LoadingDialog(PhoneEditActivity.this, AppResources.StyleRes.custom_alert_dialog);
                    dialog.setCancelable(false);
                    dialog.setMessage("正在提交中，请稍等...");
                    dialog.show();

                    String phone = access.findEditText(AppResources.IdRes.phone_edt_phone).getValue();
                    String verifyCode = access.findEditText(AppResources.IdRes.phone_edt_verify_code).getValue();

                    MyUser user = AccountManager.getCurrentUser(PhoneEditActivity.this);

                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Authorization", "Bearer " + user.getSessionToken());

                    Map<String, String> param = new HashMap<String, String>();
                    param.put("userId", user.getObjectId());
                    param.put("phone", phone);
                    param.put("verifyCode", verifyCode);
                    // Boolean.toString(true) sends the literal string "true".
                    param.put("isChange", Boolean.toString(true));

                    HttpClient.post(ApiUrls.getChangePhoneUrl() + user.getObjectId(), headers, param, new ApiCallback<MyUser>() {
                        @Override
                        public void onSuccess(MyUser myUser) {
                            dialog.dismiss();
                            // The user returned by the server is stored through AccountManager
                            // before the activity exits.
                            AccountManager.saveUser(getApplicationContext(), myUser);

                            ToastUtils.show(PhoneEditActivity.this.getApplicationContext(), "成功更换手机号码~");

                            exit();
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

    }

    //检查原号码的输入是否正确
    private boolean checkOldPhone(){

        // Starts false and becomes true only when the field passes its checks and matches the
        // stored number; every other path returns false.
        boolean isOKOldNumber= false;

        AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess access = new InputsAccess(PhoneEditActivity.this);
        inputs.on(access.findEditText(AppResources.IdRes.phone_edt_old_phone))
                .with(AccountValidators.oldPhoneRequired(), AccountValidators.oldPhoneFormat())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String message) {
                        Toast.makeText(PhoneEditActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
        if(inputs.test()){
            // Exact String.equals against the current user's number: extra spaces or a different
            // format count as a mismatch, and a null stored number always fails.
            if(!access.findEditText(AppResources.IdRes.phone_edt_old_phone).getValue().equals(AccountManager.getCurrentUser(PhoneEditActivity.this).getMobilePhoneNumber())){
                ToastUtils.show(PhoneEditActivity.this, "请输入正确的原手机号");
            } else{
                isOKOldNumber = true;
            }
        }


        return isOKOldNumber;
    }

    @Override
    protected void onDestroy() {
        // Set before anything else so a callback arriving during teardown already sees it.
        destroyed = true;
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Called after a successful change; being protected, a subclass can override what happens
     * instead of finish.
     */
    protected void exit(){
        finish();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; clicks from any other view are ignored.
        int id = v.getId();
        if(id == AppResources.IdRes.phone_btn_get_verify_code){
            requestVerifyCode();
        } else if(id == AppResources.IdRes.phone_btn_submit){
            submitChange();
        }
    }
}

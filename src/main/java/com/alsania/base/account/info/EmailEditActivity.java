/*
 * Screen that binds an email to the current account or changes the existing one, in two steps. The
 * get-code button checks the email field and asks for confirmation. It then requests a
 * verification code from the server and starts a two-minute countdown on the button. The submit
 * button is refused until a code request has succeeded; after that it checks email and code and
 * sends both to the update endpoint. Both requests send the session token as a Bearer
 * Authorization header and add the user's object id to the URL. On success the returned user
 * replaces the one in CurrentUserHolder, and the screen closes.
 */
package com.alsania.base.account.info;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.alsania.base.common.util.KeyboardUtils;
import com.alsania.base.common.util.ToastUtils;
import com.alsania.base.common.view.ColorButton;
import com.alsania.base.common.view.LoadingDialog;
import com.alsania.base.network.ApiCallback;
import com.alsania.base.network.ApiError;
import com.alsania.base.network.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Email编辑页面
 * <br/>Email edit activity, bind or change
 */
public class EmailEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Only one timer runs at a time: startCountDown cancels the previous one, and onDestroy
     * cancels it so its callbacks stop touching the button.
     */
    private CountDownTimer countDownTimer;
    private ColorButton verifyCodeButton;
    /**
     * Set only by a successful code request; while it is false, submitEmailChange neither checks
     * the inputs nor sends anything.
     */
    private boolean codeSent;
    /**
     * Kept in a field so the request callbacks can dismiss it; each code request creates a new
     * dialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * Called from onCreate after setContentView, because both init methods look up views by id.
     */
    private void checkPrerequisites() {
        initToolbar();
        initButtons();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EmailEditActivity.class));
    }

    /**
     * Shown only after the email has passed validation. The request starts only from the positive
     * button, and the negative button just closes the dialog.
     */
    private void showConfirmDialog(final String email) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示").setCancelable(false).setMessage("我们将向你的邮箱" + email + "发送一个验证码，请注意查收~")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestVerifyCode(email);
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * init view
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AppResources.IdRes.email_edit_toolbar_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An empty or null email means none is bound yet, so the title says bind rather than edit;
        // submitEmailChange makes the same choice for its messages.
        MyUser user = AccountManager.getCurrentUser(this);
        if (TextUtils.isEmpty(user.getEmail())) {
            toolbar.setTitle(getString(AppResources.StringRes.bind_email));
        } else {
            toolbar.setTitle(getString(AppResources.StringRes.edit_email));
        }
    }

    /**
     * send verify code
     */
    private void requestVerifyCode(String email) {
        loadingDialog = new LoadingDialog(this, AppResources.StyleRes.custom_alert_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("正在获取验证码，请稍等...");
        loadingDialog.show();

        final MyUser myUser = AccountManager.getCurrentUser(this);

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + myUser.getSessionToken());
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        // The URL is the code endpoint, a slash and the user's object id; the email address goes
        // in the params map.
        HttpClient.request(ApiUrls.getEmailVerifyCodeUrl() + "/" + myUser.getObjectId(), headers, params,
                new ApiCallback<BooleanInfo>() {
                    @Override
                    public void onSuccess(BooleanInfo value) {
                        ToastUtils.show(EmailEditActivity.this, "成功获取验证码~");
                        // The flag is set before the countdown starts, and the button stays
                        // disabled until the timer ends.
                        if (loadingDialog != null) loadingDialog.dismiss();
                        codeSent = true;
                        startCountDown();
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        loadingDialog.dismiss();
                        // A null error closes the dialog without showing any toast.
                        if (error != null) {
                            ToastUtils.show(getApplicationContext(), error.getMessage());
                        }
                    }
                });
    }

    private void initButtons() {
        verifyCodeButton = (ColorButton) findViewById(AppResources.IdRes.email_edit_btn_get_verify_code);
        verifyCodeButton.setOnClickListener(this);
        findViewById(AppResources.IdRes.email_edit_btn_submit).setOnClickListener(this);
    }

    /**
     * 发送验证码<br/>
     * send a verify code
     */
    private void sendVerifyCode() {
        // Only the email field is checked here, for presence and email format. A failure is shown
        // as a short toast and stops the flow.
        AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess access = new InputsAccess(this);
        inputs.on(access.findEditText(AppResources.IdRes.email_edit_edt_email))
                .with(AccountValidators.emailRequired(), StaticScheme.Email())
                .setMessageDisplay(new MessageDisplay() {
                    @Override
                    public void show(Input input, String message) {
                        Toast.makeText(EmailEditActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
        if (inputs.test()) {
            KeyboardUtils.hideSoftInput(this);
            // The field is read again after validation, so the confirm dialog and the request use
            // the value that passed.
            showConfirmDialog(access.findEditText(AppResources.IdRes.email_edit_edt_email).getValue());
        }
    }

    /**
     * verify code count-down
     */
    private void startCountDown() {
        // The button is disabled first so it cannot start another request during the countdown.
        verifyCodeButton.setEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 倒计时两分钟
        countDownTimer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verifyCodeButton.setText("重新获取" + "(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // Turns the button back on so the user can ask for a new code.
                verifyCodeButton.setEnabled(true);
                verifyCodeButton.setText("重新获取");
            }
        };
        countDownTimer.start();
    }

    /**
     * bind/update the email
     */
    private void submitEmailChange() {
        // This check comes before validation, so the inputs are not even tested until a code
        // request has succeeded.
        if (!codeSent) {
            ToastUtils.show(this, "请先获取验证码~");
        } else {
            AndroidNextInputs inputs = new AndroidNextInputs();
            InputsAccess access = new InputsAccess(this);
            // Checks the email again, plus the presence and length of the code; both must pass
            // before any request goes out.
            inputs.on(access.findEditText(AppResources.IdRes.email_edit_edt_email))
                    .with(AccountValidators.emailRequired(), StaticScheme.Email())
                    .on(access.findEditText(AppResources.IdRes.email_edit_edt_verify_code))
                    .with(AccountValidators.verifyCodeRequired(), AccountValidators.verifyCodeLength())
                    .setMessageDisplay(new MessageDisplay() {
                        @Override
                        public void show(Input input, String message) {
                            Toast.makeText(EmailEditActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    });
            if (inputs.test()) {
                KeyboardUtils.hideSoftInput(this);
                final MyUser myUser = AccountManager.getCurrentUser(this);
                // The choice between change and bind is made once, before the request, so the
                // progress message and the success message agree.
                final boolean emailEdit = !TextUtils.isEmpty(myUser.getEmail());
                final LoadingDialog dialog = new LoadingDialog(this, AppResources.StyleRes.custom_alert_dialog);
                dialog.setCancelable(false);
                dialog.setMessage("正在" + (emailEdit ? "更换" : "绑定") + "邮箱，请稍等...");
                dialog.show();
                final String code = access.findEditText(AppResources.IdRes.email_edit_edt_verify_code).getValue();
                final String email = access.findEditText(AppResources.IdRes.email_edit_edt_email).getValue();

                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + myUser.getSessionToken());
                Map<String, String> body = new HashMap<>();
                body.put("email", email);
                body.put("verifyCode", code);

                // The email and verifyCode pairs go in the same argument position as the code
                // request's params, and the reply is parsed as a MyUser.
                HttpClient.request(ApiUrls.getUpdateEmailUrl() + "/" + myUser.getObjectId(), headers, body, new ApiCallback<MyUser>() {
                    @Override
                    public void onSuccess(MyUser user) {
                        // Replacing the holder's user before closing lets later getCurrentUser
                        // calls see the new email.
                        CurrentUserHolder.getInstance().setUser(user);
                        dialog.dismiss();
                        ToastUtils.show(getApplicationContext(), (emailEdit ? "更换" : "绑定") + "邮箱成功~");
                        finish();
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.IdRes.email_edit_btn_get_verify_code) {
            sendVerifyCode();
        } else if (id == AppResources.IdRes.email_edit_btn_submit) {
            submitEmailChange();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_email_edit);
        checkPrerequisites();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the framework teardown, so no tick updates the button of a
        // destroyed screen.
        if (countDownTimer != null) {
           countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideSoftInput(this);
    }
}

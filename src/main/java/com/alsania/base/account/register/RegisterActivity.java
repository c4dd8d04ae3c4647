/*
 * Registers a user by email. The email, password and nickname fields are validated, then posted
 * with the device id to the email-register endpoint. A non-cancelable progress dialog covers the
 * request and is dismissed on either outcome. On success the returned user becomes the current
 * user, the login is tracked and the success screen opens. On error the server message is shown as
 * a toast.
 */
package com.alsania.base.account.register;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.github.lanvetix.inputs.AndroidNextInputs;
import com.github.lanvetix.inputs.Input;
import com.github.lanvetix.inputs.InputsAccess;
import com.github.lanvetix.inputs.MessageDisplay;
import com.github.lanvetix.inputs.StaticScheme;
import com.alsania.base.BaseActivity;
import com.alsania.base.R;
import com.alsania.base.account.common.AccountValidators;
import com.alsania.base.account.common.ApiUrls;
import com.alsania.base.account.common.CurrentUserHolder;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.analytics.ActivityTracker;
import com.alsania.base.common.utils.DeviceUtils;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.ColorButton;
import com.alsania.base.common.view.MyToolbar;
import com.alsania.base.network.ApiCallback;
import com.alsania.base.network.ApiError;
import com.alsania.base.network.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setupViews();
    }

    private void setupViews() {
        setupToolbar();
        setupRegisterButton();
    }

    private void setupRegisterButton() {
        // The register button is the only view routed to this activity's onClick.
        ColorButton mRegisterButton = (ColorButton) findViewById(R.id.register_btn_register);
        mRegisterButton.setOnClickListener(this);
    }

    /**
     * The navigation button simply finishes this screen, returning to whatever launched it.
     */
    private void setupToolbar() {
        MyToolbar mToolbar = (MyToolbar) findViewById(
                R.id.register_toolbar_title);
        mToolbar.setTitle(getString(R.string.register));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Checks the email (non-empty plus the library's email scheme), the password and the nickname,
     * showing each failure message as a short toast; the request is sent only if all of them pass.
     */
    private void submitRegister() {
        final AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess access = new InputsAccess(this);
        inputs.on(access.findEditText(R.id.register_edt_email))
                .with(AccountValidators.emailNotEmpty(), StaticScheme.Email())
                .on(access.findEditText(R.id.register_edt_pwd))
                .with(AccountValidators.passwordNotEmpty(), AccountValidators.passwordLength())
                .on(access.findEditText(R.id.register_edt_nickname))
                .with(AccountValidators.nicknameNotEmpty(), AccountValidators.nicknameLength() ,AccountValidators.nicknameFormat())
                .setMessageDisplay(new MessageDisplay() {
            @Override
            public void show(Input input, String message) {
                Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        if (inputs.test()) {
            KeyboardUtils.hideSoftInput(this);
            // Held in a final local so both callbacks can dismiss it after the request completes.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.register_submitting));
            progressDialog.show();

            String email = access.findEditText(R.id.register_edt_email).getValue();
            String pwd = access.findEditText(R.id.register_edt_pwd).getValue();
            String nickname = access.findEditText(R.id.register_edt_nickname).getValue();

            Map<String, String> param = new HashMap<>();
            // The email doubles as the username, and loginType marks the account as email-based.
            param.put("username", email);
            param.put("email", email);
            param.put("password", pwd);
            param.put("nickname",nickname);
            param.put("loginType", "email");
            param.put("deviceId", DeviceUtils.getDeviceId(this));

            HttpClient.request(ApiUrls.emailRegister(), null, param,
                    new ApiCallback<MyUser>() {
                        @Override public void onSuccess(MyUser data) {
                            // The user is stored before the success screen opens.
                            CurrentUserHolder.getInstance().setUser(data);
                            progressDialog.dismiss();

                            // A null user is tolerated here; the login is then tracked with an
                            // empty id.
                            ActivityTracker.trackLogin("email", data != null? data.getObjectId() : "");
                            RegisterSuccActivity.start(RegisterActivity.this);
                        }

                        @Override public void onError(ApiError error) {
                            progressDialog.dismiss();
                            ToastUtils.show(RegisterActivity.this, error.getMessage());
                        }
                    });
        }
    }

    /**
     * Only the register button triggers submission; other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.register_btn_register) {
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

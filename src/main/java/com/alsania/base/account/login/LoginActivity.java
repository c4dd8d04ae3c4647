/*
 * Offers several ways to log in. In account login, the typed account is classified as a phone
 * number or an email and posted with the password to the matching endpoint. In social login,
 * UMShareAPI authorizes one of three SHARE_MEDIA platforms and the returned map is reduced to an
 * AuthInfo posted to the social-login endpoint. Each path sends the device id, shows a
 * non-cancelable progress dialog while the request runs, and on success stores the user in
 * CurrentUserHolder, calls AccountEvents.onLogin, tracks the login type and opens
 * AccountEntranceActivity. The UMShareAPI instance is created lazily and only gets authorization
 * results because onActivityResult forwards them; other links open registration, fast login or
 * password recovery.
 */
package com.alsania.base.account.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.github.lanvetix.inputs.impl.EmailVerifier;
import com.github.lanvetix.inputs.impl.MobileVerifier;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.alsania.base.AppResources;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountEvents;
import com.alsania.base.account.common.ApiUrls;
import com.alsania.base.account.common.CurrentUserHolder;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.account.entrance.AccountEntranceActivity;
import com.alsania.base.account.register.PhoneRegisterActivity;
import com.alsania.base.common.util.DeviceUtils;
import com.alsania.base.common.util.KeyboardUtils;
import com.alsania.base.common.util.ToastUtils;
import com.alsania.base.net.ApiCallback;
import com.alsania.base.net.ApiError;
import com.alsania.base.net.HttpClient;
import com.alsania.base.stats.ActivityTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used only by the social path and reused across attempts; it is created on the first
     * authorization result.
     */
    private ProgressDialog progressDialog;
    /**
     * Null until the first authorize call, which is why onActivityResult forwards results only
     * when it is non-null.
     */
    private UMShareAPI umShareApi;
    /**
     * True only between an authorization result and the social-login response, and onKeyDown
     * swallows Back during that window; the phone and email logins never set it.
     */
    private boolean loggingIn;
    /**
     * Holds either a phone number or an email despite its name; login() decides which by running
     * the verifiers.
     */
    private EditText emailInput;
    private EditText passwordInput;

    /**
     * Cancel and error both show the same login_fail toast; only onComplete goes on to the server
     * login.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onCancel(SHARE_MEDIA arg0, int arg1) {
            Toast.makeText(getApplicationContext(), getString(AppResources.StringRes.login_fail),
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete(SHARE_MEDIA media, int index, Map<String, String> result) {
            onAuthResult(media, result);
        }

        @Override
        public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {
            Toast.makeText(getApplicationContext(), getString(AppResources.StringRes.login_fail),
                    Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Missing keys leave empty strings in the result. Both "uid" and "openid" write openID, so if
     * both are present the entry iterated last wins. The expires_in value is copied as given, not
     * converted.
     */
    private MyUser.AuthInfo parseAuthInfo(SHARE_MEDIA media, Set<Map.Entry<String, String>> entrySet) {
        String openID = "";
        String accessToken = "";
        String expiredAt = "";
        for (Map.Entry<String, String> entry : entrySet) {
            String value = entry.getValue();
            String key = entry.getKey();
            switch (key) {
                case "uid":
                    openID = value;
                    break;
                case "openid":
                    openID = value;
                    break;
                case "access_token":
                    accessToken = value;
                    break;
                case "expires_in":
                    expiredAt = value;
                    break;
            }
        }
        // Maps SINA to "weibo", QQ to "qq" and WEIXIN to "weixin"; any other media gets an empty
        // source.
        String source = media.equals(SHARE_MEDIA.SINA) ? "weibo" :
                (media.equals(SHARE_MEDIA.QQ) ? "qq" : (media.equals(SHARE_MEDIA.WEIXIN) ? "weixin" : ""));
        // The constructor order (id, token, expiry, source) is what onAuthResult reads back as
        // first through fourth values.
        return new MyUser.AuthInfo(openID, accessToken, expiredAt, source);
    }

    /**
     * 启动登录页
     *
     * @param from
     */
    public static void start(Activity from) {
        Intent intent = new Intent(from, LoginActivity.class);
        from.startActivity(intent);
    }

    private void authorize(SHARE_MEDIA media) {
        if (umShareApi == null) {
            umShareApi = UMShareAPI.get(this);
        }
        // The result arrives asynchronously in authListener, which only fires once
        // onActivityResult hands the result to umShareApi.
        umShareApi.doOauthVerify(this, media, authListener);
    }

    private void onAuthResult(final SHARE_MEDIA media, Map<String, String> result) {
        // Set before the dialog appears, so Back is blocked for the whole request and cleared
        // again in both callbacks.
        loggingIn = true;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(getString(AppResources.StringRes.being_logged_in));
        progressDialog.setCancelable(false);
        progressDialog.show();
        final MyUser.AuthInfo authInfo =
                parseAuthInfo(media, result.entrySet());
        Map<String, String> content = new HashMap<>();
        // The AuthInfo values become openid, token, expires and snsType in that order; for
        // example, a QQ authorization sends snsType "qq".
        content.put("openid", authInfo.getFirstValue());
        content.put("token", authInfo.getSecondValue());
        content.put("expires", authInfo.getThirdValue());
        content.put("snsType", authInfo.getFourthValue());
        content.put("deviceId", DeviceUtils.getDeviceId(this));
        HttpClient.request(ApiUrls.snsLoginUrl(), null, content,
                new ApiCallback<MyUser>() {
                    @Override
                    public void onSuccess(MyUser user) {
                        CurrentUserHolder.getInstance().setUser(user);
                        AccountEvents.onLogin(LoginActivity.this);
                        progressDialog.dismiss();
                        loggingIn = false;
                        // Only the social path sets RESULT_OK; the phone and email logins return
                        // no result to a caller.
                        setResult(RESULT_OK);
                        // The login type tracked is the snsType string, such as "weibo".
                        ActivityTracker.trackLogin(authInfo.getFourthValue(), user.getObjectId());
                        AccountEntranceActivity.start(LoginActivity.this, 2);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        loggingIn = false;
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), error.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 用邮箱登录
     *
     * @param email
     * @param pwd
     */
    private void loginWithEmail(String email, String pwd) {
        // Each call builds its own non-cancelable dialog captured by the callback, rather than
        // reusing the progressDialog field.
        KeyboardUtils.hideKeyboard(this);
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage(getString(AppResources.StringRes.being_logged_in));
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", pwd);
        params.put("deviceId", DeviceUtils.getDeviceId(this));
        HttpClient.request(ApiUrls.emailLoginUrl(), null, params,
                new ApiCallback<MyUser>() {
                    @Override
                    public void onSuccess(MyUser user) {
                        CurrentUserHolder.getInstance().setUser(user);
                        dialog.dismiss();
                        ToastUtils.show(getApplicationContext(), "成功登录~");
                        AccountEvents.onLogin(LoginActivity.this);
                        // Tracked as an email login; the object id falls back to an empty string
                        // when no user came back.
                        ActivityTracker.trackLogin("email", user != null ? user.getObjectId() : "");
                        AccountEntranceActivity.start(LoginActivity.this, 2);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        dialog.dismiss();
                        ToastUtils.show(LoginActivity.this, error.getMessage());
                    }
                });
    }

    private void init() {
        initToolbar();
        initViews();
    }

    /**
     * 用手机号登录
     *
     * @param phone
     * @param pwd
     */
    private void loginWithPhone(String phone, String pwd) {
        // Mirrors loginWithEmail, but with the phone endpoint, a "phone" parameter and the "phone"
        // tracking type.
        KeyboardUtils.hideKeyboard(this);
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage(getString(AppResources.StringRes.being_logged_in));
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", pwd);
        params.put("deviceId", DeviceUtils.getDeviceId(this));
        HttpClient.request(ApiUrls.phoneLoginUrl(), null, params,
                new ApiCallback<MyUser>() {
                    @Override
                    public void onSuccess(MyUser user) {
                        CurrentUserHolder.getInstance().setUser(user);
                        dialog.dismiss();
                        ToastUtils.show(getApplicationContext(), "成功登录~");
                        AccountEvents.onLogin(LoginActivity.this);
                        ActivityTracker.trackLogin("phone", user != null ? user.getObjectId() : "");
                        AccountEntranceActivity.start(LoginActivity.this, 2);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        dialog.dismiss();
                        ToastUtils.show(LoginActivity.this, error.getMessage());
                    }
                });
    }

    private void initViews() {
        TextView registerTextView = (TextView) findViewById(AppResources.IdRes.login_txt_register);
        // Three strings are joined into one label. Coloring starts at index 5 and runs to the end,
        // so the first five characters keep the default color and the rest use colorPrimary.
        String content = getString(AppResources.StringRes.login_no_account)
                + getString(AppResources.StringRes.app_name)
                + getString(AppResources.StringRes.account);
        SpannableString cTxt = new SpannableString(content);
        cTxt.setSpan(new ForegroundColorSpan(getResources().getColor(AppResources.ColorRes.colorPrimary)),
                5, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        registerTextView.setText(cTxt);
        // The whole label is clickable and opens phone registration, not only the colored part.
        registerTextView.setOnClickListener(this);

        View loginButton = findViewById(AppResources.IdRes.login_btn_login);
        loginButton.setOnClickListener(this);

        View forgetPwdTextView = findViewById(AppResources.IdRes.login_txt_forgot_pwd);
        forgetPwdTextView.setOnClickListener(this);

        View qqLoginButton = findViewById(AppResources.IdRes.login_layout_qq);
        qqLoginButton.setOnClickListener(this);

        View wbLoginButton = findViewById(AppResources.IdRes.login_layout_weibo);
        wbLoginButton.setOnClickListener(this);

        View wxLoginButton = findViewById(AppResources.IdRes.login_layout_wx);
        wxLoginButton.setOnClickListener(this);

        View fastLoginTextView = findViewById(AppResources.IdRes.login_txt_fast_login);
        fastLoginTextView.setOnClickListener(this);

        // Kept in fields because login() reads them on every tap.
        emailInput = (EditText) findViewById(AppResources.IdRes.login_edt_email);
        passwordInput = (EditText) findViewById(AppResources.IdRes.login_edt_pwd);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AppResources.IdRes.login_toolbar_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.finish();
            }
        });
        toolbar.setTitle(getString(AppResources.StringRes.login));
    }

    private void openFastLogin() {
        FastLoginActivity.start(this);
    }

    private void login() {
        String account = emailInput.getText().toString();
        String pwd = passwordInput.getText().toString();
        // The empty checks run first, so the verifiers only see non-empty text.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(this, "请输入手机号或邮箱~");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show(this, "请输入密码~");
        } else {
            try {
                // The phone check runs first, so text accepted by the mobile verifier goes to
                // phone login even if the email verifier would also accept it.
                if (new MobileVerifier().performTestNotEmpty(account)) {
                    loginWithPhone(account, pwd);
                } else if (new EmailVerifier().performTestNotEmpty(account)) {
                    loginWithEmail(account, pwd);
                } else {
                    ToastUtils.show(this, "请输入正确的手机号或邮箱~");
                }
            } catch (Exception e) {
                ToastUtils.show(this, "请输入正确的手机号或邮箱~");
            }
        }
    }

    private void loginWithWeibo() {
        // Each social button differs only in the SHARE_MEDIA value passed to authorize.
        authorize(SHARE_MEDIA.SINA);
    }

    private void loginWithQQ() {
        authorize(SHARE_MEDIA.QQ);
    }

    private void loginWithWeixin() {
        authorize(SHARE_MEDIA.WEIXIN);
    }

    /**
     * Unlike the other click handlers this one is public; it builds a CloudObject on this activity
     * and shows it.
     */
    public void forgotPassword() {
        new CloudObject(this).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (umShareApi != null) {
            // Without this forwarding, authListener would never receive the authorization result.
            umShareApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed below are ignored; the fast-login link opens FastLoginActivity.
        int id = v.getId();
        if (id == AppResources.IdRes.login_txt_register) {
            PhoneRegisterActivity.start(this);
        } else if (id == AppResources.IdRes.login_txt_forgot_pwd) {
            forgotPassword();
        } else if (id == AppResources.IdRes.login_btn_login) {
            login();
        } else if (id == AppResources.IdRes.login_layout_weibo) {
            loginWithWeibo();
        } else if (id == AppResources.IdRes.login_layout_qq) {
            loginWithQQ();
        } else if (id == AppResources.IdRes.login_layout_wx) {
            loginWithWeixin();
        } else if (id == AppResources.IdRes.login_txt_fast_login) {
            openFastLogin();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_login);
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only during a social login, so the progress dialog and the pending
        // request cannot be abandoned with Back.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && loggingIn) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses the foreground.
        KeyboardUtils.hideKeyboard(this);
    }

}

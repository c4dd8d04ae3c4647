/*
 * Shows and edits the signed-in account's profile: ID, avatar, nickname, VIP status, email, phone,
 * the Weibo, WeChat and QQ links, and logout. onCreate binds the views and asks AccountManager to
 * sync the user. onResume and each successful server call redraw the screen through refreshViews,
 * which reads the current user from AccountManager and the social-link flags from the shared
 * CurrentUserHolder singleton. Row taps go through onClick to editors in other activities, to
 * OAuth via the social SDK, or to authorized PUT requests whose returned user replaces the one
 * held in CurrentUserHolder. onActivityResult carries both the OAuth result and the pick, crop and
 * upload chain for a new avatar.
 */
package com.alsania.base.account.info;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.alsania.base.AppResources;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.AccountCallbacks;
import com.alsania.base.account.common.ApiUrls;
import com.alsania.base.account.common.CurrentUserHolder;
import com.alsania.base.account.common.LogoutDialogActivity;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.common.util.DensityUtils;
import com.alsania.base.common.util.ToastUtils;
import com.alsania.base.photo.ImagePicker;
import com.alsania.base.image.ImageLoader;
import com.alsania.base.image.transform.ImageTransformation;
import com.alsania.base.net.ApiCallback;
import com.alsania.base.net.ApiError;
import com.alsania.base.net.HttpClient;
import com.alsania.base.upload.FileUploader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These view fields stay null until findViews runs from onCreate, and refreshViews and
     * copyUserId dereference them, so neither may run before that.
     */
    private TextView userIdText;
    private ImageView userIconImage;
    private TextView nicknameText;
    private TextView vipText;
    private TextView emailText;
    private TextView weiboText;
    private TextView weixinText;
    private TextView qqText;
    private TextView emailVerifyText;
    /**
     * Created lazily on the first startOauth call, so it stays null until the user starts a
     * binding; onActivityResult checks for null before forwarding results to it.
     */
    private UMShareAPI shareApi;
    private TextView phoneVerifyText;
    private TextView phoneText;

    /**
     * Receives the outcome of doOauthVerify. Only a completed authorization reaches the server,
     * with the SDK's key/value map handed to bindSocialAccount. Errors and cancellations both end
     * in the same short toast and change nothing.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            bindSocialAccount(share_media, map);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "绑定失败了~", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "绑定失败了~", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Flattens the SDK's auth map into an AuthInfo of openId, token, expiry and a platform tag.
     * Both "openid" and "uid" feed openId, so whichever of the two comes later in the entry set's
     * iteration wins. Unknown keys are ignored, and a field whose key is absent stays "". A
     * platform other than SINA, QQ or WEIXIN yields an empty tag. For example, {uid=42,
     * access_token=t} for SINA becomes ("42", "t", "", "weibo").
     */
    private MyUser.AuthInfo parseAuthEntries(SHARE_MEDIA platform, Set<Map.Entry<String, String>> entries) {
        String openId = "";
        String token = "";
        String expires = "";
        for (Map.Entry<String, String> entry : entries) {
            String key = entry.getKey();
            String value = entry.getValue();
            switch (key) {
                case "openid":
                    openId = value;
                    break;
                case "access_token":
                    token = value;
                    break;
                case "expires_in":
                    expires = value;
                    break;
                case "uid":
                    openId = value;
                    break;
            }
        }
        String snsType = "";
        if (platform.equals(SHARE_MEDIA.SINA)) {
            snsType = "weibo";
        } else if (platform.equals(SHARE_MEDIA.QQ)) {
            snsType = "qq";
        } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
            snsType = "weixin";
        }
        return new MyUser.AuthInfo(openId, token, expires, snsType);
    }

    /**
     * Refreshes the stored user from the server once per creation. Success redraws the views. A
     * failure while the activity is still open hands the error message to LogoutDialogActivity
     * instead of showing a toast.
     */
    private void fetchUserInfo() {
        AccountManager.syncUser(getApplicationContext(), new AccountCallbacks.AccountResultListener() {
            @Override
            public void onSuccess(MyUser user) {
                refreshViews();
            }

            @Override
            public void onFailure(ApiError error) {
                if (!isFinishing()) {
                    LogoutDialogActivity.show(UserInfoActivity.this, error.getErrorMessage());
                }
            }
        });
    }

    /**
     * Entry point for other screens; it needs only an Activity to start from and passes no extras.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, UserInfoActivity.class));
    }

    /**
     * Sends the picked image to the cropper, which writes to one fixed file in the cache
     * directory, so each crop overwrites the previous one. The cropped image comes back through
     * onActivityResult.
     */
    private void startAvatarCrop(Uri source) {
        ImagePicker.crop(this, source, Uri.parse("file://" + getCacheDir() + "/destination.webp"));
    }

    /**
     * The SDK result flows back through onActivityResult into shareApi, which then calls
     * authListener; without that forwarding the listener would never fire.
     */
    private void startOauth(SHARE_MEDIA platform) {
        if (shareApi == null) {
            shareApi = UMShareAPI.get(this);
        }
        shareApi.doOauthVerify(this, platform, authListener);
    }

    /**
     * Sends the parsed credentials as the openid, token, expires and snsType values in a PUT to
     * the bind endpoint, with the user's object ID appended to the URL. The request is authorized
     * by the session token in a Bearer header.
     */
    private void bindSocialAccount(SHARE_MEDIA platform, Map<String, String> entries) {
        MyUser.AuthInfo authInfo = parseAuthEntries(platform, entries.entrySet());
        Map<String, String> params = new HashMap<>();
        params.put("openid", authInfo.getFirstValue());
        params.put("token", authInfo.getSecondValue());
        params.put("expires", authInfo.getThirdValue());
        params.put("snsType", authInfo.getFourthValue());
        Map<String, String> headers = new HashMap<>();
        MyUser currentUser = AccountManager.getCurrentUser(getApplicationContext());
        headers.put("Authorization", "Bearer " + currentUser.getSessionToken());
        HttpClient.put(ApiUrls.bindSnsUrl() + currentUser.getObjectId(), headers, params, new ApiCallback<MyUser>() {
            @Override
            public void onSuccess(MyUser user) {
                // The returned user becomes the shared current user even if the activity is
                // closing; the views are refreshed only while it is still open.
                CurrentUserHolder.getInstance().setUser(user);
                if (!isFinishing()) {
                    refreshViews();
                }
            }

            @Override
            public void onFailure(ApiError error) {
                if (!isFinishing()) {
                    ToastUtils.show(getApplicationContext(), error.getErrorMessage());
                }
            }
        });
    }

    /**
     * Shown after each successful unbind. The caller passes the platform's display name, which is
     * spliced into the message. Back cannot cancel the dialog; only its single button dismisses
     * it.
     */
    private void showUnbindTip(String platform) {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setCancelable(false)
                .setMessage("解绑" + platform + "后，如果你未设置登录密码，请使用登录页面中的忘记密码功能进行密码设置~")
                .setPositiveButton("我知道了", null)
                .show();
    }

    /**
     * Redraws every row from stored data without network access. The avatar falls back from the
     * user's own icon to the third-party icon, then to the default drawable, and is loaded at 30
     * dp square. An empty nickname shows a placeholder label. The email and phone rows switch
     * their action text between the change and bind labels depending on whether a value is stored.
     */
    private void refreshViews() {
        MyUser user = AccountManager.getCurrentUser(this);
        userIdText.setText(user.getObjectId());
        String avatarUrl = user.getUserIcon();
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = user.getThirdUserIcon();
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            userIconImage.setImageResource(AppResources.DrawableRes.ic_user_icon_default);
        } else {
            ImageLoader.load(this, userIconImage, avatarUrl, DensityUtils.dp2px(this, 30.0F), DensityUtils.dp2px(this, 30.0F), new ImageTransformation());
        }
        if (TextUtils.isEmpty(user.getNickname())) {
            nicknameText.setText("设置");
        } else {
            nicknameText.setText(user.getNickname());
        }
        vipText.setText(AccountManager.getVipDescription(this));
        emailText.setText(user.getEmail());
        if (!TextUtils.isEmpty(user.getEmail())) {
            emailVerifyText.setText("更换");
        } else {
            emailVerifyText.setText("绑定");
        }
        if (!TextUtils.isEmpty(user.getMobilePhoneNumber())) {
            // Hide the middle four digits of the phone number
            String hidden = user.getMobilePhoneNumber().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            // For "13812345678" the pattern yields "138****5678". A number without eleven
            // consecutive digits does not match and is shown as stored.
            phoneText.setText(hidden);
            phoneVerifyText.setText("更换");
        } else {
            phoneText.setText("");
            phoneVerifyText.setText("绑定");
            // Only the empty-phone branch sets the colour of the action text.
            phoneVerifyText.setTextColor(getResources().getColor(AppResources.ColorRes.colorPrimary));
        }
        // Link states come from CurrentUserHolder rather than from the user object read above, so
        // they reflect whatever user the bind and unbind callbacks last stored there.
        if (CurrentUserHolder.getInstance().isWeiboBound()) {
            weiboText.setText("解绑");
        } else {
            weiboText.setText("绑定");
        }
        if (CurrentUserHolder.getInstance().isWeixinBound()) {
            weixinText.setText("解绑");
        } else {
            weixinText.setText("绑定");
        }
        if (CurrentUserHolder.getInstance().isQqBound()) {
            qqText.setText("解绑");
        } else {
            qqText.setText("绑定");
        }
    }

    /**
     * Gate used by the email and social-link flows when no phone is stored. The action phrase is
     * inserted into the message, and the confirm button opens PhoneUpdateActivity; cancel only
     * closes the dialog.
     */
    private void showBindPhoneDialog(String action) {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("为了你的帐号安全，" + action + "前需要绑定手机号~")
                .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PhoneUpdateActivity.launch(UserInfoActivity.this);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Must run after setContentView, because both the toolbar setup and findViews look up views in
     * that layout.
     */
    private void initViews() {
        initToolbar();
        findViews();
    }

    /**
     * Every tappable row routes to this activity's onClick, which dispatches on view ID.
     */
    private void findViews() {
        findViewById(AppResources.IdRes.user_info_layout_user_id).setOnClickListener(this);
        findViewById(AppResources.IdRes.user_info_layout_user_icon).setOnClickListener(this);
        findViewById(AppResources.IdRes.user_info_layout_nickname).setOnClickListener(this);
        findViewById(AppResources.IdRes.user_info_layout_vip).setOnClickListener(this);
        findViewById(AppResources.IdRes.user_info_layout_email).setOnClickListener(this);
        findViewById(AppResources.IdRes.user_info_layout_phone).setOnClickListener(this);
        findViewById(AppResources.IdRes.user_info_layout_weibo).setOnClickListener(this);
        findViewById(AppResources.IdRes.user_info_layout_weixin).setOnClickListener(this);
        findViewById(AppResources.IdRes.user_info_layout_qq).setOnClickListener(this);
        findViewById(AppResources.IdRes.user_info_layout_logout).setOnClickListener(this);
        userIconImage = (ImageView) findViewById(AppResources.IdRes.user_info_img_user_icon);
        nicknameText = (TextView) findViewById(AppResources.IdRes.user_info_txt_nickname);
        vipText = (TextView) findViewById(AppResources.IdRes.user_info_txt_vip);
        emailText = (TextView) findViewById(AppResources.IdRes.user_info_txt_email);
        weiboText = (TextView) findViewById(AppResources.IdRes.user_info_txt_weibo);
        weixinText = (TextView) findViewById(AppResources.IdRes.user_info_txt_weixin);
        qqText = (TextView) findViewById(AppResources.IdRes.user_info_txt_qq);
        emailVerifyText = (TextView) findViewById(AppResources.IdRes.user_info_txt_email_verify);
        userIdText = (TextView) findViewById(AppResources.IdRes.user_info_txt_user_id);
        phoneVerifyText = (TextView) findViewById(AppResources.IdRes.user_info_txt_phone_verify);
        phoneText = (TextView) findViewById(AppResources.IdRes.user_info_txt_phone);
    }

    /**
     * The toolbar's navigation button just finishes the activity.
     */
    private void initToolbar() {
        ((Toolbar) findViewById(AppResources.IdRes.user_info_layout_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoActivity.this.finish();
            }
        });
    }

    /**
     * The editor is chosen by whether a phone number is already stored: an existing number goes to
     * PhoneEditActivity, a missing one to PhoneUpdateActivity.
     */
    private void editPhone() {
        if (!TextUtils.isEmpty(AccountManager.getCurrentUser(this).getMobilePhoneNumber())) {
            PhoneEditActivity.launch(this);
        } else {
            PhoneUpdateActivity.launch(this);
        }
    }

    /**
     * Copies whatever the ID row currently shows, which is the object ID set by refreshViews, then
     * confirms with a toast.
     */
    private void copyUserId() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(userIdText.getText());
        ToastUtils.show(UserInfoActivity.this, "您的ID已复制到剪切板");
    }

    /**
     * Non-VIP users get no feedback from this row.
     */
    private void showVipThanks() {
        if (AccountManager.isVip(this)) {
            ToastUtils.show(UserInfoActivity.this, "感谢支持卡卡君~");
        }
    }

    /**
     * Email changes require a bound phone. Without one, the user is sent through
     * showBindPhoneDialog with a phrase chosen by whether an email already exists.
     */
    private void editEmail() {
        MyUser user = AccountManager.getCurrentUser(this);
        boolean hasBound = !TextUtils.isEmpty(user.getMobilePhoneNumber());
        boolean hasEmail = !TextUtils.isEmpty(user.getEmail());
        if (hasBound) {
            EmailEditActivity.launch(this);
        } else {
            showBindPhoneDialog(hasEmail ? "更换邮箱" : "绑定邮箱");
        }
    }

    private void editNickname() {
        NicknameEditActivity.launch(this);
    }

    /**
     * Same shape as the Weibo and QQ toggles. Without a phone, the bind-phone dialog appears. With
     * a phone, a bound account asks for confirmation before unbinding, and an unbound one starts
     * OAuth, which ends in bindSocialAccount.
     */
    private void toggleWeixinBinding() {
        MyUser user = AccountManager.getCurrentUser(this);
        boolean hasPhone = !TextUtils.isEmpty(user.getMobilePhoneNumber());
        boolean hasWeixin = CurrentUserHolder.getInstance().isWeixinBound();
        if (hasPhone) {
            if (hasWeixin) {
                confirmUnbindWeixin();
            } else {
                startOauth(SHARE_MEDIA.WEIXIN);
            }
        } else {
            showBindPhoneDialog(hasWeixin ? "解绑微信" : "绑定微信");
        }
    }

    /**
     * Non-cancellable confirmation; only the positive button triggers the server call.
     */
    private void confirmUnbindWeixin() {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setCancelable(false)
                .setMessage("解绑微信后，如果用该微信重新登录将是一个新帐号，请谨慎进行解绑操作~")
                .setPositiveButton("解绑", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unbindWeixin();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Sends a PUT with no body parameters to the unbind URL with the object ID appended. Nothing
     * happens when no current user is stored. On success, the returned user replaces the shared
     * one before the open check; then the screen refreshes, a success toast shows, and the
     * password tip follows.
     */
    private void unbindWeixin() {
        MyUser currentUser = AccountManager.getCurrentUser(this);
        if (currentUser != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + currentUser.getSessionToken());
            HttpClient.put(ApiUrls.unbindWeixinUrl() + currentUser.getObjectId(), headers, null, new ApiCallback<MyUser>() {
                @Override
                public void onSuccess(MyUser user) {
                    CurrentUserHolder.getInstance().setUser(user);
                    if (!isFinishing()) {
                        refreshViews();
                        ToastUtils.show(UserInfoActivity.this, "解绑微信成功~");
                        showUnbindTip("微信");
                    }
                }

                @Override
                public void onFailure(ApiError error) {
                    if (!isFinishing()) {
                        ToastUtils.show(UserInfoActivity.this, error.getErrorMessage());
                    }
                }
            });
        }
    }

    /**
     * Mirrors toggleWeixinBinding, with SINA as the OAuth platform.
     */
    private void toggleWeiboBinding() {
        MyUser user = AccountManager.getCurrentUser(this);
        boolean hasPhone = !TextUtils.isEmpty(user.getMobilePhoneNumber());
        boolean hasWeibo = CurrentUserHolder.getInstance().isWeiboBound();
        if (hasPhone) {
            if (hasWeibo) {
                confirmUnbindWeibo();
            } else {
                startOauth(SHARE_MEDIA.SINA);
            }
        } else {
            showBindPhoneDialog(hasWeibo ? "解绑微博" : "绑定微博");
        }
    }

    /**
     * Same as confirmUnbindWeixin apart from the message and the call to unbindWeibo.
     */
    private void confirmUnbindWeibo() {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setCancelable(false)
                .setMessage("解绑微博后，如果用该微博重新登录将是一个新帐号，请谨慎进行解绑操作~")
                .setPositiveButton("解绑", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unbindWeibo();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Same request and callback flow as unbindWeixin, against the Weibo unbind URL.
     */
    private void unbindWeibo() {
        MyUser currentUser = AccountManager.getCurrentUser(this);
        if (currentUser != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + currentUser.getSessionToken());
            HttpClient.put(ApiUrls.unbindWeiboUrl() + currentUser.getObjectId(), headers, null, new ApiCallback<MyUser>() {
                @Override
                public void onSuccess(MyUser user) {
                    CurrentUserHolder.getInstance().setUser(user);
                    if (!isFinishing()) {
                        refreshViews();
                        ToastUtils.show(UserInfoActivity.this, "解绑微博成功~");
                        showUnbindTip("微博");
                    }
                }

                @Override
                public void onFailure(ApiError error) {
                    if (!isFinishing()) {
                        ToastUtils.show(UserInfoActivity.this, error.getErrorMessage());
                    }
                }
            });
        }
    }

    /**
     * Mirrors toggleWeixinBinding, with QQ as the OAuth platform.
     */
    private void toggleQqBinding() {
        MyUser user = AccountManager.getCurrentUser(this);
        boolean hasPhone = !TextUtils.isEmpty(user.getMobilePhoneNumber());
        boolean hasQq = CurrentUserHolder.getInstance().isQqBound();
        if (hasPhone) {
            if (hasQq) {
                confirmUnbindQq();
            } else {
                startOauth(SHARE_MEDIA.QQ);
            }
        } else {
            showBindPhoneDialog(hasQq ? "解绑QQ" : "绑定QQ");
        }
    }

    /**
     * Same as confirmUnbindWeixin apart from the message and the call to unbindQq.
     */
    private void confirmUnbindQq() {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setCancelable(false)
                .setMessage("解绑QQ后，如果用该QQ重新登录将是一个新帐号，请谨慎进行解绑操作~")
                .setPositiveButton("解绑", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unbindQq();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Same request and callback flow as unbindWeixin, against the QQ unbind URL.
     */
    private void unbindQq() {
        MyUser currentUser = AccountManager.getCurrentUser(this);
        if (currentUser != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + currentUser.getSessionToken());
            HttpClient.put(ApiUrls.unbindQqUrl() + currentUser.getObjectId(), headers, null, new ApiCallback<MyUser>() {
                @Override
                public void onSuccess(MyUser user) {
                    CurrentUserHolder.getInstance().setUser(user);
                    if (!isFinishing()) {
                        refreshViews();
                        ToastUtils.show(UserInfoActivity.this, "解绑QQ成功~");
                        showUnbindTip("QQ");
                    }
                }

                @Override
                public void onFailure(ApiError error) {
                    if (!isFinishing()) {
                        ToastUtils.show(UserInfoActivity.this, error.getErrorMessage());
                    }
                }
            });
        }
    }

    /**
     * Logout happens only on the positive button and is followed by finish. onResume would also
     * finish the screen once isLoggedIn turns false.
     */
    private void confirmLogout() {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(AppResources.StringRes.logout))
                .setMessage(getResources().getString(AppResources.StringRes.confirm_logout))
                .setPositiveButton(getResources().getString(AppResources.StringRes.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AccountManager.logout(UserInfoActivity.this);
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(AppResources.StringRes.cancel), null)
                .show();
    }

    /**
     * Results go to the social SDK first so that OAuth callbacks reach authListener. ImagePicker
     * then decides whether the result is a freshly picked image or a finished crop. Results that
     * are neither fall through with nothing done.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareApi != null) {
            shareApi.onActivityResult(requestCode, resultCode, data);
        }
        // A freshly picked image is cropped first; the cropped result is uploaded as the new avatar
        Uri cropResult = ImagePicker.getPickedImage(requestCode, resultCode, data);
        if (cropResult != null) {
            startAvatarCrop(cropResult);
        } else {
            Uri pickResult = ImagePicker.getCroppedImage(requestCode, resultCode, data);
            // A random UUID name per upload keeps remote file names from colliding; it is
            // generated even when no upload follows.
            final String remoteName = UUID.randomUUID() + ".jpg";
            // A missing crop result or an empty path means no upload is made.
            if (pickResult != null && !TextUtils.isEmpty(pickResult.getPath())) {
                final File avatarFile = new File(pickResult.getPath());
                FileUploader.upload(this, remoteName, avatarFile, "image/jpeg", new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Responses that arrive after the screen has closed or after logout are
                        // dropped silently.
                        if (!isFinishing() && AccountManager.isLoggedIn(UserInfoActivity.this)) {
                            String encrypted = "";
                            // A body that is not JSON, or that lacks "url", leaves the value
                            // empty, which is reported below as a failed change.
                            try {
                                JSONObject body = new JSONObject(response);
                                encrypted = body.optString("url");
                            } catch (JSONException e) {
                            }
                            if (TextUtils.isEmpty(encrypted)) {
                                Toast.makeText(UserInfoActivity.this,
                                        AppResources.StringRes.user_icon_change_fail,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                final String avatarUrl = encrypted;
                                // The uploaded file's URL is saved to the profile. The avatar is
                                // redrawn only after the server accepts it, and here it is loaded
                                // directly at the same 30 dp size rather than through
                                // refreshViews.
                                AccountManager.updateUserIcon(UserInfoActivity.this, avatarUrl, new ApiCallback<MyUser>() {
                                    @Override
                                    public void onSuccess(MyUser user) {
                                        if (!isFinishing()) {
                                            CurrentUserHolder.getInstance().setUser(user);
                                            ImageLoader.load(UserInfoActivity.this,
                                                    userIconImage,
                                                    avatarUrl,
                                                    DensityUtils.dp2px(UserInfoActivity.this, 30.0F),
                                                    DensityUtils.dp2px(UserInfoActivity.this, 30.0F),
                                                    new ImageTransformation());
                                            Toast.makeText(UserInfoActivity.this,
                                                    AppResources.StringRes.user_icon_change_success,
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(ApiError error) {
                                        if (!isFinishing()) {
                                            Toast.makeText(UserInfoActivity.this,
                                                    AppResources.StringRes.user_icon_change_fail,
                                                    Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!isFinishing()) {
                            Toast.makeText(UserInfoActivity.this,
                                    AppResources.StringRes.user_icon_change_fail,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    /**
     * Dispatches on the tapped row's ID. The avatar row starts the image picker, whose result
     * comes back through onActivityResult. IDs not listed here do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.IdRes.user_info_layout_user_icon) {
            ImagePicker.pickImage(this);
        } else if (id == AppResources.IdRes.user_info_layout_nickname) {
            editNickname();
        } else if (id == AppResources.IdRes.user_info_layout_vip) {
            showVipThanks();
        } else if (id == AppResources.IdRes.user_info_layout_email) {
            editEmail();
        } else if (id == AppResources.IdRes.user_info_layout_weibo) {
            toggleWeiboBinding();
        } else if (id == AppResources.IdRes.user_info_layout_logout) {
            confirmLogout();
        } else if (id == AppResources.IdRes.user_info_layout_user_id) {
            copyUserId();
        } else if (id == AppResources.IdRes.user_info_layout_weixin) {
            toggleWeixinBinding();
        } else if (id == AppResources.IdRes.user_info_layout_qq) {
            toggleQqBinding();
        } else if (id == AppResources.IdRes.user_info_layout_phone) {
            editPhone();
        }
    }

    /**
     * initViews must come before fetchUserInfo, because the sync's success callback calls
     * refreshViews, which uses the view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_user_info);
        initViews();
        fetchUserInfo();
    }

    /**
     * Runs on every return to the screen, for example after the nickname, email or phone editors
     * close, so their changes appear. A user who is no longer logged in is sent away by finishing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AccountManager.isLoggedIn(this)) {
            refreshViews();
        } else {
            finish();
        }
    }
}

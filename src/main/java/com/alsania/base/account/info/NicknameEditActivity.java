/*
 * Nickname editing screen built on the forgot-password layout: it reuses that layout's toolbar,
 * button and email field and relabels them for a nickname. Saving checks the field for presence,
 * minimum length and maximum length, then shows a progress dialog that cannot be cancelled and
 * calls AccountManager.updateNickname. On success the returned user replaces the one in
 * CurrentUserHolder and the screen closes; on failure the error message is shown as a toast.
 */
package com.alsania.base.account.info;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.github.lanvetix.inputs.AndroidNextInputs;
import com.github.lanvetix.inputs.Input;
import com.github.lanvetix.inputs.InputsAccess;
import com.github.lanvetix.inputs.MessageDisplay;
import com.alsania.base.AppResources;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.AccountValidators;
import com.alsania.base.account.common.CurrentUserHolder;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.common.util.KeyboardUtils;
import com.alsania.base.common.util.ToastUtils;
import com.alsania.base.common.view.ColorButton;
import com.alsania.base.common.view.MyToolbar;
import com.alsania.base.network.ApiCallback;
import com.alsania.base.network.ApiError;

/**
 * 修改昵称页面
 * <br/>Modify nickname activity
 */
public class NicknameEditActivity extends BaseActivity {

    /**
     * Every view id here comes from the pwd_forgot layout set in onCreate, so renaming or removing
     * those ids there breaks this screen too.
     */
    private void initViews() {
        MyToolbar toolbar = (MyToolbar) findViewById(AppResources.IdRes.pwd_forgot_toolbar_title);
        toolbar.setTitle("修改昵称");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ColorButton submitButton = (ColorButton) findViewById(AppResources.IdRes.pwd_forgot_btn_find_pwd);
        submitButton.setText("保存");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNickname();
            }
        });
        EditText editText = (EditText) findViewById(AppResources.IdRes.pwd_forgot_edt_email);
        editText.setHint("请输入新昵称");
        // setBounds is needed because setCompoundDrawables draws nothing for a drawable without
        // bounds; the intrinsic width and height keep the icon at its natural size.
        Drawable drawable = getResources().getDrawable(AppResources.DrawableRes.ic_account_username);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        editText.setCompoundDrawables(drawable, null, null, null);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NicknameEditActivity.class));
    }

    /**
     * modify the nickname
     */
    private void submitNickname() {
        AndroidNextInputs inputs = new AndroidNextInputs();
        InputsAccess access = new InputsAccess(this);
        // When a rule fails, its message is shown as a short toast and inputs.test returns false,
        // so nothing is sent.
        inputs.on(access.findEditText(AppResources.IdRes.pwd_forgot_edt_email)).with(AccountValidators.nicknameRequired(),
                AccountValidators.nicknameMinLength(), AccountValidators.nicknameMaxLength()).setMessageDisplay(new MessageDisplay() {
            @Override
            public void show(Input input, String message) {
                Toast.makeText(NicknameEditActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        if (inputs.test()) {
            KeyboardUtils.hideSoftInput(this);
            // The dialog cannot be cancelled, so the user cannot act on the screen until a
            // callback dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在修改昵称，请稍等...");
            progressDialog.show();
            // Read after validation, so the value sent has passed the presence and length rules.
            String nickname = access.findEditText(AppResources.IdRes.pwd_forgot_edt_email).getValue();
            // 修改昵称
            AccountManager.updateNickname(getApplicationContext(), nickname, new ApiCallback<MyUser>() {
                @Override
                public void onSuccess(MyUser myUser) {
                    // 刷新Holder数据
                    CurrentUserHolder.getInstance().setUser(myUser);
                    // The holder was refreshed first, so any screen resumed after finish reads the
                    // new nickname from it.
                    progressDialog.dismiss();
                    ToastUtils.show(getApplicationContext(), "昵称修改成功~");
                    finish();
                }

                @Override
                public void onFailure(ApiError error) {
                    // The dialog is dismissed before the toast, and the screen stays open so the
                    // user can try again.
                    progressDialog.dismiss();
                    ToastUtils.show(getApplicationContext(), error.getMessage());
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_pwd_forgot);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when leaving the foreground, as EmailEditActivity also does.
        KeyboardUtils.hideSoftInput(this);
    }
}
